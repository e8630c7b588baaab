/*
 * Parcelable input state for the signature screen; it carries the disclaimer label, which defaults
 * to a string resource.
 */
package com.alleria.signature.api

import com.alleria.androidextensions.api.util.StringOrResValue
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState
import app.parcel2.LabelProvider

@Parcelize
data class SignatureInput(
    val disclaimer: LabelProvider = StringOrResValue.ResValue(R.string.signature_dii_disclaimer),
) : ParcelableState
