/*
 * A one-argument callback that copies one of two addresses held by a RaltaRelViewState into a
 * MutableState, so whatever reads that state sees the address picked by the kind given at
 * construction. The value passed to invoke does not affect which address is chosen.
 */
package app.raltarel;

import app.coordinator.MutableState;

import functions.Function1;

import com.alleria.models.api.profile.Address;

import base.Unit;

public final class AddressStateSetter implements Function1 {
    public final int kind;
    public final RaltaRelViewState profile;
    public final MutableState addressState;

    public AddressStateSetter(RaltaRelViewState profile, MutableState addressState, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.addressState = addressState;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must still be a Boolean, because the unboxing cast below throws on null or
        // on any other type.
        int kind = this.kind;
        ((Boolean) o).booleanValue();
        // The boolean argument is ignored; the kind decides which address is shown.
        switch (kind) {
            // Kind 0 selects userEnteredAddress. Every other kind, such as 1 or 5, falls to the
            // default branch and selects raltaRel.
            case 0:
                {
                    Address address = profile.userEnteredAddress;
                    addressState.setValue(address);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Address address = profile.raltaRel;
                    addressState.setValue(address);
                    return Unit.INSTANCE;
                }
        }
    }
}
