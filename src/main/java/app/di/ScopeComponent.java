package app.di;

import app.component.ComponentHolder;
import app.di2.ActivityComponentEntryPoint;
import app.di2.ViewModelEntryPoint;
import app.provider.Provider;
import app.provider.ProviderHelper;

/**
 * Scope-level graph that holds the widget component and a shared registry provider.
 */
public final class ScopeComponent implements ActivityComponentEntryPoint, ViewModelEntryPoint, ComponentHolder {

    public final WalletWidgetComponent walletWidgetComponent;

    public final Provider registryProvider;

    public final ScopeComponent self;

    public ScopeComponent(WalletWidgetComponent walletWidgetComponent) {
        ScopeComponent scopeComponent = this;
        this.self = scopeComponent;
        this.walletWidgetComponent = walletWidgetComponent;
        // Memoize makes every caller of registryProvider get the same ServiceRegistry for this
        // scope.
        this.registryProvider = ProviderHelper.memoize(new ServiceProvider());
    }
}
