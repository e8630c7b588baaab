/*
 * Adapts a one-argument event sink into a no-argument callback. Each instance holds the sink and a
 * kind number, and invoke sends the single event that kind selects, then returns Unit. Kinds 0 to
 * 28 cover passcode, theme, code entry, bottom sheet, duplicate email, card entry, phone number,
 * history and terms events, and any other kind sends CloseAction. Most kinds send shared singleton
 * instances, but the theme, bottom sheet and resend timeout kinds build a fresh event object on
 * each call.
 */
package app.onboarding.passcode;

import app.cardentry.CardEntryCancelClicked;
import app.cardentry.CardEntryDoneClicked;
import app.dispatch9.ChangeNumberClicked;
import app.dispatch9.ConfirmClicked;
import app.dispatch9.DismissBottomSheet;
import app.dispatch9.EditEmailClicked;
import app.dispatch9.HelpClicked;
import app.dispatch9.ResendCodeClicked;
import app.dispatch9.SetResendTimeoutEvent;
import app.dispatch9.ShowBottomSheetEvent;
import app.map.CloseAction;
import app.onboarding.phonenumber.PhoneNumberBackClicked;
import app.onboarding.phonenumber.PhoneNumberHelpClicked;
import app.onboarding.phonenumber.PhoneNumberNextClicked;
import app.onboarding.phonenumber.PhoneNumberSkipClicked;
import app.terms.TermsAccepted;
import app.ui.theme.ThemeMode;
import app.ui3.HandleSelectedThemeSetting;
import app.ui3.ThemeEvent;
import app.rewards.history.HistoryFilterClicked;
import app.rewards.history.HistoryRefreshed;
import galrivia.BackSelected;
import galrivia.CloseSelected;

import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput.ContactSupportClicked;
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput.FindAccountClicked;
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput.UpdateEmailClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DuplicateEmailAction implements Function0 {
    /**
     * Fixed at construction; it alone decides which event invoke sends, so one sink can back many
     * callbacks that differ only in this number.
     */
    public final int kind;
    /**
     * Receives exactly one event per invoke call; its return value is discarded.
     */
    public final Function1 arg$0;

    public DuplicateEmailAction(Function1 function1, int kind) {
        this.kind = kind;
        this.arg$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case calls the sink once and returns Unit.INSTANCE, so the result never shows which
        // kind ran. For example, new DuplicateEmailAction(sink, 3).invoke() calls sink with
        // HandleSelectedThemeSetting(ThemeMode.LIGHT) and returns Unit.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 send the passcode screen's ForgotPasscodeEvent and CloseEvent
                // singletons from this package.
                ForgotPasscodeEvent forgotPasscodeEvent = ForgotPasscodeEvent.INSTANCE;
                this.arg$0.invoke(forgotPasscodeEvent);
                return Unit.INSTANCE;
            case 1:
                CloseEvent closeEvent = CloseEvent.INSTANCE;
                this.arg$0.invoke(closeEvent);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 3 and 4 build the same event type and differ only in ThemeMode: SYSTEM,
                // LIGHT and DARK in that order.
                this.arg$0.invoke(new HandleSelectedThemeSetting(ThemeMode.SYSTEM));
                return Unit.INSTANCE;
            case 3:
                this.arg$0.invoke(new HandleSelectedThemeSetting(ThemeMode.LIGHT));
                return Unit.INSTANCE;
            case 4:
                this.arg$0.invoke(new HandleSelectedThemeSetting(ThemeMode.DARK));
                return Unit.INSTANCE;
            case 5:
                // Kind 5 sends the ThemeEvent singleton, distinct from the three
                // HandleSelectedThemeSetting kinds above it.
                ThemeEvent themeEvent = ThemeEvent.INSTANCE;
                this.arg$0.invoke(themeEvent);
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 and 12 both send ShowBottomSheetEvent(false), so either number gives the
                // same behaviour.
                this.arg$0.invoke(new ShowBottomSheetEvent(false));
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 to 10 send the code-entry screen's singletons: edit email, resend code,
                // change number and help.
                EditEmailClicked editEmailClicked = EditEmailClicked.INSTANCE;
                this.arg$0.invoke(editEmailClicked);
                return Unit.INSTANCE;
            case 8:
                ResendCodeClicked resendCodeClicked = ResendCodeClicked.INSTANCE;
                this.arg$0.invoke(resendCodeClicked);
                return Unit.INSTANCE;
            case 9:
                ChangeNumberClicked changeNumberClicked = ChangeNumberClicked.INSTANCE;
                this.arg$0.invoke(changeNumberClicked);
                return Unit.INSTANCE;
            case 10:
                HelpClicked helpClicked = HelpClicked.INSTANCE;
                this.arg$0.invoke(helpClicked);
                return Unit.INSTANCE;
            case 11:
                // Kind 11 always builds its timeout event with false; no kind here sends it with
                // true.
                this.arg$0.invoke(new SetResendTimeoutEvent(false));
                return Unit.INSTANCE;
            case 12:
                this.arg$0.invoke(new ShowBottomSheetEvent(false));
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 and 14 close the bottom sheet or confirm, again as shared singletons.
                DismissBottomSheet dismissBottomSheet = DismissBottomSheet.INSTANCE;
                this.arg$0.invoke(dismissBottomSheet);
                return Unit.INSTANCE;
            case 14:
                ConfirmClicked confirmClicked = ConfirmClicked.INSTANCE;
                this.arg$0.invoke(confirmClicked);
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 to 17 send the duplicate email sheet's three outputs: find account,
                // contact support and update email.
                FindAccountClicked findAccountClicked = FindAccountClicked.INSTANCE;
                this.arg$0.invoke(findAccountClicked);
                return Unit.INSTANCE;
            case 16:
                ContactSupportClicked contactSupportClicked = ContactSupportClicked.INSTANCE;
                this.arg$0.invoke(contactSupportClicked);
                return Unit.INSTANCE;
            case 17:
                UpdateEmailClicked updateEmailClicked = UpdateEmailClicked.INSTANCE;
                this.arg$0.invoke(updateEmailClicked);
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 and 19 send back and close selections, separate from the CloseEvent of
                // kind 1 and the CloseAction default.
                BackSelected backSelected = BackSelected.INSTANCE;
                this.arg$0.invoke(backSelected);
                return Unit.INSTANCE;
            case 19:
                CloseSelected closeSelected = CloseSelected.INSTANCE;
                this.arg$0.invoke(closeSelected);
                return Unit.INSTANCE;
            case 20:
                // Kinds 20 and 21 are card entry done and cancel; 22 to 25 are phone number next,
                // skip, back and help.
                CardEntryDoneClicked cardEntryDoneClicked = CardEntryDoneClicked.INSTANCE;
                this.arg$0.invoke(cardEntryDoneClicked);
                return Unit.INSTANCE;
            case 21:
                CardEntryCancelClicked cardEntryCancelClicked = CardEntryCancelClicked.INSTANCE;
                this.arg$0.invoke(cardEntryCancelClicked);
                return Unit.INSTANCE;
            case 22:
                PhoneNumberNextClicked phoneNumberNextClicked = PhoneNumberNextClicked.INSTANCE;
                this.arg$0.invoke(phoneNumberNextClicked);
                return Unit.INSTANCE;
            case 23:
                PhoneNumberSkipClicked phoneNumberSkipClicked = PhoneNumberSkipClicked.INSTANCE;
                this.arg$0.invoke(phoneNumberSkipClicked);
                return Unit.INSTANCE;
            case 24:
                PhoneNumberBackClicked phoneNumberBackClicked = PhoneNumberBackClicked.INSTANCE;
                this.arg$0.invoke(phoneNumberBackClicked);
                return Unit.INSTANCE;
            case 25:
                PhoneNumberHelpClicked phoneNumberHelpClicked = PhoneNumberHelpClicked.INSTANCE;
                this.arg$0.invoke(phoneNumberHelpClicked);
                return Unit.INSTANCE;
            case 26:
                // Kinds 26 and 27 are history refresh and filter clicks; 28 is terms accepted.
                HistoryRefreshed historyRefreshed = HistoryRefreshed.INSTANCE;
                this.arg$0.invoke(historyRefreshed);
                return Unit.INSTANCE;
            case 27:
                HistoryFilterClicked historyFilterClicked = HistoryFilterClicked.INSTANCE;
                this.arg$0.invoke(historyFilterClicked);
                return Unit.INSTANCE;
            case 28:
                TermsAccepted termsAccepted = TermsAccepted.INSTANCE;
                this.arg$0.invoke(termsAccepted);
                return Unit.INSTANCE;
            default:
                // Reached for every kind outside 0 to 28, negative values and 29 upward alike, so
                // no kind value makes invoke throw.
                CloseAction closeAction = CloseAction.INSTANCE;
                this.arg$0.invoke(closeAction);
                return Unit.INSTANCE;
        }
    }
}
