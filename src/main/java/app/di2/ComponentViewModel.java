/*
 * ViewModel that keeps a ScopeComponent and a CreationExtrasHelper for as long as it is retained.
 * When it is cleared, it first runs the base cleanup. It then takes the retained lifecycle from
 * the component's registryProvider and dispatches that lifecycle's clear callbacks.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.di.ScopeComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.ui.image.CreationExtrasHelper;

public final class ComponentViewModel extends ViewModel {
    public final ScopeComponent componentHolder;
    public final CreationExtrasHelper stateHandle;

    public ComponentViewModel(ScopeComponent componentHolder, CreationExtrasHelper stateHandle) {
        this.componentHolder = componentHolder;
        this.stateHandle = stateHandle;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Releases whatever the retained scope holds once this ViewModel is gone.
        ((RetainedLifecycleImpl) this.componentHolder.registryProvider.get()).dispatchOnCleared();
    }
}
