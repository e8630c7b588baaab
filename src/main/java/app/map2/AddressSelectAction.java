/*
 * Wraps a selection callback and an address into a no-argument function. Invoking it passes the
 * stored address to onSelect, and the kind chosen at construction only decides what value is
 * returned afterwards.
 */
package app.map2;

import com.alleria.models.api.profile.Address;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AddressSelectAction implements Function0 {

    public final int kind;
    public final Function1 onSelect;
    public final Address address;

    public AddressSelectAction(Function1 function1, Address address, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.address = address;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call. Kind 0 returns Unit, while any other kind, for example
        // 1, returns Boolean.TRUE.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.address);
                break;
            default:
                this.onSelect.invoke(this.address);
                return Boolean.TRUE;
        }
        return Unit.INSTANCE;
    }
}
