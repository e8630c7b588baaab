package com.alleria.deeplink.impl

import android.content.Intent
import android.net.Uri
import com.alleria.branch.AlleRiaLaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** Job 3: a deep link to a signed-in screen, opened without a session, goes back to the launcher with a log-in message. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkDispatchActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun privateLinkSignedOutAsksForLogin() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://screens/wallet/add-funds"))
        val dispatch = AppHost.launch(DeepLinkDispatchActivity::class.java, link)
        var next: Intent? = null
        assertTrue(AppHost.idle(3_000) { AppHost.nextStarted()?.also { next = it } != null })
        assertEquals(AlleRiaLaunchActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.extras!!.get("extra_dialog_content").toString().contains("Please log in to continue."))
        assertTrue(dispatch.isFinishing)
    }
}
