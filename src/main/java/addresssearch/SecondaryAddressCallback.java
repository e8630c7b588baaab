/*
 * No-argument callback bound to a SelectSecondaryAddressFragment that routes by kind to one of
 * three static fragment methods and returns that method's result.
 */
package addresssearch;

import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment;

import functions.Function0;

public final class SecondaryAddressCallback implements Function0 {
    public final int kind;
    public final SelectSecondaryAddressFragment fragment;

    public SecondaryAddressCallback(SelectSecondaryAddressFragment selectSecondaryAddressFragment, int i) {
        this.kind = i;
        this.fragment = selectSecondaryAddressFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectSecondaryAddressFragment.navigateToManualUpdate(this.fragment);
            case 1:
                return SelectSecondaryAddressFragment.onBackClicked(this.fragment);
            // Every kind other than 0 and 1 ends here, so kind 2 or any larger value calls
            // onCloseClicked.
            default: 
                return SelectSecondaryAddressFragment.onCloseClicked(this.fragment);
        }
    }
}
