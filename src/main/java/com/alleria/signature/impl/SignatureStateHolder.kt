/*
 * A parcelable dialog type that carries the disclaimer label for the signature screen.
 */
package com.alleria.signature.impl

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType
import app.parcel2.LabelProvider

@Parcelize
internal data class SignatureStateHolder(
    val disclaimer: LabelProvider,
) : DialogType
