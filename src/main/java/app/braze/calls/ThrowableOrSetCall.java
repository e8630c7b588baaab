/*
 * Holds a Serializable source, an object target and a boolean. On invoke, it casts source and
 * target to the types the chosen helper expects and calls it. The helper can be a Braze method, a
 * manager helper, or the outgoing event helper.
 */
package app.braze.calls;

import com.braze.Braze;

import java.io.Serializable;
import java.util.Set;

import Im.Function0;

public final class ThrowableOrSetCall implements Function0 {

    public final int kind;
    public final boolean flag;
    public final Serializable source;
    /**
     * Its required type depends on kind: a Set for 0, a String for 1, a b_2-style model otherwise.
     * The same kind rules apply to source, which must be a String for 0 and 1 and a Throwable
     * otherwise.
     */
    public final Object target;

    public ThrowableOrSetCall(Serializable serializable, Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.source = serializable;
        this.target = obj;
        this.flag = flag;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Casts only happen here, so a mismatched source or target fails with ClassCastException
        // at invoke time, not at construction.
        switch (this.kind) {
            case 0:
                return Braze.y((String) this.source, (Set) this.target, this.flag);
            case 1:
                // Kind 1 places the flag first. The other two branches place it last.
                return com.braze.managers.y_2.a(this.flag, (String) this.source, (String) this.target);
            default:
                return com.braze.models.outgoing.event.a_2.b((Throwable) this.source, (com.braze.models.o_2) this.target, this.flag);
        }
    }

    /**
     * Fixes kind at 1 and takes two Strings, which guarantees the casts in the kind 1 branch
     * always succeed.
     */
    public ThrowableOrSetCall(String str, String str2, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.source = str;
        this.target = str2;
    }
}
