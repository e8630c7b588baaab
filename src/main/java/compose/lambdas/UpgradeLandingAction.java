/*
 * No-argument callback bound to an UpgradeLandingFragment. Kind 0 runs continueClicked and any
 * other kind runs closeClicked, returning that static method's result.
 */
package compose.lambdas;

import Im.a_2;

import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment;

public final class UpgradeLandingAction implements a_2 {
    public final UpgradeLandingFragment fragment;
    /**
     * Only 0 is checked explicitly; every other value, including negatives, closes.
     */
    public final int kind;

    public UpgradeLandingAction(UpgradeLandingFragment upgradeLandingFragment, int i) {
        this.kind = i;
        this.fragment = upgradeLandingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UpgradeLandingFragment.continueClicked(this.fragment);
            default:
                return UpgradeLandingFragment.closeClicked(this.fragment);
        }
    }
}
