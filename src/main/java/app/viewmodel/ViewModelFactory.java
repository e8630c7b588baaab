/*
 * Creates ViewModels by kind: 0 gives a new ObjectHolderViewModel, any other kind a new p0_2 built
 * with true; modelClass does not affect the result.
 */
package app.viewmodel;

import androidx.fragment.app.p0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (kind) {
            case 0:
                ViewModel viewModel = new ObjectHolderViewModel();
                return viewModel;
            default:
                return new p0_2(true);
        }
    }
}
