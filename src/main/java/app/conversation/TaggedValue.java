/*
 * Immutable pair of an int kind and a value; the constructor takes the value first.
 */
package app.conversation;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(Object arg1, int arg2) {
        this.kind = arg2;
        this.value = arg1;
    }
}
