/*
 * Submit handler for the address form: it clears focus, reads the five field states, builds an
 * Address from them and hands it to onSubmit wrapped in a HandleContinueClick.
 */
package app.addressentry;

import app.coordinator.MutableState;
import app.focus.FocusRequester;
import app.functions.Function0;
import app.functions.Function1;
import app.lang.Unit;
import com.alleria.models.api.profile.Address;

/**
 * Clears focus and submits the entered address fields as a HandleContinueClick.
 */
public final class AddressSubmitAction implements Function0 {

    public final FocusRequester lifecycle;
    public final Function1 onSubmit;
    public final MutableState line1;
    public final MutableState line2;
    public final MutableState city;
    public final MutableState region;
    public final MutableState postalCode;

    public AddressSubmitAction(FocusRequester fr, Function1 onSubmit,
                               MutableState line1, MutableState line2,
                               MutableState city, MutableState region,
                               MutableState postalCode) {
        this.lifecycle = fr;
        this.onSubmit = onSubmit;
        this.line1 = line1;
        this.line2 = line2;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
    }

    @Override
    public Object invoke() {
        // Focus is cleared before any field is read or submitted.
        FocusRequester.clearFocus(this.lifecycle);
        // Values go into the Address in constructor order line1, line2, city, region, postalCode;
        // each state value is cast to String, so a non-String value throws ClassCastException
        // while null passes through.
        HandleContinueClick event = new HandleContinueClick(new Address(
            (String) this.line1.getValue(),
            (String) this.line2.getValue(),
            (String) this.city.getValue(),
            (String) this.region.getValue(),
            (String) this.postalCode.getValue()));
        this.onSubmit.invoke(event);
        return Unit.INSTANCE;
    }
}
