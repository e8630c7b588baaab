package app

import android.app.Application
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.benefit.option.AccountNumbersAccess
import app.benefit.option.CashbackRewards
import app.benefit.option.ContactlessPayments
import app.benefit.option.ExpenseTracking
import app.benefit.option.FreeAtmOptions
import app.benefit.option.GalveMex
import app.benefit.option.GasCashBack
import app.benefit.option.SavingsGoal2
import app.benefit.option.TransferFunds
import app.mvi.BaseViewModel
import app.selmezo.SelmeZoViewModel
import app.withdraw.coordinator.WithdrawCoordinatorViewModel
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import com.alleria.home.impl.maintenance.ActiveMaintenanceCoordinatorActivity
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import java.math.BigDecimal
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.SignedIn.value

/** The numbers the code names reach resources of the type their use needs, with their own texts. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theErrorDialogShowsItsOwnTitleMessageAndOk() {
        ShadowChoreographer.setPaused(true)
        val input = ActiveMaintenanceCoordinatorInput(ZonedDateTime.now().plusHours(2), "m-1")
        val intent = Intent(context, ActiveMaintenanceCoordinatorActivity::class.java).putExtra("input_key", input)
        val host = AppHost.launch(ActiveMaintenanceCoordinatorActivity::class.java, intent)
        SimpleDialog.showErrorDialog(host.supportFragmentManager, "ids")
        val expected = listOf("Something went wrong", "We couldn't complete your request. Please try again.", "OK")
        var shown = emptyList<String>()
        assertTrue("dialog: $shown", AppHost.idle(5_000) {
            val dialog = (host.supportFragmentManager.findFragmentByTag("ids") as? SimpleDialog)?.dialog
            shown = dialog?.window?.decorView?.let { AppHost.texts(it) } ?: emptyList()
            shown.containsAll(expected)
        })
    }

    @Test
    fun accountOptionsNameADrawableAndTextsOfTheirOwn() {
        val options = listOf(
            CashbackRewards(), FreeAtmOptions.DEFAULT, ContactlessPayments(), GalveMex.DEFAULT, SavingsGoal2.DEFAULT,
            AccountNumbersAccess(), ExpenseTracking(), TransferFunds.DEFAULT, GasCashBack.DEFAULT,
        )
        val res = context.resources
        for (o in options) {
            assertEquals("$o icon", "drawable", res.getResourceTypeName(o.iconRes))
            assertTrue("$o icon", res.getDrawable(o.iconRes, null) != null)
            assertEquals("$o title", "string", res.getResourceTypeName(o.titleRes))
            assertEquals("$o description", "string", res.getResourceTypeName(o.descriptionRes))
        }
        assertEquals("Cash back rewards", res.getString(CashbackRewards().titleRes))
        assertEquals(options.size, options.map { res.getString(it.titleRes) }.toSet().size)
        assertEquals(options.size, options.map { res.getString(it.descriptionRes) }.toSet().size)
    }

    @Test
    fun theReissueAddressStepsShowTheirOwnTitlesAndButtons() {
        val res = context.resources
        fun texts(deliverable: Boolean, missingUnit: Boolean) =
            SelmeZoViewModel.stateFor(Address("1 Main St", null, "Springfield", "IL", "62701", null, null, deliverable, false, missingUnit), true, true)
                .let { s -> listOf(s.titleTextResourceId, s.primaryButtonDisplayStringId).map { res.getString(it) } }
        assertEquals(listOf("Confirm your shipping address", "Ship to this address"), texts(deliverable = true, missingUnit = false))
        assertEquals(listOf("We couldn't verify this address", "Use this address anyway"), texts(deliverable = false, missingUnit = false))
        assertEquals(
            listOf("Your address needs an apartment, suite or unit number", "Add apartment or unit"),
            texts(deliverable = false, missingUnit = true),
        )
    }

    @Test
    fun theWithdrawSuccessNamesTheAmountTheCardAndTheSpeed() {
        BackendServer.reset()
        SignedIn.user()
        val c = SignedIn.component()
        val (card, types) = runBlocking {
            c.walletAccountManager.get().getDefaultCardAccount().value() as CardAccount to
                c.walletAccountManager.get().getTransferTypes().value() as TransferTypes
        }
        val holder = WithdrawCoordinatorStateHolder(
            TransferType.DISBURSE_CARD_TRANSFER, BigDecimal.TEN, TabaPayCardInfo.CardExist("Visa", "1234"),
            types, card, null, null, 100_00, 1_99,
        )
        val vm = WithdrawCoordinatorViewModel(
            c.plaidConnectionsLoader.get(), c.boundMarker.get(), Dispatchers.Unconfined,
            SavedStateHandle(mapOf(BaseViewModel.STATE_HOLDER_KEY to holder)),
        )
        val (message, details) = runBlocking { vm.buildSuccessMessages() }
        assertEquals("\$98.01 is on its way to your Visa card ending in 1234.", message.resolveLabel(context))
        assertEquals("Transfers arrive in ${types.speedFor(TransferType.DISBURSE_CARD_TRANSFER)}.", details.resolveLabel(context))
    }
}
