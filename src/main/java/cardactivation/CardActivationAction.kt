package cardactivation

import app.cardactivation.actions.CardActivationNavigation

/**
 * What the card activation coordinator activity submits to its view model: the flow's start and
 * each child screen's result.
 */
sealed interface CardActivationAction

/** The activity was created; the view model opens the first screen of the flow (once). */
data object EnteredCardActivationFlow : CardActivationAction

/** The scanner read [cardIdentifier] (the card's barcode). */
data class CardNumberScanned(val cardIdentifier: String) : CardActivationAction

/** The user asked to type the card details instead of scanning. */
data object ManualNumberEntryRequested : CardActivationAction

/** The scanner was left without a result. */
data object BarcodeScanCancelled : CardActivationAction

/** Name entry finished with the [name] printed on the card. */
data class InstantCardNameEntered(val name: String) : CardActivationAction

/** Number entry finished with [physicalCard], the last digits of the card number. */
data class InstantCardNumberEntered(val physicalCard: String) : CardActivationAction

/** Card order selection finished with [customizationOption]. */
data class CardOrderSelected(val customizationOption: app.wallet.cardactivation.CardActivationKind) : CardActivationAction

/** The PIN was set on the activated card. */
data class CardActivated(val message: String?) : CardActivationAction

/** The direct deposit takeover finished. */
data class DepositInformationEntered(val cardAccount: com.alleria.models.api.wallet.CardAccount?) : CardActivationAction

/** Back on a step of the flow. */
data object BackLabelClicked : CardActivationAction

/** Close on a step of the flow. */
data object DismissClicked : CardActivationAction

/** Continue on the success screen. */
data object ConfettiScreenNextClicked : CardActivationAction

/** The success screen was closed. */
data object CloseConfettiScreen : CardActivationAction

/** The effects the card activation coordinator activity carries out. */
typealias CardActivationEffect = CardActivationNavigation
