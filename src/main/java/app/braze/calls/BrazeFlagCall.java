/*
 * Holds a Braze instance and a boolean, and on invoke passes both to one of two static Braze
 * methods chosen by kind.
 */
package app.braze.calls;

import com.braze.Braze;

import Im.Function0;

public final class BrazeFlagCall implements Function0 {

    public final int kind;
    public final Braze braze;
    public final boolean flag;

    public BrazeFlagCall(Braze braze, boolean flag, int kind) {
        this.kind = kind;
        this.braze = braze;
        this.flag = flag;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Only kind 0 reaches Z. Every other value, negative ones included, calls j.
        switch (this.kind) {
            case 0:
                return Braze.Z(this.braze, this.flag);
            default:
                return Braze.j(this.braze, this.flag);
        }
    }
}
