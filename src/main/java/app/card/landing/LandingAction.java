/*
 * Deferred click action for a CardLandingFragment: invoking it calls the static sendButtonClicked
 * for kind 0 and sendCloseClicked for any other kind, returning that call's result.
 */
package app.card.landing;

import kotlin.jvm.functions.Function0;

import com.alleria.wallet.card.impl.shared.landing.CardLandingFragment;

/**
 * Invokes one of two CardLandingFragment callbacks, selected by kind.
 */
public final class LandingAction implements Function0 {
    public final CardLandingFragment fragment;
    public final int kind;

    /**
     * Kind is not range-checked; only 0 selects the button path.
     */
    public LandingAction(CardLandingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return CardLandingFragment.sendButtonClicked(fragment);
            default:
                return CardLandingFragment.sendCloseClicked(fragment);
        }
    }
}
