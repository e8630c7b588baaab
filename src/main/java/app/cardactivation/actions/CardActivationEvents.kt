package app.cardactivation.actions

/** Go one step back in the flow (the top screen is removed; on the first screen the flow ends). */
data object BackClickedEvent : CardActivationNavigation

/** Open the first manual entry step (the name printed on the card). */
data object ManualEntryRequestedEvent : CardActivationNavigation

/** Open the manual card number step, after the name was entered. */
data object NavigateToInstantCardNumberEntry : CardActivationNavigation

/** Open the card order selection. */
data object NavigateToCardOrderSelection : CardActivationNavigation
