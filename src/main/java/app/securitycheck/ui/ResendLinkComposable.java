/*
 * One callable class that serves two call shapes, chosen by kind. The seven-argument constructor
 * picks kind 0, and invoke forwards to MfaMethodSelectionScreen. The other constructor picks kind
 * 1, which forwards to ResendLink. The generic fields hold different types depending on kind, and
 * invoke casts them back.
 */
package app.securitycheck.ui;

import app.resend.ResendButtonState;
import app.ui5.ResendOptionsKt;
import contact.ContactChannel;
import mfa.MfaMethodSelectionScreenKt;

public final class ResendLinkComposable implements Im.n_2 {
    /**
     * kind is fixed by whichever constructor ran; no other value is ever assigned.
     */
    public final int kind;
    public final int changed;
    public final Object extra;
    public final boolean enabled;
    public final String title;
    public final ResendButtonState modifier;
    /**
     * For kind 0, secondary holds a second ResendButtonState and payload holds the ContactChannel.
     * For kind 1, they hold a String and a no-argument callback.
     */
    public final Object secondary;
    public final Object payload;

    public ResendLinkComposable(String str, ResendButtonState resendButtonState, ResendButtonState resendButtonState2, boolean z, ContactChannel contactChannel, Im.k_2 function1, int i) {
        this.kind = 0;
        this.title = str;
        this.modifier = resendButtonState;
        this.secondary = resendButtonState2;
        this.enabled = z;
        this.payload = contactChannel;
        // For kind 0, extra holds the one-argument event callback; for kind 1, it holds an M0.o_2
        // value.
        this.extra = function1;
        this.changed = i;
    }

    public ResendLinkComposable(ResendButtonState resendButtonState, String str, String str2, Im.a_2 function0, boolean z, M0.o_2 modifierCompanion, int i) {
        this.kind = 1;
        this.modifier = resendButtonState;
        this.title = str;
        this.secondary = str2;
        this.payload = function0;
        this.enabled = z;
        this.extra = modifierCompanion;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the ResendLink path.
        switch (this.kind) {
            case 0:
                A0.m composer = (A0.m)obj;
                ((Integer)obj2).getClass();
                // changed | 1 sets the lowest bit before C. For example, 6 becomes 7, while 7
                // stays 7.
                MfaMethodSelectionScreenKt.MfaMethodSelectionScreen(this.title, this.modifier, (ResendButtonState)this.secondary, this.enabled, (ContactChannel)this.payload, (Im.k_2)this.extra, composer, A0.c_2.C(this.changed | 1));
                return tm.A_2.a;
            default:
                A0.m composer2 = (A0.m)obj;
                ((Integer)obj2).getClass();
                // The casts must match what the second constructor stored, or a ClassCastException
                // follows.
                ResendOptionsKt.ResendLink(this.modifier, this.title, (String)this.secondary, (Im.a_2)this.payload, this.enabled, (M0.o_2)this.extra, composer2, A0.c_2.C(this.changed | 1));
                return tm.A_2.a;
        }
    }
}
