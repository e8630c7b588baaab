package com.alleria.wallet.directdeposit.impl.coordinator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.signature.impl.HandleAcceptClick
import com.alleria.signature.impl.SignatureFragment
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragmentTest
import directdeposit.DirectDepositNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.tapText

/**
 * The wallet's direct-deposit entry opens the flow; a user with a workplace starts on the account's numbers to give the employer;
 * the signed form sent to the employer goes out with the payroll e-mail the user gives; a user whose organization's payroll
 * has a direct-deposit log-in goes from the takeover to the e-mail step with no choices.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDepositCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Test
    fun directDepositOpensAtThePrimer() {
        BackendServer.reset()
        SignedIn.user()
        val account = kotlinx.coroutines.runBlocking { SignedIn.component().walletAccountManager.get().getDefaultCardAccount() }
            .let { with(SignedIn) { it.value() } } as com.alleria.models.api.wallet.CardAccount
        DirectDepositNavigator().navigateToDirectDeposit(Robolectric.buildActivity(Activity::class.java).setup().get(), null, account, false)
        val flow = AppHost.launch(DirectDepositCoordinatorActivity::class.java, AppHost.nextStarted()!!)
        assertTrue("direct deposit: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Copy routing number" in AppHost.texts(flow) })
    }

    @Test
    fun theFormGoesOutWithThePayrollEmail() {
        val flow = DirectDepositShareFragmentTest.toShareScreen()
        // The screen's main action (its label is the share button's) opens the choices: share, or send to the employer.
        tapLast(flow, "Share form")
        assertTrue("choices: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Send the form to my employer" in AppHost.texts(flow) })
        tapText(flow, "Send the form to my employer")
        sendsTheFormTo(flow, "payroll@acme.test")
    }

    @Test
    fun aPayrollLoginUserGoesFromTheTakeoverToTheEmailStep() {
        BackendServer.reset()
        android.provider.Settings.Global.putFloat(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        // The stand-in's Harbor Bistro has a payroll log-in for direct deposit.
        SignedIn.user(location = BackendServer.locations().first { "Pier 9" in it }.substringAfter("/").substringBefore(" "))
        val account = kotlinx.coroutines.runBlocking { SignedIn.component().walletAccountManager.get().getDefaultCardAccount() }
            .let { with(SignedIn) { it.value() } } as com.alleria.models.api.wallet.CardAccount
        // Card activation shows the takeover over itself once a new account's card is active.
        val host = AppHost.launch(CardActivationCoordinatorActivity::class.java, Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CardActivationCoordinatorActivity::class.java)
            .putExtra("input_key", CardActivationCoordinatorInput(CardActivationType.Instant(InstantCardFlowType.AttachToAccount()))))
        DirectDepositNavigator().navigateToDirectDepositTakeOverTransferStep(host.supportFragmentManager, account)
        val setUp = host.getString(R.string.direct_deposit_take_over_button, host.getString(R.string.branch_account))
        assertTrue("takeover: ${AppHost.texts(host)}", AppHost.idle(10_000) { setUp in AppHost.texts(host) })
        tapText(host, setUp)
        var intent: Intent? = null
        assertTrue("direct deposit not started", AppHost.idle(10_000) {
            intent = generateSequence { AppHost.nextStarted() }.firstOrNull { it.component?.className == DirectDepositCoordinatorActivity::class.java.name }
            intent != null
        })
        val flow = AppHost.launch(DirectDepositCoordinatorActivity::class.java, intent)
        assertTrue("signature: ${AppHost.texts(flow)}", AppHost.idle(10_000) { flow.supportFragmentManager.fragments.any { it is SignatureFragment } })
        (flow.supportFragmentManager.fragments.first { it is SignatureFragment } as SignatureFragment).viewModel
            .handleAction(HandleAcceptClick(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)))
        assertTrue("share screen: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Share form" in AppHost.texts(flow) })
        tapLast(flow, "Share form")
        sendsTheFormTo(flow, "payroll@harbor.test")
    }

    /** On the e-mail step (reached with no choices on screen), sends the form to [email]: the server holds it. */
    private fun sendsTheFormTo(flow: DirectDepositCoordinatorActivity, email: String) {
        val step = flow.getString(R.string.direct_deposit_email_description)
        assertTrue("e-mail step: ${AppHost.texts(flow)}", AppHost.idle(10_000) { step in AppHost.texts(flow) })
        assertTrue("choices still shown", "Send the form to my employer" !in AppHost.texts(flow))
        typeInto(flow, email)
        tapText(flow, flow.getString(R.string.direct_deposit_cta_button_already_has_payroll))
        assertTrue("flow not finished", AppHost.idle(10_000) { flow.isFinishing })
        val location = SignedIn.component().locationRepository.get().getPreferences().locationId
        val form = kotlinx.coroutines.runBlocking { SignedIn.component().walletAccountManager.get().getLatestDirectDepositForm(location) }
        assertEquals(email, (with(SignedIn) { form.value() } as app.wallet4.LatestDirectDepositForm).emailSentTo)
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Clicks the last clickable node whose text is [text]. */
    private fun tapLast(activity: Activity, text: String) {
        roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the screen's text field, as the keyboard does. */
    private fun typeInto(activity: Activity, text: String) {
        roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.idle()
    }
}
