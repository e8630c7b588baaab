/*
 * Defers a call that takes a Braze instance and one string, picking between two static Braze
 * methods by kind when invoked.
 */
package app.braze.calls;

import com.braze.Braze;

import Im.Function0;

public final class BrazeKeyCall implements Function0 {

    public final int kind;
    public final Braze braze;
    public final String text;

    public BrazeKeyCall(Braze braze, String str, int kind) {
        this.kind = kind;
        this.braze = braze;
        this.text = str;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Kind 0 calls q0. Any other kind falls through to S0.
        switch (this.kind) {
            case 0:
                return Braze.q0(this.braze, this.text);
            default:
                return Braze.S0(this.braze, this.text);
        }
    }
}
