/*
 * Scope-level component that keeps the app-wide component and one memoized registry provider,
 * whose first get() creates a RetainedLifecycleImpl that each later get() on this component
 * returns.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.di2.ActivityComponentEntryPoint;
import app.di2.ViewModelEntryPoint;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ScopeComponent implements ActivityComponentEntryPoint, ViewModelEntryPoint, GeneratedComponent {

    public final WalletWidgetComponent walletWidgetComponent;

    public final Provider registryProvider;

    /**
     * Refers to this very instance; it is assigned before the other fields.
     */
    public final ScopeComponent self;

    public ScopeComponent(WalletWidgetComponent walletWidgetComponent) {
        ScopeComponent scopeComponent = this;
        this.self = scopeComponent;
        this.walletWidgetComponent = walletWidgetComponent;
        // Memoize makes every caller of registryProvider get the same retained lifecycle for this
        // scope.
        this.registryProvider = DoubleCheck.provider(new ServiceProvider());
    }
}
