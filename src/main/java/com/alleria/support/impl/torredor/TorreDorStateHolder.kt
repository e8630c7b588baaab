package com.alleria.support.impl.torredor

import com.alleria.support.impl.model.Schedule
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

/**
 * Dialog type carrying the same data as TorreDorInput, parcelled with dialog state.
 */
@Parcelize
data class TorreDorStateHolder(val schedule: Schedule, val phoneNumber: String) : DialogType
