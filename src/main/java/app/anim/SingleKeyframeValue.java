/*
 * An animated value whose toKeyframes always wraps its stored list in a ListValue with code 1, so
 * value must be a List.
 */
package app.anim;

import keyframes.ListValue;

import java.util.List;

public final class SingleKeyframeValue extends BaseValue {
    @Override
    public final ListValue toKeyframes() {
        List list = (List) this.value;
        return new ListValue(1, list);
    }

    public SingleKeyframeValue(Object obj, int i) {
        super(obj, i);
    }
}
