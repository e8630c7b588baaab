/*
 * Wraps a click handler that, when run with no arguments, passes something from the held item's
 * suggestion to the onSelect callback. The kind fixed at construction decides what is passed: a
 * HandleAddressItemClick event or the raw Address.
 */
package addresssearch;

import com.alleria.models.api.profile.Address;

import core.Unit;

import functions.Function0;
import functions.Function1;

public final class AddressClickAction implements Function0 {

    public final int kind;
    public final Item addressHolder;
    public final Function1 onSelect;

    public AddressClickAction(Function1 function1, Item addressItem, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.addressHolder = addressItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HandleAddressItemClick clickEvent = new HandleAddressItemClick(this.addressHolder.suggestion);
                this.onSelect.invoke(clickEvent);
                return Unit.INSTANCE;
            // Any kind other than 0 ends here. For example, kind 1 sends the suggestion's Address
            // itself rather than an event object.
            default:
                Address addressVal = this.addressHolder.suggestion.address;
                this.onSelect.invoke(addressVal);
                return Unit.INSTANCE;
        }
    }
}
