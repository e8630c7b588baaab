/*
 * Click action bound to an EditProfileViewState and an event callback. Selector 0 picks the phone
 * or the email update prompt depending on isVerified; any other selector sends
 * SendEmailVerification built from state.email.
 */
package app.account.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function0 {
    public final EditProfileViewState state;
    public final int switching_field;
    public final Function1 callback;

    public StateLambda(final Function1 callback, final EditProfileViewState state, final int switching_field) {
        this.switching_field = switching_field;
        this.callback = callback;
        this.state = state;
    }

    /**
     * The two-argument constructor fixes the selector at 0, which gives the phone-or-email choice.
     */
    public StateLambda(final EditProfileViewState state, final Function1 callback) {
        this.switching_field = 0;
        this.state = state;
        this.callback = callback;
    }

    public final Object invoke() {
        switch (switching_field) {
            case 0:
                // The flag is read at click time from the captured state object, so a different
                // state object needs a new StateLambda to take effect.
                if (state.isVerified) {
                    callback.invoke(ShowUpdatePhoneClicked.INSTANCE);
                }
                else {
                    callback.invoke(ShowUpdateEmailClicked.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                callback.invoke(new SendEmailVerification(state.email));
                return Unit.INSTANCE;
            default:
                callback.invoke(new SendEmailVerification(state.email));
                return Unit.INSTANCE;
        }
    }
}
