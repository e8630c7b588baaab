/*
 * Holds two ints and one target object, and on invoke calls a birthday-style BrazeUser helper, a
 * request utility, or an image sizing helper, depending on kind. The target's runtime type must
 * match the kind picked.
 */
package app.braze.calls;

import android.graphics.BitmapFactory;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.support.BrazeImageUtils;

import Im.Function0;

public final class MonthOrImageCall implements Function0 {

    public final int kind;
    public final int firstValue;
    public final int secondValue;
    /**
     * For kind 0 this must be a Month. Kind 1 needs a b_2 request utility, and any other kind
     * needs BitmapFactory.Options. A wrong type causes invoke to throw ClassCastException.
     */
    public final Object target;

    /**
     * Sets kind to 0 and stores the Month as target, which keeps the Month cast in invoke sound.
     */
    public MonthOrImageCall(int firstValue, Month month, int secondValue) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.target = month;
        this.secondValue = secondValue;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Every branch passes firstValue then secondValue after the target, except kind 0, where
        // the Month sits between the two ints.
        switch (this.kind) {
            case 0:
                return BrazeUser.y(this.firstValue, (Month) this.target, this.secondValue);
            case 1:
                return com.braze.requests.util.b_2.a((com.braze.requests.util.b_2) this.target, this.firstValue, this.secondValue);
            default:
                return BrazeImageUtils.r((BitmapFactory.Options) this.target, this.firstValue, this.secondValue);
        }
    }

    /**
     * General constructor. The caller is responsible for making obj's type match kind, because
     * nothing is checked until invoke casts it.
     */
    public MonthOrImageCall(Object obj, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.target = obj;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
