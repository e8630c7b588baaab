package com.alleria.wallet.cardactivation.impl.coordinator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.alleria.models.api.wallet.Card
import com.alleria.networking.api.models.Success
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.scanner.impl.barcodescanner.HandleBarcodeScan
import com.alleria.wallet.WalletTestUser
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.tapText

/**
 * Instant-card activation (as CardActivationNavigator starts it) opens on the barcode scanner with a
 * manual-entry way out; a scanned card is attached, gets its PIN through the card processor's PIN widget and the
 * flow ends after the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class CardActivationCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private fun start(): CardActivationCoordinatorActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CardActivationCoordinatorActivity::class.java)
            .putExtra("input_key", CardActivationCoordinatorInput(CardActivationType.Instant(InstantCardFlowType.AttachToAccount())))
        return AppHost.launch(CardActivationCoordinatorActivity::class.java, intent)
    }

    @Test
    fun opensOnScanner() {
        val activity = start()
        val expected = listOf("Activate your card", "Enter the card number instead")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }

    @Test
    fun scannedCardGetsItsPinAndTheFlowEnds() {
        WalletTestUser.withWallet()
        val barcode = BackendServer.stockInstantCard("Casey Morgan")
        // The set-PIN screen's endless progress indicator: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        val activity = start()
        // The camera's detection of the card's barcode, as the scanner's analyzer hands it to its view model.
        lateinit var scanner: BarcodeScannerFragment
        assertTrue(AppHost.idle(5_000) { fragments(activity.supportFragmentManager).filterIsInstance<BarcodeScannerFragment>().firstOrNull()?.also { scanner = it } != null })
        scanner.viewModel.handleAction(HandleBarcodeScan(barcode))

        // The card is attached and the set-PIN screen opens the card processor's PIN widget.
        var web: WebView? = null
        assertTrue("PIN widget", AppHost.idle(10_000) { web = webView(activity.window.decorView); web?.url != null })
        val page = web!!.url!!
        val client = web!!.webViewClient
        val form = http(page, null)
        client.onPageStarted(web!!, page, null)
        client.onPageFinished(web!!, page)
        // The user types the PIN twice and sends the form; the widget goes on to the app's success address.
        val action = Regex("action=\"([^\"]+)\"").find(form.second)!!.groupValues[1].replace("&amp;", "&")
        val done = http(URI(page).resolve(action).toString(), "pin=2580&pin_confirm=2580")
        assertEquals(302, done.first)
        client.onPageStarted(web!!, done.third!!, null)

        val card = runBlocking { (SignedIn.component().walletAccountManager.get().getDefaultCardAccount() as Success<*>).value as com.alleria.models.api.wallet.CardAccount }
            .cards.single { it.isPhysical && it.cardState == com.alleria.models.api.wallet.CardState.ACTIVE }
        assertTrue("the card's PIN is set", serverCard(card.id).pinSet)
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(5_000) { AppHost.texts(activity).contains("Your card is active") })
        tapText(activity, "Done")
        assertTrue("the flow ends", AppHost.idle(5_000) { activity.isFinishing })
    }

    private fun serverCard(id: String): Card = runBlocking { (SignedIn.component().walletAccountManager.get().getCard(id) as Success<*>).value as Card }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    /** The browser's request: GET, or POST of a form [body]; answers the status, the page and the redirect's address. */
    private fun http(url: String, body: String?): Triple<Int, String, String?> {
        val c = java.net.URL(url).openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = c.responseCode
        val text = (if (status < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
        return Triple(status, text, c.getHeaderField("Location"))
    }
}
