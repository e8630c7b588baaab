/*
 * Holds a fragment, an input and an integer selector, and on invoke passes the fragment and input
 * to one of three static send methods on GenericSimpleFragment, returning that method's result
 * unchanged.
 */
package app.fragment;

import com.alleria.generic.api.GenericSimpleInput;
import com.alleria.generic.impl.GenericSimpleFragment;
import Im.a_2;

/**
 * Runs one of three [GenericSimpleFragment] actions, chosen by [getLifecycle].
 */
public final class FragmentAction implements a_2 {
    public final GenericSimpleInput coordinate;
    public final GenericSimpleFragment d2;
    public final int getLifecycle;

    public FragmentAction(GenericSimpleFragment fragment, GenericSimpleInput coordinate, int classId) {
        this.getLifecycle = classId;
        this.d2 = fragment;
        this.coordinate = coordinate;
    }

    @Override
    public final Object invoke() {
        switch (this.getLifecycle) {
            case 0:
                return GenericSimpleFragment.sendPrimaryButtonClicked(this.d2, this.coordinate);
            case 1:
                return GenericSimpleFragment.sendBackButtonClicked(this.d2, this.coordinate);
            // Any selector other than 0 or 1, negative values included, falls through to the
            // close-button send.
            default:
                return GenericSimpleFragment.sendCloseButtonClicked(this.d2, this.coordinate);
        }
    }
}
