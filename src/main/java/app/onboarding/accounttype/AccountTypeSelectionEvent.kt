package app.onboarding.accounttype

import app.dialog.state.ViewState
import app.wallet4.CardType

/**
 * What the account type selection screen sends to its view model.
 */
internal sealed interface AccountTypeSelectionEvent

/** The standard (premier) account was picked. */
internal data object Standard : AccountTypeSelectionEvent

/** The paycard (essential) account was picked. */
internal data object Paycard : AccountTypeSelectionEvent

/** Continue was tapped. */
internal data object ValnoDex : AccountTypeSelectionEvent

/** "Compare accounts" was tapped. */
internal data object AutoContributions : AccountTypeSelectionEvent

/**
 * What the account type selection screen shows: the picked account type, if any.
 */
internal data class AccountTypeSelectionViewState(
    val selectedOption: CardType?,
) : ViewState
