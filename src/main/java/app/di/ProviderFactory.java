package app.di;

import app.permissions.FragmentPermissionManager;
import javax.inject.Provider;
import coroutines.DispatcherProviders;

/**
 * Kind selects the product: 0 builds a FragmentPermissionManager from a WalletWidgetComponent, and
 * any other value delegates to another Provider.
 */
public final class ProviderFactory implements Provider {

    public final int kind;

    public final Object source;

    public ProviderFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // Throws ClassCastException unless source is a WalletWidgetComponent, so kind and
                // source have to be paired when the factory is built.
                return new FragmentPermissionManager(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DispatcherProviders.mainDispatcher(((WalletWidgetComponent) obj).coroutinesModule)));
            default:
                return ((Provider) obj).get();
        }
    }
}
