package com.alleria.support.impl.coordinator

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import support.ContactSupportNavigator
import testing.AppHost
import testing.SignedIn

/** Job 50: "contact support" opens the support sheet (chat, phone, help centre). */
@RunWith(RobolectricTestRunner::class)
class ContactSupportCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Test
    fun contactSupportShowsTheSupportSheet() {
        BackendServer.reset()
        SignedIn.user(account = false)
        ContactSupportNavigator().openContactSupport(Robolectric.buildActivity(Activity::class.java).setup().get(), "test")
        val support = AppHost.launch(ContactSupportCoordinatorActivity::class.java, AppHost.nextStarted()!!)
        var sheet: DialogFragment? = null
        assertTrue("no support sheet", AppHost.idle(10_000) {
            sheet = support.supportFragmentManager.fragments.filterIsInstance<ContactSupportBottomSheetFragment>().firstOrNull()
            sheet?.dialog != null
        })
        val texts = { AppHost.texts(sheet!!.requireDialog().window!!.decorView) }
        assertTrue("sheet: ${texts()}", AppHost.idle(5_000) { texts().size >= 2 })
    }
}
