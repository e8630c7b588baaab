/*
 * Builds the application-wide WalletWidgetComponent lazily and hands the same instance to every
 * later caller. The component is built from the BranchApplication held in the TaggedHolder's
 * payload, together with a new WidgetHelper.
 */
package app.di2;

import com.alleria.branch.BranchApplication;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.WalletWidgetComponent;
import app.dispatch5.TaggedHolder;
import navigation.NavigationHost;
import app.widget.WidgetHelper;

public final class ApplicationComponentManager implements GeneratedComponentManager {
    public final TaggedHolder contextModule;
    public final Object componentLock = new Object();
    public volatile WalletWidgetComponent component = null;

    public ApplicationComponentManager(TaggedHolder contextModule) {
        this.contextModule = contextModule;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock. The second null check inside the lock
        // stops two threads from each building a component.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new WalletWidgetComponent(new NavigationHost((BranchApplication) this.contextModule.payload, (byte) 0), new WidgetHelper());
                }
            }
        }
        return this.component;
    }
}
