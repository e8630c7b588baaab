/*
 * Generated component that wraps the app-wide WalletWidgetComponent for a listener interface; that
 * reference is its only state, set once at construction.
 */
package app.di;

import app.braze.integration.BrazeEventListener;
import dagger.hilt.internal.GeneratedComponent;

public final class ModuleComponent implements BrazeEventListener, GeneratedComponent {

    public final WalletWidgetComponent walletWidgetComponent;

    public ModuleComponent(WalletWidgetComponent walletWidgetComponent) {
        this.walletWidgetComponent = walletWidgetComponent;
    }
}
