package com.alleria.wallet.card.impl.welravo.coordinator

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.alleria.wallet.WalletTestUser
import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHost

/** The debit-card entry flow (as WalletCardNavigator.launchCards starts it) links the card the user enters and ends as succeeded. */
@RunWith(RobolectricTestRunner::class)
class WelraVoCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun linksEnteredCard() {
        WalletTestUser.withWallet()
        val intent = Intent(ApplicationProvider.getApplicationContext(), WelraVoCoordinatorActivity::class.java)
        val activity = AppHost.launch(WelraVoCoordinatorActivity::class.java, intent)
        AppHost.idle(5_000) { AppHost.texts(activity).contains("Card number") }
        val fields = nodes(activity).filter { it.config.contains(SemanticsActions.SetText) }
        val values = listOf("4111111111111111", "1229", "123", "1200 Commerce St", "Dallas", "TX", "75202")
        assertEquals(AppHost.texts(activity).toString(), values.size, fields.size)
        fields.zip(values).forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); AppHost.idle() }
        val button = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Continue" } == true && n.config.contains(SemanticsActions.OnClick) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(8_000) { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(WelraVoCoordinatorOutput.Succeeded, shadowOf(activity).resultIntent.getParcelableExtra<android.os.Parcelable>("output_key"))
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun roots(v: android.view.View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }
}
