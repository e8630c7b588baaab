/*
 * Parcelable events this screen sends back to its host: Finish or PopBackStack.
 */
package com.alleria.account.statements.impl.view

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface StatementWebViewOutput : ParcelableEvent {
    @Parcelize
    data object Finish : StatementWebViewOutput

    @Parcelize
    data object PopBackStack : StatementWebViewOutput
}
