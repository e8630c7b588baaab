/*
 * Holds the phone-support dialog's display data: today's hours, one label per weekday, an open-now
 * flag and the dial string.
 */
package app.support

import kotlinx.collections.immutable.ImmutableList
import com.alleria.androidextensions.api.util.StringOrResValue
import app.dialog.state.ViewState

internal data class TorreDorViewState(
    val todayRangeText: StringOrResValue,
    val daySupportInfoList: ImmutableList<DaySupportInfo>,
    val isTorreDorAvailableNow: Boolean,
    val phoneNumber: String,
) : ViewState
