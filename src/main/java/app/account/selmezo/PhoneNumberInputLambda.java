/*
 * Compose lambda that forwards its eight captured values unchanged to
 * PhoneNumberInputs.PhoneNumberField, together with the composer it receives. It ignores the
 * incoming flag value and passes a fixed flag constant instead.
 */
package app.account.selmezo;

import app.statements.ui.PhoneNumberInputs;
import com.alleria.models.api.phonenumber.CountryCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberInputLambda implements Function2 {
    public final String phoneNumber;
    public final CountryCode countryCode;
    public final String placeholder;
    public final Function1 onPhoneChange;
    public final Function0 onDone;
    public final Function1 onCountryChange;
    public final Function0 onNext;
    public final M0.r_2 modifier;

    /**
     * The trailing int parameter is accepted but not stored, so it has no effect on what is
     * rendered.
     */
    public PhoneNumberInputLambda(String str, CountryCode countryCode, String str2, Function1 function1, Function0 function0, Function1 function12, Function0 function02, M0.r_2 modifier, int i) {
        this.phoneNumber = str;
        this.countryCode = countryCode;
        this.placeholder = str2;
        this.onPhoneChange = function1;
        this.onDone = function0;
        this.onCountryChange = function12;
        this.onNext = function02;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Number) obj2).intValue();
        // The constant flags go through A0.c_2.C on every call, whatever the caller passed in.
        PhoneNumberInputs.PhoneNumberField(this.phoneNumber, this.countryCode, this.placeholder, this.onPhoneChange, this.onDone, this.onCountryChange, this.onNext, this.modifier, composer, A0.c_2.C(100690944 | 1));
        return Unit.INSTANCE;
    }
}
