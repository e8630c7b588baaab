/*
 * No-argument callback bound to one fragment, whose invoke returns whatever the selected static
 * EvvaTiaFragment method returns.
 */
package app.evvatia;

import com.alleria.rewards.impl.blocker.EvvaTiaFragment;

/**
 * a wrapper used explicitly for the rewards blocker fragment
 **/
public final class EvvaTiaFragmentAction implements Im.a_2 {
    public final int kind;
    public final EvvaTiaFragment fragment;

    public EvvaTiaFragmentAction(EvvaTiaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Kind 0 continues from location access, and every other kind, negatives included, runs
        // handleSecondaryAction.
        switch (kind) {
            case 0:
                return EvvaTiaFragment.continueFromLocationAccess(fragment);
            default:
                return EvvaTiaFragment.handleSecondaryAction(fragment);
        }
    }
}
