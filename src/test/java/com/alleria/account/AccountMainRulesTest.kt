package com.alleria.account

import account.main.coordinator.AccountCoordinator
import account.main.coordinator.HandleAccountMainOutput
import account.main.coordinator.NavigateToEditProfile
import account.main.coordinator.ShowErrorDialog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewStateMarker
import app.di.ViewModelBuilder
import app.mvi.BaseViewModel
import app.passcode3.PasscodeSettingsViewModel
import app.passcode3.SetPasscodeEnabled
import com.alleria.account.core.impl.main.AccountMainOutput
import com.alleria.account.core.impl.main.AccountMainPresentationElement
import com.alleria.account.core.impl.main.AccountMainViewModel
import com.alleria.account.core.impl.main.HideFullScreenLoaderAndRefreshNotifications
import com.alleria.networking.api.models.Success
import com.alleria.account.velvinex.impl.NotificationSetting.Declines
import com.alleria.account.velvinex.impl.NotificationSetting.Deposits
import com.alleria.account.velvinex.impl.NotificationSetting.Purchases
import java.util.Collections
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost

/**
 * account-main rules: the profile's passcode gate and its e-mail gate on the phone change, the passcode-on-launch setting and the tab's profile load,
 * the workplaces' removal, the notification settings, with the server up and down.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMainRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHost.backend() }
    }

    @Before fun setUp() = BackendServer.reset()

    /** Builds view model [index] the way the screens' factory does, over the app's component. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> viewModel(index: Int): T = ViewModelBuilder(AccountTestUser.component(), SavedStateHandle(), index) as T

    private fun effects(vm: BaseViewModel<*, *>): MutableList<ViewStateMarker> =
        Collections.synchronizedList(mutableListOf<ViewStateMarker>()).also { list ->
            vm.viewModelScope.launch { vm.effect.collect { list += it } }
        }

    @Test
    fun editingTheProfileOpensItWithoutPasscodeAndShowsTheErrorWhenTheServerFails() {
        AccountTestUser.signUp()
        val coordinator: AccountCoordinator = viewModel(0)
        val out = effects(coordinator)
        coordinator.dispatchOutput(HandleAccountMainOutput(AccountMainOutput.EditProfileClicked(null)))
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is NavigateToEditProfile)

        out.clear()
        BackendServer.expireAllSessions()
        coordinator.dispatchOutput(HandleAccountMainOutput(AccountMainOutput.EditProfileClicked(null)))
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is ShowErrorDialog)
    }

    @Test
    fun thePasscodeOnLaunchChangesOnlyWhenTheServerTakesIt() {
        val userId = AccountTestUser.signUp()
        val vm: PasscodeSettingsViewModel = viewModel(76)
        val out = effects(vm)
        vm.dispatch(SetPasscodeEnabled(true))
        assertTrue(AppHost.idle(10_000) { vm.viewState.value.let { it.isOnLaunchLockEnabled && !it.isLoading } })
        val onServer = runBlocking { AccountTestUser.component().v2UsersManager.get().getUserSettings(userId) }
        assertTrue("$onServer", (onServer as Success).value.isLaunchLockEnabled)

        BackendServer.expireAllSessions()
        vm.dispatch(SetPasscodeEnabled(false))
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is app.passcode3.ShowErrorDialog)
        assertTrue("the refused change is not shown", AppHost.idle(10_000) { vm.viewState.value.let { it.isOnLaunchLockEnabled && !it.isLoading } })
    }

    @Test
    fun theTabHidesItsLoaderEvenWhenTheProfileCannotBeLoaded() {
        AccountTestUser.signUp()
        BackendServer.expireAllSessions()
        val vm: AccountMainViewModel = viewModel(2)
        val out = effects(vm)
        vm.load(true)
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is HideFullScreenLoaderAndRefreshNotifications)
        val header = vm.viewState.value.elements.first() as AccountMainPresentationElement.Header
        assertEquals("", header.name)
        assertFalse(vm.viewState.value.isEmailVerified)
    }

    @Test
    fun notificationSettingsListTheKnownKindsInOrderAndKeepARefusedChangeOff() {
        val userId = AccountTestUser.signUp()
        val registrations = AccountTestUser.component().typeMarker.get().notificationsManager
        runBlocking {
            for ((key, on) in listOf("purchase" to true, "payout" to false, "declined" to true, "sms" to true)) {
                assertTrue(registrations.updateRegistration(userId, key, on) is Success)
            }
        }
        val vm: com.alleria.account.velvinex.impl.controls.VelviNexViewModel = viewModel(72)
        val out = effects(vm)
        val shown = { (vm.viewState.value as? com.alleria.account.velvinex.impl.controls.VelviNexContent)?.takeIf { !it.showLoadingOverlay }?.notificationSettings as List<*>? }
        vm.onVisibilityChanged(true)
        assertTrue(AppHost.idle(10_000) { shown() != null })
        assertEquals(listOf(Declines(true), Deposits(false), Purchases(true)), shown())

        BackendServer.expireAllSessions()
        vm.handleAction(com.alleria.account.velvinex.impl.controls.SettingChangeAction("payout", true))
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is com.alleria.account.velvinex.impl.controls.ShowErrorDialog)
        // The error dialog closes the screen; the refused change is not kept.
        assertEquals(Deposits(false), vm.currentState().notificationSettings[1])
    }

    @Test
    fun removingAWorkplaceTheServerRefusesShowsItsErrorAndRemovingTheOnlyOneAsksForANewOne() {
        val userId = AccountTestUser.signUp()
        val mine = runBlocking { AccountTestUser.component().locationsLoader.get().loadLocations(userId, false, false) }
        val only = ((mine as Success).value as List<*>).single() as com.alleria.models.api.location.Location
        val vm: com.alleria.account.core.impl.workplaces.WorkplacesViewModel =
            ViewModelBuilder(AccountTestUser.component(), SavedStateHandle(mapOf("input_key" to com.alleria.account.core.impl.workplaces.WorkplacesInput(listOf(only)))), 119)
                as com.alleria.account.core.impl.workplaces.WorkplacesViewModel
        val out = effects(vm)

        // A workplace the user is not linked to: the server answers 404.
        val other = BackendServer.locations().first { !it.contains(only.id) }.substringAfter('/').substringBefore(' ')
        vm.handleAction(com.alleria.account.core.impl.workplaces.HandleDeleteWorkplace(only.copy(id = other)))
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is com.alleria.account.core.impl.workplaces.ShowErrorDialog)
        assertFalse(vm.viewState.value.isLoading)

        out.clear()
        vm.handleAction(com.alleria.account.core.impl.workplaces.HandleDeleteWorkplace(only))
        assertTrue("effects: $out", AppHost.idle(10_000) { out.size >= 2 })
        assertEquals(com.alleria.account.core.impl.workplaces.AddWorkplace(true, true), out[0])
        assertTrue("$out", out[1] is com.alleria.account.core.impl.workplaces.ShowSuccessToast)
    }

    @Test
    fun removingTheCurrentWorkplaceMakesTheNextOneCurrentThoughTheScreenClosesAtOnce() {
        val userId = AccountTestUser.signUp()
        val austin = BackendServer.locations().first { it.contains("Austin Depot") }.substringAfter('/').substringBefore(' ')
        BackendServer.setLocationLogin(austin, userId, "casey", "secret")
        val login = java.net.URL(BackendServer.url() + "location_login").openConnection() as java.net.HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"location_id":"$austin","username":"casey","password":"secret"}""".toByteArray()) }
        assertTrue(login.responseCode in 200..299)
        val mine = runBlocking { AccountTestUser.component().locationsLoader.get().loadLocations(userId, false, false) }
        val workplaces = ((mine as Success).value as List<*>).map { it as com.alleria.models.api.location.Location }
        val dallas = workplaces.first { it.id != austin }
        val store = AccountTestUser.component().locationRepository.get()
        runBlocking { store.updatePreferences { it.copy(locationId = dallas.id, locationName = dallas.name) } }
        val vm = ViewModelBuilder(AccountTestUser.component(), SavedStateHandle(mapOf("input_key" to com.alleria.account.core.impl.workplaces.WorkplacesInput(workplaces))), 119)
            as com.alleria.account.core.impl.workplaces.WorkplacesViewModel
        // The output closes the screen, which clears its view model.
        vm.viewModelScope.launch { vm.effect.first { it is com.alleria.account.core.impl.workplaces.SendOutput }; vm.viewModelScope.cancel() }

        vm.handleAction(com.alleria.account.core.impl.workplaces.HandleDeleteWorkplace(dallas))
        assertTrue("current: ${store.getLocationId()}", AppHost.idle(10_000) { store.getLocationId() == austin })
    }

    @Test
    fun thePhoneChangeOpensOnlyOnceTheEmailIsVerified() {
        AccountTestUser.signUp()
        AccountTestUser.openWallet()
        val vm: app.account.profile.EditProfileViewModel =
            ViewModelBuilder(AccountTestUser.component(), SavedStateHandle(mapOf("input_key" to com.alleria.account.core.impl.profile.EditProfileInput())), 53)
                as app.account.profile.EditProfileViewModel
        val out = effects(vm)
        val state = { vm.viewState.value }
        vm.load(true)
        assertTrue("${state()}", AppHost.idle(10_000) { state().name == "Casey Morgan" && !state().isFullScreenLoaderVisible })

        // The phone row: an unverified e-mail gets the verify-email sheet instead of the flow.
        vm.dispatchAction(app.account.profile.RetryLoad)
        assertTrue("${state()}", AppHost.idle(5_000) { state().showBottomSheet })
        assertEquals(app.account.profile.BottomSheetType.VERIFY_EMAIL, state().bottomSheetType)
        assertTrue("$out", out.isEmpty())

        // The sheet's button sends the verification e-mail; its link verifies the address.
        vm.dispatchAction(app.account.profile.SendEmailVerification("casey.morgan@acme.test"))
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is app.account.profile.ShowEmailVerificationSent)
        val link = java.net.URL(BackendServer.url() + "email/verify?token=" + BackendServer.lastEmailTokenFor("casey.morgan@acme.test"))
        assertTrue((link.openConnection() as java.net.HttpURLConnection).responseCode in 200..299)

        out.clear()
        vm.dispatchAction(app.account.profile.FetchDataState(false))
        assertTrue("${state()}", AppHost.idle(10_000) { state().isVerified })
        vm.dispatchAction(app.account.profile.RetryLoad)
        assertTrue("effects: $out", AppHost.idle(10_000) { out.isNotEmpty() })
        assertTrue("$out", out.single() is app.account.profile.NavigateToUpdatePhone)
        assertEquals("the stored phone", AccountTestUser.PHONE, (out.single() as app.account.profile.NavigateToUpdatePhone).userPhone)
    }
}
