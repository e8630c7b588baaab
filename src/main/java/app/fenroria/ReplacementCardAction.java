/*
 * No-argument callback that routes to one of three ReplacementCardFragment handlers, chosen by
 * classId, and returns whatever that handler returns.
 */
package app.fenroria;

import kotlin.jvm.functions.Function0;
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardFragment;

public final class ReplacementCardAction implements Function0 {

    public final int classId;
    public final ReplacementCardFragment fragment;

    /**
     * classId and fragment are fixed at construction, so an instance always calls the same handler
     * on the same fragment.
     */
    public ReplacementCardAction(ReplacementCardFragment replacementCardFragment, int i) {
        this.classId = i;
        this.fragment = replacementCardFragment;
    }

    @Override // Im.Function0
    public final Object invoke() {
        int i = this.classId;
        ReplacementCardFragment replacementCardFragment = this.fragment;
        // 0 calls onCloseClicked and 1 calls onContinueWithCardActivation; any other value, for
        // example 2 or -1, calls onContinueWithCardOrder.
        switch (i) {
            case 0:
                return ReplacementCardFragment.onCloseClicked(replacementCardFragment);
            case 1:
                return ReplacementCardFragment.onContinueWithCardActivation(replacementCardFragment);
            default:
                return ReplacementCardFragment.onContinueWithCardOrder(replacementCardFragment);
        }
    }
}
