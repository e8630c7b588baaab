package com.alleria.wallet.core.impl.coordinator

/** Shows the notification permission bottom sheet. */
internal object NavigateToNotificationPermissionSheet : WalletCoordinatorAction
