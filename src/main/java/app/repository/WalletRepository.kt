package app.repository

import app.bridge2.ActionBridge
import app.location.NodeMarker

/**
 * Pairs walletManager with walletLocalStorage and declares no behaviour itself.
 */
class WalletRepository(
    val walletManager: app.wallet3.WalletRepository,
    val walletLocalStorage: ActionBridge,
) : NodeMarker
