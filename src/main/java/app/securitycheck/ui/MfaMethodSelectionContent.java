/*
 * Builds a method-selection block as a two-argument callable. It is driven by the first argument
 * and an int flags value. When the flags' low two bits equal 2 and y() returns true, it only calls
 * O(). Otherwise it emits, in order: a spacer, a heading string, the contactInfo text, an SMS
 * option, an email option, and a final icon row that uses SecurityCheckDefaults.uiConfig. The SMS
 * and email options appear depending on showAll and selectedType. All three click handlers wrap
 * the same onEvent. Each U(...) call is paired with a later q(false), so the pairs stay balanced
 * whichever options are shown.
 */
package app.securitycheck.ui;

import A0.c0_2;
import app.resend.ResendButtonState;
import app.statements.ui.AccountTypeComponents;
import app.ui5.CardRowKt;
import app.ui5.ResendOptionsKt;
import app.ui5.TextComponentsKt;
import com.alleria.wallet.savings.impl.landing.SavingsLandingEventLambda;
import contact.ContactChannel;
import spacing.Spacers;

public final class MfaMethodSelectionContent implements Im.n_2 {
    public final String contactInfo;
    public final Im.k_2 onEvent;
    public final ContactChannel selectedType;
    public final boolean showAll;
    /**
     * smsModifier is the state handed to the SMS option; emailModifier plays the same role for the
     * email option.
     */
    public final ResendButtonState smsModifier;
    public final ResendButtonState emailModifier;

    /**
     * The parameter order differs from the field order. Callers must pass showAll second and
     * onEvent fifth.
     */
    public MfaMethodSelectionContent(String contactInfo, boolean showAll, ContactChannel selectedType, ResendButtonState smsModifier, Im.k_2 onEvent, ResendButtonState emailModifier) {
        this.contactInfo = contactInfo;
        this.showAll = showAll;
        this.selectedType = selectedType;
        this.smsModifier = smsModifier;
        this.onEvent = onEvent;
        this.emailModifier = emailModifier;
    }

    @Override
    public final Object invoke(Object object, Object p2) {
        A0.m composer = (A0.m)object;
        A0.t_2 skipCheck;
        // Example: p2 = 6 gives 6 & 3 = 2, so y() decides. p2 = 3 gives 3, so the block is always
        // emitted. The cast to A0.t_2 happens only when the mask test passes.
        if((((Number)p2).intValue() & 3) == 2 && (skipCheck = (A0.t_2)composer).y()) {
            skipCheck.O();
        } else {
            M0.o_2 companion = M0.o_2.b;
            Spacers.addSpacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 8.0f));
            M0.r_2 modifier = androidx.compose.foundation.layout.a_2.n(companion, 16.0f, 0.0f, 2);
            // The heading text is always shown, whatever the selected type.
            TextComponentsKt.TextWithLetterSpacing(AccountTypeComponents.getStringResource(composer, 0x7F130671), modifier, 0L, null, 0, 0, null, null, null, composer, 48, 0x3FC);
            M0.r_2 modifier2 = androidx.compose.foundation.layout.a_2.n(companion, 16.0f, 0.0f, 2);
            TextComponentsKt.Text(this.contactInfo, modifier2, 0L, 0, null, composer, 48, 28);
            Spacers.addSpacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 24.0f));
            A0.t_2 composerImpl = (A0.t_2)composer;
            // This group is opened before the SMS test and closed by the q(false) after it, so the
            // pair runs even when the SMS option is skipped.
            composerImpl.U(346451927);
            c0_2 empty = A0.l.a;
            // The SMS option shows when showAll is true or SMS is selected. With showAll false and
            // selectedType null, neither option appears; only the heading, contact text and final
            // row do.
            if(this.showAll || this.selectedType == ContactChannel.SMS) {
                ContactChannel smsType = ContactChannel.SMS;
                String title = AccountTypeComponents.getStringResource(composer, 0x7F130680);
                String description = AccountTypeComponents.getStringResource(composer, 0x7F13067E);
                composerImpl.U(346465283);
                boolean changed = composerImpl.h(this.onEvent);
                Object cached = composerImpl.I();
                // A new handler is built only when h reports that onEvent changed, or when the
                // cached slot still holds the A0.l.a value. Otherwise the earlier handler is
                // reused.
                if (changed || cached == empty) {
                    // The integer tag (10 here, 11 for email, 12 for the final row) is the only
                    // thing that differs between the three handlers built from onEvent.
                    cached = new SavingsLandingEventLambda(this.onEvent, 10);
                    composerImpl.f0(cached);
                }
                Im.a_2 onClick = (Im.a_2)cached;
                // Closes the inner group opened just before the handler lookup.
                composerImpl.q(false);
                ResendOptionsKt.ResendChannelOption(this.smsModifier, smsType, title, description, onClick, null, composer, 0x30);
                Spacers.addSpacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 8.0f));
            }

            composerImpl.q(false);
            composerImpl.U(346471585);
            // The email option follows the same rule as SMS. With showAll true, both options
            // appear, SMS first.
            if(this.showAll || this.selectedType == ContactChannel.EMAIL) {
                ContactChannel emailType = ContactChannel.EMAIL;
                String title2 = AccountTypeComponents.getStringResource(composer, 0x7F13067F);
                String description2 = AccountTypeComponents.getStringResource(composer, 0x7F13067B);
                composerImpl.U(346485189);
                boolean changed2 = composerImpl.h(this.onEvent);
                Object cached2 = composerImpl.I();
                if (changed2 || cached2 == empty) {
                    cached2 = new SavingsLandingEventLambda(this.onEvent, 11);
                    composerImpl.f0(cached2);
                }
                Im.a_2 onClick2 = (Im.a_2)cached2;
                composerImpl.q(false);
                ResendOptionsKt.ResendChannelOption(this.emailModifier, emailType, title2, description2, onClick2, null, composer, 0x30);
                Spacers.addSpacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 8.0f));
            }

            composerImpl.q(false);
            String description3 = AccountTypeComponents.getStringResource(composer, 0x7F13078C);
            // This row is emitted unconditionally, after any option rows.
            I0.d_2 iconContent = SecurityCheckDefaults.uiConfig;
            composerImpl.U(346500031);
            boolean changed3 = composerImpl.h(this.onEvent);
            Object cached3 = composerImpl.I();
            if (changed3 || cached3 == empty) {
                cached3 = new SavingsLandingEventLambda(this.onEvent, 12);
                composerImpl.f0(cached3);
            }
            Im.a_2 onClick3 = (Im.a_2)cached3;
            composerImpl.q(false);
            CardRowKt.iconTextRow(iconContent, description3, null, 24.0f, null, null, onClick3, composer, 3078, 52);
            Spacers.addSpacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 24.0f));
        }

        // The same value is returned on both paths.
        return tm.A_2.a;
    }
}
