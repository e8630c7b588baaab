/*
 * Compose lambda that passes its captured country code, enabled flag, two callbacks,
 * country-change handler and modifier to PhoneNumberInputs.CountryPicker. It uses the composer it
 * receives and a fixed flag value.
 */
package app.account.selmezo;

import app.statements.ui.PhoneNumberInputs;
import com.alleria.models.api.phonenumber.CountryCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberKeyboardLambda implements Function2 {
    public final CountryCode countryCode;
    public final boolean isEnabled;
    public final Function0 onDone;
    public final Function1 onCountryChange;
    public final Function0 onNext;
    public final M0.o_2 modifier;

    /**
     * The final int argument is dropped; only the six other values are kept.
     */
    public PhoneNumberKeyboardLambda(CountryCode countryCode, boolean z, Function0 function0, Function1 function1, Function0 function02, M0.o_2 modifier, int i) {
        this.countryCode = countryCode;
        this.isEnabled = z;
        this.onDone = function0;
        this.onCountryChange = function1;
        this.onNext = function02;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Number) obj2).intValue();
        // The same constant flags go through A0.c_2.C on every call, whatever the caller passed.
        PhoneNumberInputs.CountryPicker(this.countryCode, this.isEnabled, this.onDone, this.onCountryChange, this.onNext, this.modifier, composer, A0.c_2.C(24577));
        return Unit.INSTANCE;
    }
}
