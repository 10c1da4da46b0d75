/*
 * Immutable holder of one int type, readable through the field or through getType.
 */
package app.codec;

public class Message {
    public final int type;

    public Message(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
