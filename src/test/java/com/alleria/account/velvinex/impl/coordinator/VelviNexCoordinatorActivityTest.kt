package com.alleria.account.velvinex.impl.coordinator

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.alleria.account.AccountTestUser
import com.alleria.account.velvinex.impl.controls.VelviNexContent
import com.alleria.account.velvinex.impl.controls.VelviNexFragment
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import velvinex.VelviNexNavigator

/**
 * The notification settings, opened by the app's navigator, show a new user's registrations and save a toggle; while a
 * change is being saved a loader covers the switches.
 */
@RunWith(RobolectricTestRunner::class)
class VelviNexCoordinatorActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Before
    fun setUp() = BackendServer.reset()

    @Test
    fun showsAndSavesNotificationSettings() {
        val userId = AccountTestUser.signUp()
        val manager = AccountTestUser.component().typeMarker.get().notificationsManager
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VelviNexNavigator().navigateToVelviNex(host)
        val intent = AppHost.nextStarted()!!
        assertEquals(VelviNexCoordinatorActivity::class.java.name, intent.component?.className)
        val activity = AppHost.launch(VelviNexCoordinatorActivity::class.java, intent)

        // A new user has the registrations of sign-up.
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(10_000) { AppHost.texts(activity).containsAll(listOf("Declined transactions", "Deposits", "Purchases")) })

        // Switch purchases off: the screen saves it on the server.
        val purchases = toggles(activity).last()
        purchases.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle(10_000) {
            runBlocking { !(manager.fetchRegistrations(userId) as Success).value.first { it.notificationKey == "purchase" }.enabled }
        }
        val saved = runBlocking { (manager.fetchRegistrations(userId) as Success).value.associate { it.notificationKey to it.enabled } }
        assertEquals(mapOf("declined" to true, "payout" to true, "purchase" to false), saved)
    }

    @Test
    fun aSettingBeingSavedCoversTheSwitchesWithALoader() {
        val userId = AccountTestUser.signUp()
        val manager = AccountTestUser.component().typeMarker.get().notificationsManager
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        VelviNexNavigator().navigateToVelviNex(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = AppHost.launch(VelviNexCoordinatorActivity::class.java, AppHost.nextStarted())
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(10_000) { toggles(activity).size == 3 })

        // The screen's state while a change is being saved; its loader is an endless animation, so frames are drawn
        // only when asked for.
        ShadowChoreographer.setPaused(true)
        val viewModel = activity.supportFragmentManager.fragments.filterIsInstance<VelviNexFragment>().single().viewModel
        viewModel._viewState.value = VelviNexContent((viewModel.viewState.value as VelviNexContent).notificationSettings as List<*>, true)
        AppHost.idle()
        assertTrue("no loader", nodes(activity, SemanticsProperties.ProgressBarRangeInfo).isNotEmpty())
        // A tap on the purchases switch changes nothing meanwhile.
        val at = toggles(activity).last().boundsInWindow.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0))
        }
        AppHost.idle(2_000) { false }
        assertTrue(runBlocking { (manager.fetchRegistrations(userId) as Success).value.first { it.notificationKey == "purchase" }.enabled })
    }

    /** The switches on screen (nodes with a toggle state), in order. */
    private fun toggles(activity: Activity): List<SemanticsNode> = nodes(activity, SemanticsProperties.ToggleableState)

    /** The nodes on screen that hold [key], in order. */
    private fun nodes(activity: Activity, key: SemanticsPropertyKey<*>): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            if (n.config.getOrNull(key) != null) out += n
            n.children.forEach { walk(it) }
        }
        fun views(v: android.view.View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { views(v.getChildAt(it)) }
        }
        views(activity.window.decorView)
        return out
    }
}
