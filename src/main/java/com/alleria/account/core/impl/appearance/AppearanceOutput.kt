/*
 * Parcelable events the appearance screen emits; BackClicked is its single case, with fixed
 * equality, hash and text.
 */
package com.alleria.account.core.impl.appearance

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface AppearanceOutput : ParcelableEvent, options.Option {

@Parcelize
object BackClicked : AppearanceOutput {
    /**
     * Equality is by type, so any BackClicked instance matches this one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is BackClicked

    override fun hashCode(): Int = 1257785701

    override fun toString(): String = "BackClicked"
}
}
