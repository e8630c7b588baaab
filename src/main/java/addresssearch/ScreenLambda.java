/*
 * Composable callback that re-invokes one of two AddressSearchUi composables with the same view
 * state and action callback. Kind 0 draws AddressSearchScreen, and any other kind draws
 * SearchField.
 */
package addresssearch;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import core.Unit;

import functions.Function1;
import functions.Function2;

import app.ui5.AddressSearchUi;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final AddressSearchViewState viewModel;
    public final Function1 onAction;

    /**
     * The kind comes from the fourth argument, i2, and that value picks the composable in invoke.
     */
    public ScreenLambda(AddressSearchViewState addressSearchViewModel, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.viewModel = addressSearchViewModel;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        switch (i) {
            case 0: {
                // The changed mask always comes from updateChangedFlags(1). The second argument of
                // invoke is not read.
                int v2 = ComposerUtils.updateChangedFlags(1);
                AddressSearchUi.AddressSearchScreen(this.viewModel, this.onAction, composer, v2);
                return Unit.INSTANCE;
            }
            default: {
                int v2 = ComposerUtils.updateChangedFlags(1);
                AddressSearchUi.SearchField(this.viewModel, this.onAction, composer, v2);
                return Unit.INSTANCE;
            }
        }
    }
}
