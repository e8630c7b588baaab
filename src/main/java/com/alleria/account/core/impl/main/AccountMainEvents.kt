package com.alleria.account.core.impl.main

/** What the account main screen asks its view model to do (the Java events beside it are MainViewEvents too). */
typealias AccountMainViewEvent = MainViewEvent

/** The profile header was tapped. */
data object ProfileClicked : MainViewEvent

/** The workplaces row was tapped. */
data object WorkplacesRowClicked : MainViewEvent

/** The statements row was tapped. */
data object StatementsRowClicked : MainViewEvent

/** The passcode settings row was tapped. */
data object PasscodeRowClicked : MainViewEvent

/** The appearance row was tapped. */
data object AppearanceRowClicked : MainViewEvent

/** The notification settings row was tapped. */
data object NotificationsRowClicked : MainViewEvent

/** The connected accounts row was tapped. */
data object ConnectedAccountsRowClicked : MainViewEvent

/** The legal documents row was tapped. */
data object LegalRowClicked : MainViewEvent

/** The dispute center row was tapped. */
data object DisputesRowClicked : MainViewEvent

/** The support row was tapped. */
data object SupportRowClicked : MainViewEvent

/** The account upgrade row was tapped. */
data object UpgradeRowClicked : MainViewEvent

/** Adding a workplace was asked for; [forDeepLink] when a deep link asked. */
data class AddWorkplaceRequested(val forDeepLink: Boolean) : MainViewEvent

/** The user confirmed signing out. */
data object SignOutConfirmed : MainViewEvent

/** The app restarts from its launcher (after signing out). */
data object RestartApp : AccountCoordinatorEffect
