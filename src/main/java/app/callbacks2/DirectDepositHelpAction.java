/*
 * Callback bound to an EwaAddDirectDepositFragment whose behavior is picked by the integer given
 * at construction.
 */
package app.callbacks2;

import app.functions.Function0;
import app.lang.Unit;
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput$HelpClicked;
import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment;

/**
 * Callback for the add direct deposit screen.
 * Case 0 delegates to EwaAddDirectDepositFragment.sendAddDirectDepositClicked; otherwise emits HelpClicked output.
 */
public final class DirectDepositHelpAction implements Function0 {
    /**
     * Selector for invoke; it is read only by the switch there.
     */
    public final int _pad;
    public final EwaAddDirectDepositFragment fragment;

    public DirectDepositHelpAction(EwaAddDirectDepositFragment fragment, int _pad) {
        this._pad = _pad;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Only 0 takes the first branch and returns whatever sendAddDirectDepositClicked returns;
        // 1 and every other value, for example 7, send HelpClicked and return Unit.
        switch (_pad) {
            case 0: {
                return EwaAddDirectDepositFragment.sendAddDirectDepositClicked(fragment);
            }
            case 1:
            default: {
                fragment.sendOutput(EwaAddDirectDepositOutput$HelpClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
