/*
 * Turns a button press into an event for a Function1 handler, with kind choosing which event to
 * send and how owner is read.
 */
package app.selmezo;

import functions.Function0;
import functions.Function1;

import core.Unit;

public final class ActionLambda implements Function0 {
    public final int kind;

    public final Function1 action;
    public final AddressViewState owner;

    public ActionLambda(int kind, Function1 action, AddressViewState owner) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            // Kinds 0 and 1 cast owner to UndeliverableState and DeliverableState respectively, so
            // the kind must match the owner's real type or the cast throws.
            case 0:
                this.action.invoke(new HandleSecondaryButtonClick(((UndeliverableState)this.owner).address));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(new HandleSecondaryButtonClick(((DeliverableState)this.owner).address));
                return Unit.INSTANCE;
            default:
                // Any other kind sends a primary-click event with the owner's selection and
                // whether owner is a DeliverableState, which is true for a DeliverableState owner.
                AddressViewState view = this.owner;
                this.action.invoke(new HandlePrimaryButtonClick(view.getSelection(), view instanceof DeliverableState));
                return Unit.INSTANCE;
        }
    }
}
