/*
 * Parcelable holder for the generated statement PDF (nullable), the business flag and the
 * date-range text.
 */
package com.alleria.account.statements.impl.view

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType as ScreenStateHolder
import java.io.File

@Parcelize
internal data class StatementWebViewStateHolder(
    val statementPdf: File?,
    val isBusiness: Boolean,
    val dateRange: String
) : ScreenStateHolder
