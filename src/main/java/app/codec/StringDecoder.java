// Stand-in: the strings that reach these calls are hidden in this source, so each returns the string
// it is given, unchanged, and decodes nothing.
package app.codec;

/**
 * No method reads its short keys, so any key values give the same result; the argument itself is
 * returned, so a null argument comes back as null and no input makes a method throw.
 */
public class StringDecoder {

    /**
     * Callers must cast int values to short, because Java does not narrow an int argument to short
     * in a method call, even for a constant.
     */
    public static String decodeAddString(String s, short key) {
        return s;
    }

    public static String decodeAltString(String s, short key) {
        return s;
    }

    public static String decodeBlendString(String s, short key1, short key2) {
        return s;
    }

    public static String decodeFoldString(String s, short key1, short key2) {
        return s;
    }

    public static String decodeMixString(String s, short key1, short key2) {
        return s;
    }

    public static String decodeNotString(String s, short key1, short key2) {
        return s;
    }

    public static String decodeOffsetString(String s, short key) {
        return s;
    }

    public static String decodeRotString(String s, short key) {
        return s;
    }

    public static String decodeShiftString(String s, short key) {
        return s;
    }

    /**
     * decodeStepString is overloaded by the number of keys: a call with one short key binds here,
     * and a call with two binds to the next overload.
     */
    public static String decodeStepString(String s, short key) {
        return s;
    }

    public static String decodeStepString(String s, short key1, short key2) {
        return s;
    }

    public static String decodeSubString(String s, short key) {
        return s;
    }

    public static String decodeSwapString(String s, short key1, short key2) {
        return s;
    }

    public static String decodeTrimString(String s, short key1, short key2) {
        return s;
    }

    /**
     * Like the others, it gives back s no matter which two keys it is passed.
     */
    public static String decodeWithKey(String s, short key1, short key2) {
        return s;
    }

    public static String decodeXorString(String s, short key) {
        return s;
    }
}
