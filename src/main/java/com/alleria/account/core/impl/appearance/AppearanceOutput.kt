package com.alleria.account.core.impl.appearance

import app.ui3.AppearanceOutput
import kotlinx.parcelize.Parcelize

@Parcelize
internal object `AppearanceOutput$BackClicked` : AppearanceOutput {
    /**
     * Equality is by type, not identity, so any instance, including one recreated from a parcel,
     * compares equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `AppearanceOutput$BackClicked`

    override fun hashCode(): Int = 1257785701

    override fun toString(): String = "BackClicked"
}
