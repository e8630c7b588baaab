package com.alleria.account.statements.impl.coordinator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.alleria.account.AccountTestUser
import com.alleria.account.statements.impl.create.CreateStatementFragment
import com.alleria.account.statements.impl.create.EndDateChanged
import com.alleria.account.statements.impl.create.StartDateChanged
import com.alleria.account.statements.impl.create.handleEvent
import java.io.FileOutputStream
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import server.BackendServer
import testing.AppHost
import testing.tapText

/** The statements, opened by the app's navigator, create a statement, show it, and download and share it as a PDF. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StatementsCoordinatorActivityTest.PrintingWebView::class])
class StatementsCoordinatorActivityTest {

    /** The host's WebView has no Chromium to print with: its print adapter writes the loaded page as the document. */
    @Implements(WebView::class)
    class PrintingWebView : ShadowWebView() {
        @Implementation
        protected fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
            override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) =
                callback.onLayoutFinished(PrintDocumentInfo.Builder(name).build(), true)

            override fun onWrite(pages: Array<out PageRange>?, fd: ParcelFileDescriptor, cancel: CancellationSignal?, callback: WriteResultCallback) {
                FileOutputStream(fd.fileDescriptor).write(lastLoadDataWithBaseURL.data.toByteArray())
                callback.onWriteFinished(pages)
            }
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Before
    fun setUp() = BackendServer.reset()

    /** FileProvider keeps each authority's roots in a static cache, which would outlive this test's application (its data directory). */
    @After
    fun forgetFileRoots() = synchronized(FileProvider::class.java) {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun createsDownloadsAndSharesAStatement() {
        val userId = AccountTestUser.signUp()
        AccountTestUser.openWallet()
        BackendServer.deposit(userId, 12_345, "Payroll")

        // The statement's spinner is an endless animation: frames are drawn only when asked for.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        statements.StatementsNavigator().navigateToStatements(host, null, false, false, false)
        val intent = AppHost.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val activity = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent) as androidx.fragment.app.FragmentActivity
        val fragments = { activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } }
        assertTrue(fragments().toString(), AppHost.idle(10_000) { "StatementsListFragment" in fragments() && "Create" in AppHost.texts(activity) })

        // Create: the date pickers set the range of the last week, the button makes the statement.
        tapText(activity, "Create")
        assertTrue(fragments().toString(), AppHost.idle(5_000) { "CreateStatementFragment" in fragments() })
        val create = activity.supportFragmentManager.fragments.filterIsInstance<CreateStatementFragment>().single().viewModel
        create.viewModelScope.launch { create.handleEvent(StartDateChanged(LocalDate.now().minusDays(7))); create.handleEvent(EndDateChanged(LocalDate.now())) }
        AppHost.idle()
        tapText(activity, "Create")

        // The statement shows; once its page is printed to a PDF, Download shares that file.
        val webView = { activity.window.decorView.webViews().firstOrNull() }
        assertTrue(fragments().toString(), AppHost.idle(10_000) { webView() != null })
        shadowOf(webView()!!).webViewClient.onPageFinished(webView()!!, null)
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(10_000) { "Download" in AppHost.texts(activity) })
        tapText(activity, "Download")
        var chooser: Intent? = null
        assertTrue(AppHost.idle(5_000) { AppHost.nextStarted()?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val uri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.branchmessenger.fileprovider", uri.authority)
        val pdf = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue("the shared statement", String(pdf).contains("Payroll"))
    }

    private fun android.view.View.webViews(): List<android.webkit.WebView> = when (this) {
        is android.webkit.WebView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }
}
