/*
 * One-argument callback bound to a GalveMexCoordinatorFragment. Its kind, fixed at construction,
 * decides which type the argument is cast to and which static forwarding method receives it, and
 * that method's result is returned. An argument of the wrong type for the kind throws
 * ClassCastException.
 */
package app.galvemex;

import app.intro.compose.BenefitsIntroEvents;
import app.market.MarketplaceEffect;
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput;
import app.selection.SelectionOutput;

import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment;

public final class GalveMexFragmentCallback implements Im.k_2 {
    public final int kind;
    public final GalveMexCoordinatorFragment fragment;

    public GalveMexFragmentCallback(GalveMexCoordinatorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        // Kind 0 takes BenefitsIntroEvents, 1 takes SelectionOutput and 2 takes
        // GalveMexHowItWorksOutput. Any other value treats the argument as a MarketplaceEffect.
        switch (this.kind) {
            case 0:
                BenefitsIntroEvents p1_case0 = (BenefitsIntroEvents) p1;
                return GalveMexCoordinatorFragment.forwardFirstOutput(this.fragment, p1_case0);
            case 1:
                SelectionOutput p1_case1 = (SelectionOutput) p1;
                return GalveMexCoordinatorFragment.forwardSelectionOutput(this.fragment, p1_case1);
            case 2:
                GalveMexHowItWorksOutput p1_case2 = (GalveMexHowItWorksOutput) p1;
                return GalveMexCoordinatorFragment.forwardThirdOutput(this.fragment, p1_case2);
            default:
                MarketplaceEffect p1_default = (MarketplaceEffect) p1;
                return GalveMexCoordinatorFragment.forwardFourthOutput(this.fragment, p1_default);
        }
    }
}
