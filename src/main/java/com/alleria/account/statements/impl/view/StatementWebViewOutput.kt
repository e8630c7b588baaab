package com.alleria.account.statements.impl.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Results sent back to the caller, either finishing the flow or only popping this screen.
 */
sealed interface StatementWebViewOutput : Parcelable {
    @Parcelize
    data object Finish : StatementWebViewOutput

    @Parcelize
    data object PopBackStack : StatementWebViewOutput
}
