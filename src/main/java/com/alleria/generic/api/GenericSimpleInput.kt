package com.alleria.generic.api

import app.confetti.AccountStatusType
import app.dialog.state.ParcelableState
import app.parcel2.LabelProvider
import kotlinx.parcelize.Parcelize

/**
 * Input of the generic simple screen: [a] is the screen key sent back with every output, [b] the
 * title, [c] an optional header icon, [d] the description, [e] an optional input text shown
 * enabled when [f], [g] the primary button text, [h] shows a back button, [i] a close button, and
 * [j] the insets the screen pads against.
 */
@Parcelize
data class GenericSimpleInput(
    val a: String? = null,
    val b: LabelProvider,
    val c: Int? = null,
    val d: LabelProvider,
    val e: LabelProvider? = null,
    val f: Boolean = false,
    val g: LabelProvider? = null,
    val h: Boolean = false,
    val i: Boolean = false,
    val j: AccountStatusType = AccountStatusType.StatusBar,
) : ParcelableState {
    companion object {
        /** The input showing [content] (title, icon, description, primary button), with back and/or close. */
        fun create(content: GenericSimpleContent, showBack: Boolean, showClose: Boolean): GenericSimpleInput =
            GenericSimpleInput(
                b = content.title,
                c = content.icon,
                d = content.description,
                g = content.primaryButton,
                h = showBack,
                i = showClose,
            )
    }
}
