package com.alleria.account.statements.impl.create

import app.dialog.state.ViewStateMarker
import java.time.LocalDate

/** The user picked a start date (null: cleared). */
data class StartDateChanged(val date: LocalDate?) : CreateStatementEvent, CreateStatementAction

/** The user picked an end date (null: cleared). */
data class EndDateChanged(val date: LocalDate?) : CreateStatementEvent, CreateStatementAction

/** The user left the create screen with the back or close button. */
data object HandleBackClick : CreateStatementEvent, CreateStatementAction

/** What the create screen's view model asks its fragment to do. */
interface CreateStatementEffect : ViewStateMarker
