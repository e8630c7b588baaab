/*
 * Selects which dates a picker offers: up to a maximum, from a minimum, or all; each bound
 * defaults to today at construction, and every case is parcelable.
 */
package com.alleria.designsystem.api.compose.composite.inputs

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

sealed interface DatePickerDateType : Parcelable {
    @Parcelize
    data class Past(
        val maxDate: LocalDate = LocalDate.now(),
    ) : DatePickerDateType

    @Parcelize
    data class Future(
        val minDate: LocalDate = LocalDate.now(),
    ) : DatePickerDateType

    @Parcelize
    data object All : DatePickerDateType
}
