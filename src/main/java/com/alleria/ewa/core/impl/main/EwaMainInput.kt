/*
 * Wraps the non-null qualifications the main screen opens with as parcelable state.
 */
package com.alleria.ewa.core.impl.main

import com.alleria.models.api.ewa.QualificationsInfo
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class EwaMainInput(
    val qualifications: QualificationsInfo
) : ParcelableState
