/*
 * Immutable holder of five ints, stored in the order of the constructor's arguments and never
 * checked, so any values, including negative ones, are accepted.
 */
package app.codec;

public class IndexRange {
    public final int blockSize;
    public final int count;
    public final int key;
    public final int stride;
    public final int size;

    public IndexRange(int blockSize, int count, int key, int stride, int size) {
        this.blockSize = blockSize;
        this.count = count;
        this.key = key;
        this.stride = stride;
        this.size = size;
    }
}
