package app.support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import app.support.nav.ContactSupportCoordinatorViewModel
import app.support.nav.LaunchChatAndFinish
import app.support.nav.LaunchHelpCenterAndFinish
import app.support.nav.NavigateToContactSupportBottomSheet
import app.support.nav.NavigateToTorreDor
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.support.impl.R
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import com.alleria.support.impl.torredor.TorreDorInput
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/**
 * support-zendesk rules: the support sheet's phone and FAQ branches, its phone option and chat auto-open on load, the phone
 * hours shown in the user's zone, and the phone dialog's open state read again when it is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class SupportRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private fun <T : ViewModel> build(cls: Class<T>, input: android.os.Parcelable): T =
        cls.cast(ViewModelBuilder(SignedIn.component(), SavedStateHandle(mapOf("input_key" to input)), viewModelIndex.getValue(cls.name)))!!

    private fun effects(vm: ContactSupportCoordinatorViewModel): MutableList<ViewStateMarker> =
        mutableListOf<ViewStateMarker>().also { sent -> vm.viewModelScope.launch { vm.effect.collect { sent += it } } }

    @Test
    fun withoutOrganizationSettingsPhoneShowsTheBrandWeekdayHoursAndFaqTheBundledPage() {
        runBlocking { SignedIn.component().authHandler.get().logout() }
        val vm = build(ContactSupportCoordinatorViewModel::class.java, ContactSupportCoordinatorInput("test"))
        val sent = effects(vm)
        vm.onBottomSheetOutput(ContactSupportBottomSheetOutput.PhoneClicked)
        vm.onBottomSheetOutput(ContactSupportBottomSheetOutput.FaqClicked)
        assertTrue("effects: $sent", AppHost.idle(10_000) { sent.size >= 2 })
        val phone = sent.filterIsInstance<NavigateToTorreDor>().single().input
        assertEquals(StringOrResValue.ResValue(R.string.support_simple_url), sent.filterIsInstance<LaunchHelpCenterAndFinish>().single().helpCenterUrl)

        val state = build(TorreDorViewModel::class.java, phone).viewState.value as TorreDorViewState
        assertEquals("tel:+15550100200", state.phoneNumber)
        val days = state.daySupportInfoList.associate { it.labelText to it.labelValue }
        assertEquals(StringOrResValue.StringValue("8:30 AM - 5:00 PM"), days["Monday"])
        assertEquals(StringOrResValue.ResValue(R.string.phone_support_closed_today), days["Sunday"])
    }

    @Test
    fun hoursAreMovedIntoTheUsersZoneAcrossMidnight() {
        val evening = LocalTimeRange(LocalTime.of(20, 0), LocalTime.of(23, 0))
        val schedule = Schedule(ZoneOffset.ofHours(-5), ZoneOffset.UTC, Locale.US, null, evening, null, null, null, null, null)
        assertEquals(emptyList<LocalTimeRange>(), schedule.getDayRanges(DayOfWeek.MONDAY))
        assertEquals(listOf(LocalTimeRange(LocalTime.of(1, 0), LocalTime.of(4, 0))), schedule.getDayRanges(DayOfWeek.TUESDAY))
    }

    @Test
    fun onLoadTheSheetOffersPhoneOnlyWithinTheBrandHoursAndThenOpensTheChatWhenAsked() {
        BackendServer.reset()
        SignedIn.user(account = false)
        runBlocking { SignedIn.component().createSupportHelper().submit() }
        fun loaded(input: ContactSupportCoordinatorInput, effects: Int): List<ViewStateMarker> {
            val vm = build(ContactSupportCoordinatorViewModel::class.java, input)
            val sent = effects(vm)
            vm.load(true)
            assertTrue("effects: $sent", AppHost.idle(10_000) { sent.size >= effects })
            return sent
        }
        // The brand's phone hours are 08:30-17:00, Monday to Friday, in the device's zone: closed at 20:00 on any day.
        val evening = atLocalHour(20) { loaded(ContactSupportCoordinatorInput("test", showChatOnOpen = true), 2) }
        assertEquals(NavigateToContactSupportBottomSheet(ContactSupportBottomSheetInput(true, false)), evening[0])
        assertTrue("effects: $evening", evening[1] is LaunchChatAndFinish)
        val (noon, weekday) = atLocalHour(12) { loaded(ContactSupportCoordinatorInput("test"), 1) to (ZonedDateTime.now().dayOfWeek < DayOfWeek.SATURDAY) }
        assertEquals(listOf(NavigateToContactSupportBottomSheet(ContactSupportBottomSheetInput(true, weekday))), noon)
    }

    @Test
    fun thePhoneDialogTellsWhetherSupportIsOpenAgainOnceHidden() = atLocalHour(12) {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone).dayOfWeek
        val opens = LocalTime.now(zone).plusSeconds(2)
        // Sunday first: today opens in two seconds, tomorrow all day.
        val ranges = arrayOfNulls<LocalTimeRange>(7)
        ranges[today.value % 7] = LocalTimeRange(opens, LocalTime.of(23, 59))
        ranges[today.plus(1).value % 7] = LocalTimeRange(LocalTime.MIDNIGHT, LocalTime.of(23, 59))
        val schedule = Schedule(zone, zone, Locale.US, ranges[0], ranges[1], ranges[2], ranges[3], ranges[4], ranges[5], ranges[6])
        val vm = build(TorreDorViewModel::class.java, TorreDorInput(schedule, "+1 555 010 0200"))
        fun state() = vm.viewState.value as TorreDorViewState
        assertFalse(state().isTorreDorAvailableNow)
        assertEquals(StringOrResValue.StringValue(DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(opens) + " - 11:59 PM"), state().todayRangeText)
        assertEquals(StringOrResValue.ResValue(R.string.phone_support_all_day), state().daySupportInfoList[today.plus(1).ordinal].labelValue)

        assertTrue(AppHost.idle(5_000) { LocalTime.now(zone) > opens })
        vm.onVisibilityChanged(false)
        assertTrue("still closed", AppHost.idle(5_000) { state().isTorreDorAvailableNow })
    }

    /** Runs [block] with the device's zone at the whole-hour offset where it is now [hour] o'clock. */
    private fun <T> atLocalHour(hour: Int, block: () -> T): T {
        val offset = (hour - ZonedDateTime.now(ZoneOffset.UTC).hour).let { if (it > 14) it - 24 else if (it < -12) it + 24 else it }
        val device = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
        try {
            return block()
        } finally {
            TimeZone.setDefault(device)
        }
    }
}
