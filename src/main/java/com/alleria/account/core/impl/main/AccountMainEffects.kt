package com.alleria.account.core.impl.main

/** What the account main view model asks its screen to do. */
typealias AccountMainEffect = AccountCoordinatorEffect

/** Send the output the effect carries. */
internal typealias SendAccountMainOutput = SendOutput

/** Open the connected accounts flow. */
data object NavigateToConnectedAccounts : AccountCoordinatorEffect

/** Ask the user to confirm signing out. */
data object SignOutRequested : AccountCoordinatorEffect

/** Check the store for an app update. */
data object CheckInAppUpdate : AccountCoordinatorEffect
