package com.alleria.wallet.card.impl.cardcontrols

import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alleria.wallet.WalletTestUser
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** The card controls sheet, shown as the wallet shows it (CoordinatorFragment.navigateToDialog), masks the card number, locks the card once the user confirms and unlocks it from the "Card locked" dialog. */
@RunWith(RobolectricTestRunner::class)
class CardControlsBottomSheetFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    /** Stands in for the wallet's @AndroidEntryPoint host activity. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        private val manager by lazy { app.di2.ActivityComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
    }

    @Test
    fun locksCardAfterConfirmation() {
        val account = WalletTestUser.withWallet()
        val host = AppHost.launch(Host::class.java)
        val sheet = CardControlsBottomSheetFragment()
        sheet.arguments = bundleOf("input_key" to CardControlsBottomSheetInput(account, null, false, false, false))
        sheet.show(host.supportFragmentManager.beginTransaction().addToBackStack("CardControlsBottomSheetFragment"), "CardControlsBottomSheetFragment")
        val last4 = account.cards.first().lastFour
        val expected = listOf("••• $last4", "Lock card")
        AppHost.idle(5_000) { sheet.dialog != null && AppHost.texts(sheet.requireDialog().window!!.decorView).containsAll(expected) }
        val texts = AppHost.texts(sheet.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(expected))

        // Locking asks first; once confirmed, the card is suspended on the server.
        assertTrue(click(sheet.requireDialog().window!!.decorView) { it.config.contains(SemanticsProperties.ToggleableState) })
        var confirm: android.view.View? = null
        AppHost.idle(3_000) { sheet.childFragmentManager.fragments.firstOrNull()?.let { (it as? DialogFragment)?.dialog?.window?.decorView }?.also { confirm = it } != null }
        val action = host.getString(com.alleria.wallet.card.impl.R.string.card_lock_confirmation_action)
        assertTrue(AppHost.texts(confirm!!).toString(), click(confirm!!) { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(action, ignoreCase = true) } == true } || clickView(confirm!!, action))
        val component = (androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>() as com.alleria.branch.BranchApplication).generatedComponent() as app.di.WalletWidgetComponent
        fun serverState() = kotlinx.coroutines.runBlocking { component.walletAccountManager.get().getCard(account.cards.first().id) }
            .let { ((it as? com.alleria.networking.api.models.Success<*>)?.value as? com.alleria.models.api.wallet.Card)?.cardState }
        assertTrue(AppHost.idle(5_000) { serverState() == com.alleria.models.api.wallet.CardState.SUSPENDED })

        // The "Card locked" dialog that follows unlocks the card from its secondary button.
        val unlock = host.getString(com.alleria.wallet.card.impl.R.string.card_locked_secondary_action)
        var locked: android.view.View? = null
        assertTrue(AppHost.idle(5_000) {
            sheet.childFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
                .firstOrNull { v -> AppHost.texts(v).any { it.equals(unlock, ignoreCase = true) } }?.also { locked = it } != null
        })
        assertTrue(click(locked!!) { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(unlock, ignoreCase = true) } == true } || clickView(locked!!, unlock))
        assertTrue(AppHost.idle(5_000) { serverState() == com.alleria.models.api.wallet.CardState.ACTIVE })
    }

    /** Clicks the first Compose node matching [match] (merged tree) under [view]. */
    private fun click(view: android.view.View, match: (SemanticsNode) -> Boolean): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? = if (match(n) && n.config.contains(SemanticsActions.OnClick)) n else n.children.firstNotNullOfOrNull { find(it) }
        fun roots(v: android.view.View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val node = roots(view).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) } ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
        return true
    }

    private fun clickView(view: android.view.View, text: String): Boolean = when {
        view is android.widget.TextView && view.text.toString().equals(text, ignoreCase = true) -> { view.performClick(); AppHost.idle(); true }
        view is android.view.ViewGroup -> (0 until view.childCount).any { clickView(view.getChildAt(it), text) }
        else -> false
    }
}
