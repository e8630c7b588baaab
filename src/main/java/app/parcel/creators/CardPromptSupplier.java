/*
 * Deferred action on a SignUpInstantCardPromptFragment: invoke runs one of three static fragment
 * methods, picked by the variant fixed at construction, and returns that method's result.
 */
package app.parcel.creators;

import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptFragment;

import kotlin.jvm.functions.Function0;

public final class CardPromptSupplier implements Function0 {
    public final int variant;
    public final SignUpInstantCardPromptFragment fragment;

    public CardPromptSupplier(SignUpInstantCardPromptFragment signUpInstantCardPromptFragment, int i) {
        this.variant = i;
        this.fragment = signUpInstantCardPromptFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        SignUpInstantCardPromptFragment signUpInstantCardPromptFragment = this.fragment;
        // 0 calls navigateBackFromScreen and 1 calls continueWithCard; any other value, such as 2
        // or -1, falls through to continueWithoutCard.
        switch (i) {
            case 0:
                return SignUpInstantCardPromptFragment.navigateBackFromScreen(signUpInstantCardPromptFragment);
            case 1:
                return SignUpInstantCardPromptFragment.continueWithCard(signUpInstantCardPromptFragment);
            default:
                return SignUpInstantCardPromptFragment.continueWithoutCard(signUpInstantCardPromptFragment);
        }
    }
}
