/*
 * Parcelable singleton output with no fields. It equals itself or any instance of its type, and
 * prints as CloseClicked.
 */
package com.alleria.support.impl.torredor

import kotlinx.parcelize.Parcelize
import support.PhoneSupportOutput

@Parcelize
object `PhoneSupportOutput$CloseClicked` : PhoneSupportOutput {
    override fun equals(other: Any?): Boolean =
        this === other || other is `PhoneSupportOutput$CloseClicked`

    override fun hashCode(): Int = 1977127457

    override fun toString(): String = "CloseClicked"
}
