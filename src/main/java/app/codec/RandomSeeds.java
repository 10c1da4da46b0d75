/*
 * Returns a random int over the whole int range, negatives included, from the calling thread's
 * ThreadLocalRandom.
 */
package app.codec;

import java.util.concurrent.ThreadLocalRandom;

public class RandomSeeds {

    public static int nextInt() {
        return ThreadLocalRandom.current().nextInt();
    }
}
