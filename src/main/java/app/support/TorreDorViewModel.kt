/*
 * Backs a phone-support dialog. The initial state holder comes from the TorreDorInput schedule and
 * a dial string. toViewState turns that holder into today's hours, a per-day list and an open-now
 * flag. Schedule loading and user actions run as separate coroutines on the injected dispatcher.
 * Those coroutines reach back into this class through emit, buildStateHolder, dispatch and
 * buildViewState.
 */
package app.support

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.support.impl.R
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import com.alleria.support.impl.torredor.TorreDorInput
import com.alleria.support.impl.torredor.TorreDorStateHolder
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import support.PhoneSupportEffect
import app.mvi.BaseViewModel
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class TorreDorViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {
    init {
        initialize()
    }

    /**
     * ScheduleLoader is launched only when the callback reports false; a true value does nothing.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            viewModelScope.launch(dispatcher) {
                ScheduleLoader(this@TorreDorViewModel).invoke(this)
            }
        }
    }

    /**
     * The stored number becomes a dial string. For example, "(555) 123-4567" is normalized to
     * "5551234567" and stored as "tel:5551234567".
     */
    override fun createInitialState(): DialogType {
        val dialogInput = input as TorreDorInput
        return TorreDorStateHolder(
            dialogInput.schedule,
            "tel:".plus(PhoneNumberUtils.normalizeNumber(dialogInput.phoneNumber)),
        )
    }

    override fun toViewState(stateHolder: DialogType): ViewState {
        val dialogStateHolder = stateHolder as TorreDorStateHolder

        // The weekday is taken in the schedule's userZone, not the device zone, so "today" follows
        // the schedule's calendar.
        val today = ZonedDateTime
            .now(dialogStateHolder.schedule.userZone)
            .dayOfWeek
        val todayDayRanges = dialogStateHolder.schedule.getDayRanges(today)
        val todayRangeText = formatRanges(todayDayRanges)

        // DayOfWeek.entries yields seven days from Monday to Sunday, and each label uses the full
        // day name in the default locale.
        val daySupportInfoList = DayOfWeek.entries
            .map { day ->
                DaySupportInfo(
                    labelValue = formatRanges(
                        dialogStateHolder.schedule.getDayRanges(day)
                    ),
                    labelText = day.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                )
            }
            .toImmutableList()

        val isTorreDorNowAvailable = dialogStateHolder.schedule.isOpenNow()

        return TorreDorViewState(
            todayRangeText = todayRangeText,
            daySupportInfoList = daySupportInfoList,
            isTorreDorAvailableNow = isTorreDorNowAvailable,
            phoneNumber = dialogStateHolder.phoneNumber,
        )
    }

    /** Runs the side effect of a user action on the dialog. */
    internal fun handleAction(action: BlockerPayload) {
        // Each action starts its own coroutine, so actions sent in quick succession may run
        // concurrently.
        viewModelScope.launch(dispatcher) { TorreDorEffect(action, this@TorreDorViewModel).invoke(this) }
    }

    /**
     * This passes the effect through sendEffect, so TorreDorEffect and ScheduleLoader can emit
     * effects without access to the protected call.
     */
    fun emit(effect: PhoneSupportEffect) = sendEffect(effect)

    /** The dialog's state holder (a TorreDorStateHolder). */
    internal fun buildStateHolder(): DialogType = currentState()

    /** Changes the dialog's view state with [block]. */
    internal fun dispatch(block: ViewState.() -> ViewState) = updateViewState(block)

    /** The dialog's view state for [schedule], with the support number the dialog holds. */
    internal fun buildViewState(schedule: Schedule): ViewState =
        toViewState(TorreDorStateHolder(schedule, (currentState() as TorreDorStateHolder).phoneNumber))

    companion object {
        private const val TIME_FORMAT = "h:mm a"
        // The pattern uses a 12-hour clock with an AM/PM marker. For example, 09:00 formats as
        // "9:00 AM", though the marker text can change with the locale.
        private val formatter = DateTimeFormatter.ofPattern(TIME_FORMAT)

        // An empty list maps to the "closed today" resource. One range from 00:00 to 23:59 maps to
        // the "all day" resource. Anything else becomes plain text, with one "start - end" line
        // per range.
        private fun formatRanges(ranges: List<LocalTimeRange>): StringOrResValue {
            return when {
                ranges.isEmpty() -> StringOrResValue.ResValue(
                    R.string.phone_support_closed_today,
                )

                // Seconds are not checked, so a single 00:00:00–23:59:59 range also counts as all
                // day. Two ranges, such as 00:00–12:00 and 12:00–23:59, fall through to the text
                // case instead.
                ranges.size == 1 && ranges.first()
                    .let { range ->
                        range.lower.hour == 0 && range.lower.minute == 0 &&
                            range.upper.hour == 23 && range.upper.minute == 59
                    } -> StringOrResValue.ResValue(
                    R.string.phone_support_all_day,
                )

                else -> StringOrResValue.StringValue(
                    ranges.joinToString(
                        separator = "\n",
                    ) { range ->
                        "${formatter.format(range.lower)} - ${formatter.format(range.upper)}"
                    },
                )
            }
        }
    }
}
