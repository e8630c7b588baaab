package com.alleria.wallet.savings.impl.autocontributions

import java.time.LocalDate

/** The events of the auto contributions screen are its actions. */
typealias AutoContributionsAction = AutoContributionsEvent

/** The contribution amount changed (whole cents). */
data class HandleAmountChange(val amount: Int?) : AutoContributionsEvent

/** The first contribution date changed. */
data class HandleDateChange(val date: LocalDate?) : AutoContributionsEvent

/** Save the auto contribution as entered. */
data object SaveClicked : AutoContributionsEvent

/** Back from the auto contributions. */
data object BackClicked : AutoContributionsEvent

/** Close the auto contributions. */
data object CloseClicked : AutoContributionsEvent

/** Asks the screen to confirm turning the auto contributions off. */
data object ShowTurnOffConfirmation : AutoContributionsUiEvent
