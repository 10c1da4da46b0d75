/*
 * getSeed returns a random int over the whole int range, negatives included, from the calling
 * thread's ThreadLocalRandom.
 */
package app.codec;

import java.util.concurrent.ThreadLocalRandom;

public class SeedGenerator {

    public static int getSeed() {
        return ThreadLocalRandom.current().nextInt();
    }
}
