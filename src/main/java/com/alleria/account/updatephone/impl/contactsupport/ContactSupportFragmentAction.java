package com.alleria.account.updatephone.impl.contactsupport;

import functions.Function0;

/**
 * One class for three click callbacks, chosen by selector.
 */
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
                return ContactSupportRequiredFragment.onBackClick(this.fragment);
            }
            case 1: {
                return ContactSupportRequiredFragment.onCloseClick(this.fragment);
            }
            // Any selector other than 0 or 1 falls through to the contact-support callback.
            default: {
                return ContactSupportRequiredFragment.onContactSupportClick(this.fragment);
            }
        }
    }
}
