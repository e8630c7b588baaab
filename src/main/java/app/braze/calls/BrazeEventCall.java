/*
 * Wraps two strings and a Braze instance as a deferred no-argument call. When invoked, it forwards
 * them to one of three static Braze methods, chosen by kind, and returns that method's result
 * unchanged.
 */
package app.braze.calls;

import com.braze.Braze;

import Im.Function0;

public final class BrazeEventCall implements Function0 {

    public final int kind;
    public final String first;
    public final String second;
    public final Braze braze;

    public BrazeEventCall(String str, Braze braze, String str2, int kind) {
        this.kind = kind;
        this.first = str;
        this.braze = braze;
        this.second = str2;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Kinds 0 and 1 each select one method. Any other value goes to H0, including the 2 set by
        // the three-argument constructor.
        switch (this.kind) {
            case 0:
                return Braze.I0(this.first, this.braze, this.second);
            case 1:
                return Braze.Y(this.first, this.braze, this.second);
            default:
                return Braze.H0(this.first, this.braze, this.second);
        }
    }

    /**
     * Has no kind parameter and fixes kind at 2, so invoke always reaches the default H0 branch.
     */
    public BrazeEventCall(String str, Braze braze, String str2) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.braze = braze;
    }
}
