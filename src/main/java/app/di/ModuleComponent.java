package app.di;

import app.braze.integration.BrazeEventListener;
import app.component.ComponentHolder;

/**
 * A module graph that holds only the widget component.
 */
public final class ModuleComponent implements BrazeEventListener, ComponentHolder {

    public final WalletWidgetComponent walletWidgetComponent;

    public ModuleComponent(WalletWidgetComponent walletWidgetComponent) {
        this.walletWidgetComponent = walletWidgetComponent;
    }
}
