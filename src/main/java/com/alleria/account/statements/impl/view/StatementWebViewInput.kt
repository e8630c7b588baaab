/*
 * Parcelable launch arguments: the statement to show and three flags; isGenerated picks the PDF
 * file-name format.
 */
package com.alleria.account.statements.impl.view

import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class StatementWebViewInput(
    val statement: StatementItemElement,
    val isGenerated: Boolean,
    val isFromDeepLink: Boolean,
    val isBusiness: Boolean
) : ParcelableState
