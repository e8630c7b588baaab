package com.alleria.account.statements.impl.list

import app.dialog.state.DialogType
import app.dialog.state.ParcelableState
import app.dialog.state.ViewStateMarker
import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import kotlinx.parcelize.Parcelize

/** Opens the statements list: all years, or (isSingleYear) the one year of [statementGroup]. */
@Parcelize
data class StatementsListInput(
    val isBusiness: Boolean = false,
    val fromDeepLink: Boolean = false,
    val isSingleYear: Boolean = false,
    val statementGroup: StatementGroupElement? = null,
) : ParcelableState {
    /** The single-year screen and deep-link entries show a back button. */
    val showBackButton: Boolean get() = isSingleYear || fromDeepLink
}

/** What the list keeps across process death: the flags its outputs carry. */
@Parcelize
internal data class StatementsListStateHolder(
    val isBusiness: Boolean,
    val fromDeepLink: Boolean,
) : DialogType

/** The list while the statements load. */
internal data object StatementsListLoading : StatementsListEffect

internal data object InputReceived : StatementsListEvent

internal data object HandleBackClick : StatementsListEvent

internal data object HandleCreateClick : StatementsListEvent

internal data class HandleStatementClick(val statement: StatementItemElement) : StatementsListEvent

data class HandleStatementGroupClick(val statementGroup: StatementGroupElement) : StatementsListEvent

/** Hands [output] to the statements coordinator. */
internal data class StatementsListOutputEffect(val output: StatementsListOutput) : ViewStateMarker

/** Other screens' name for the list's view state (loading or [Content]). */
internal typealias StatementsUiState = StatementsListEffect

/** Other screens' name for the list's view state (loading or [Content]). */
internal typealias StatementListState = StatementsListEffect
