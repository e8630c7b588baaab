/*
 * Holds one value and, when invoked, passes it to a Braze static method chosen by kind, returning
 * that method's result.
 */
package app.dispatch10;

import com.braze.managers.b0_2;
import functions.Function0;

public final class BrazeValueAction implements Function0 {
    public final int kind;
    public final Object value;

    public BrazeValueAction(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 1 returns value itself with no call. Kinds 3 to 5 go to d_2's c, d and a,
                // and any other kind goes to d_2.b.
                return b0_2.a(this.value);
            case 1:
                return this.value;
            case 2:
                return com.braze.requests.c_2.a(this.value);
            case 3:
                return com.braze.support.d_2.c(this.value);
            case 4:
                return com.braze.support.d_2.d(this.value);
            case 5:
                return com.braze.support.d_2.a(this.value);
            default:
                return com.braze.support.d_2.b(this.value);
        }
    }
}
