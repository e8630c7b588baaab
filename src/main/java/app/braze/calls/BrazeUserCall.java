/*
 * Packages a string and two doubles for a deferred call. Depending on kind, invoke forwards them
 * to a BrazeUser helper or to the outgoing event helper.
 */
package app.braze.calls;

import com.braze.BrazeUser;

import Im.Function0;

public final class BrazeUserCall implements Function0 {

    public final int kind;
    public final double firstValue;
    public final double secondValue;
    public final String text;

    public BrazeUserCall(String str, double first, double second, int kind) {
        this.kind = kind;
        this.text = str;
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Kind 0 goes to BrazeUser.K. Every other kind calls the outgoing event helper, with the
        // same argument order of text, first value, second value.
        switch (this.kind) {
            case 0:
                return BrazeUser.K(this.text, this.firstValue, this.secondValue);
            default:
                return com.braze.models.outgoing.event.a_2.b(this.text, this.firstValue, this.secondValue);
        }
    }
}
