/*
 * Zero-argument callback bound to a SignUpRedirectFragment, letting one class serve as three click
 * handlers chosen by variant; invoke returns whatever the chosen fragment handler returns.
 */
package app.ui.searchrow;

import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment;
import kotlin.jvm.functions.Function0;

public final class SignUpRedirectAction implements Function0 {

    /**
     * 0 calls onButtonClicked and 1 calls onGetHelpClicked; any other value, such as 2 or -1,
     * falls through to onCloseClicked.
     */
    public final int variant;
    public final SignUpRedirectFragment fragment;

    public SignUpRedirectAction(SignUpRedirectFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0 -> {
                return SignUpRedirectFragment.onButtonClicked(fragment);
            }
            case 1 -> {
                return SignUpRedirectFragment.onGetHelpClicked(fragment);
            }
            default -> {
                return SignUpRedirectFragment.onCloseClicked(fragment);
            }
        }
    }
}
