/*
 * Captures only a Braze instance and, on invoke, calls one of nine static single-argument Braze
 * methods selected by kind. The chosen method's return value is handed straight back to the
 * caller.
 */
package app.braze.calls;

import com.braze.Braze;

import Im.Function0;

public final class BrazeNoArgCall implements Function0 {

    public final int kind;
    public final Braze braze;

    public BrazeNoArgCall(Braze braze, int kind) {
        this.kind = kind;
        this.braze = braze;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Kinds 0 to 7 each map to one method. Kind 8, or any value outside 0 to 7 (negatives
        // included), lands on g0.
        switch (this.kind) {
            case 0:
                return Braze.I(this.braze);
            case 1:
                return Braze.B0(this.braze);
            case 2:
                return Braze.h(this.braze);
            case 3:
                return Braze.V(this.braze);
            case 4:
                return Braze.n1(this.braze);
            case 5:
                return Braze.h0(this.braze);
            case 6:
                return Braze.L(this.braze);
            case 7:
                return Braze.C(this.braze);
            default:
                return Braze.g0(this.braze);
        }
    }
}
