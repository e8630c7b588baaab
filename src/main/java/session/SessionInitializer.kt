package session

import app.di.ScopeComponent
import app.di.WalletWidgetComponent

/** Builds view-model components from the application component and one activity's component. */
class SessionInitializer(
    @JvmField val walletWidgetComponent: WalletWidgetComponent,
    @JvmField val scopeComponent: ScopeComponent,
)
