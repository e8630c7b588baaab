package app.connectedaccounts.bridge

/** The connected accounts coordinator's view model, under the name the app's DI table uses. */
typealias ConnectedAccountsCoordinatorViewModel = DisconnectAccountViewModel
