/*
 * Runs under Robolectric so that android.util.Log calls land in ShadowLog, then drives one
 * TaggedLogger through error, warning, info and elapsed calls. It keeps only messages that start
 * with the prefix and expects exactly four of them, in call order. Their levels must be ERROR,
 * WARN, INFO and DEBUG, and each message must end with the text that was logged.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {

    @Test
    public void logsAtEachLevelWithThePrefixFirst() {
        TaggedLogger logger = new TaggedLogger("[codec] ");
        logger.logError("bad");
        logger.logWarning("odd");
        logger.logInfo("fine");
        logger.logElapsed();

        List<ShadowLog.LogItem> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Filtering on the prefix drops lines that other code logs during the run, so the
            // count and the order checks see only this logger.
            if (item.msg.startsWith("[codec] ")) {
                logs.add(item);
            }
        }
        assertEquals(4, logs.size());
        int[] levels = {Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG};
        // The elapsed entry gets an empty ending, which endsWith accepts for any message; its
        // number is checked separately below.
        String[] endings = {"bad", "odd", "fine", ""};
        for (int i = 0; i < levels.length; i++) {
            ShadowLog.LogItem item = logs.get(i);
            assertEquals(levels[i], item.type);
            // item.msg is passed as the failure message, so a failed check shows the actual logged
            // text.
            assertTrue(item.msg, item.msg.endsWith(endings[i]));
        }
        // the elapsed milliseconds follow the prefix
        Long.parseLong(logs.get(3).msg.substring("[codec] ".length()));
    }
}
