package app.support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.di.viewModelIndex
import app.support.nav.ContactSupportCoordinatorViewModel
import app.support.nav.LaunchHelpCenterAndFinish
import app.support.nav.NavigateToTorreDor
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.support.impl.R
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/** support-zendesk rules: the support sheet's phone and FAQ branches, and the phone hours shown in the user's zone. */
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
}
