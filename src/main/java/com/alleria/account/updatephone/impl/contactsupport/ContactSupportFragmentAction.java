/*
 * Adapts ContactSupportRequiredFragment callbacks to a no-argument function that returns Unit.
 * Selector 0 forwards a system back press, selector 1 sends CloseClicked, and any other value
 * sends ContactSupportClicked.
 */
package com.alleria.account.updatephone.impl.contactsupport;

import functions.Function0;
import kotlin.Unit;

public final class ContactSupportFragmentAction implements Function0 {
    // Picks which fragment callback invoke() runs
    public final int selector;
    public final ContactSupportRequiredFragment fragment;

    public ContactSupportFragmentAction(ContactSupportRequiredFragment contactSupportRequiredFragment, int n) {
        this.selector = n;
        this.fragment = contactSupportRequiredFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                this.fragment.onSystemBackClick();
                return Unit.INSTANCE;
            }
            case 1: {
                this.fragment.sendOutput(ContactSupportRequiredOutput.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Catch-all branch: selector 2, -1 or any value other than 0 or 1 sends
            // ContactSupportClicked.
            default: {
                this.fragment.sendOutput(ContactSupportRequiredOutput.ContactSupportClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
