/*
 * Declares a resettable byte-array transformer whose compress and decompress each take an input
 * array and offset plus an output array and offset, and return an int. Both may throw reflection
 * checked exceptions, so callers must catch or declare them.
 */
package app.codec;

public interface Compressor {

    void reset();

    int getLength();

    int compress(byte[] input, int inOffset, byte[] output, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int decompress(byte[] input, int inOffset, byte[] output, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
