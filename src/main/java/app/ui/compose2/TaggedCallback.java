/*
 * Runs a stored callback in a way picked by tag. Tags 0, 1 and 15 invoke the callback only when it
 * is non-null. The other invoking tags call it directly, so a null callback there throws
 * NullPointerException. Tag 16 and any tag outside 0 to 28 return Boolean.TRUE after invoking.
 * Tags 20 and 21 hand the callback to t_2.a and v_2.a and return whatever those return. All
 * remaining tags return Unit.
 */
package app.ui.compose2;

import com.braze.t_2;
import com.braze.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TaggedCallback implements Function0 {
    /**
     * Fixed at construction; the switch in invoke has a branch for each value from 0 to 28, plus a
     * default.
     */
    public final int tag;
    public final Function0 callback;

    public TaggedCallback(int tag, Function0 callback) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                Function0 cb0 = callback;
                // With a null callback these tags do nothing and still return Unit.
                if (cb0 != null) {
                    cb0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 cb1 = callback;
                if (cb1 != null) {
                    cb1.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                callback.invoke();
                return Unit.INSTANCE;
            case 4:
                callback.invoke();
                return Unit.INSTANCE;
            case 5:
                callback.invoke();
                return Unit.INSTANCE;
            case 6:
                callback.invoke();
                return Unit.INSTANCE;
            case 7:
                callback.invoke();
                return Unit.INSTANCE;
            case 8:
                callback.invoke();
                return Unit.INSTANCE;
            case 9:
                callback.invoke();
                return Unit.INSTANCE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            case 11:
                callback.invoke();
                return Unit.INSTANCE;
            case 12:
                callback.invoke();
                return Unit.INSTANCE;
            case 13:
                callback.invoke();
                return Unit.INSTANCE;
            case 14:
                callback.invoke();
                return Unit.INSTANCE;
            case 15:
                Function0 cb15 = callback;
                if (cb15 != null) {
                    cb15.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                callback.invoke();
                // Returns TRUE instead of Unit, so a caller reading the result sees a Boolean for
                // this tag.
                return Boolean.TRUE;
            case 17:
                callback.invoke();
                return Unit.INSTANCE;
            case 18:
                callback.invoke();
                return Unit.INSTANCE;
            case 19:
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                // The callback is not invoked in this branch; it is passed on, and the result of
                // t_2.a becomes the return value.
                return t_2.a(callback);
            case 21:
                return v_2.a(callback);
            case 22:
                callback.invoke();
                return Unit.INSTANCE;
            case 23:
                callback.invoke();
                return Unit.INSTANCE;
            case 24:
                callback.invoke();
                return Unit.INSTANCE;
            case 25:
                callback.invoke();
                return Unit.INSTANCE;
            case 26:
                callback.invoke();
                return Unit.INSTANCE;
            case 27:
                callback.invoke();
                return Unit.INSTANCE;
            case 28:
                callback.invoke();
                return Unit.INSTANCE;
            default:
                // Example: tag 29 or -1 lands here, invokes the callback and returns TRUE, the
                // same result as tag 16.
                callback.invoke();
                return Boolean.TRUE;
        }
    }
}
