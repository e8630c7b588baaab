/*
 * The date range shown on screen, each end null until accepted, plus the business flag.
 */
package com.alleria.account.statements.impl.create

import java.time.LocalDate
import app.dialog.state.ViewState

data class CreateStatementViewState2(
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val isBusiness: Boolean,
) : ViewState
