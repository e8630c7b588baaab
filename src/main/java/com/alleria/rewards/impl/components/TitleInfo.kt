/*
 * Parcelable pair of a required title label and an optional subtitle label.
 */
package com.alleria.rewards.impl.components

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.parcel2.LabelProvider

@Keep
@Parcelize
data class TitleInfo(val title: LabelProvider, val subtitle: LabelProvider? = null): Parcelable {
}
