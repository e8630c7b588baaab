/*
 * Shows a card account's numbers and bank details and lets the user copy each one to the
 * clipboard. View state from AccountNumbersViewModel is collected into the AccountNumbersScreen
 * composable, and user actions go back to the view model's handleAction. The view model replies
 * with effects in handleEffect: close effects become an output, and copy effects go to one
 * clipboard helper that adds a localized label, a toast on success and an error dialog on failure.
 * A passcode-verification launcher from the delegated ValviRixRegistrar is registered in onCreate,
 * using the injected arguments and the view model.
 */
package com.alleria.wallet.managefunds.impl.accountnumbers

import app.accountnumbers.AccountNumbersEffect
import app.accountnumbers.AccountNumbersViewModel
import app.accountnumbers.CloseClickedEffect
import app.accountnumbers.CopyAccountNumbers
import app.accountnumbers.CopyBankAddress
import app.accountnumbers.CopyBankName
import app.accountnumbers.CopyRoutingNumbers
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import clipboard.copyTextToClipboard
import app.navigation.sheet.ScreenContract
import app.passcode.PasscodeLauncherProvider
import app.passcode.ValviRixRegistrar
import com.alleria.wallet.managefunds.impl.R
import app.passcode.PasscodeVerificationArguments
import screens.AccountNumbersScreen
import app.comparisontable.ToastPresenter
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.BankPartner
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountNumbersFragment :
    Hilt_AccountNumbersFragment<AccountNumbersInput, AccountNumbersOutput>(ACCOUNT_NUMBERS_KEY),
    ScreenContract<AccountNumbersEffect, AccountNumbersViewModel>,
    PasscodeLauncherProvider by ValviRixRegistrar() {

    companion object {
        /**
         * Passed to the generated Hilt base class constructor as this screen's key.
         */
        const val ACCOUNT_NUMBERS_KEY = "account_numbers_key"
    }

    /**
     * Hilt injects fragment fields in onAttach, so this is set before onCreate reads it.
     */
    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    /**
     * Lazily created on first access and scoped to this fragment.
     */
    override val viewModel: AccountNumbersViewModel by viewModels()

    @Inject
    lateinit var toast: ToastPresenter

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes ScreenContent each time the view model emits a new state.
        val viewState by viewModel.viewState.collectAsState()
        AccountNumbersScreen(
            viewState,
            viewModel::handleAction,
        )
    }

    override fun handleEffect(effect: AccountNumbersEffect) {
        // Exhaustive over the five effect types; closing sends the same output as the system back
        // button.
        when (effect) {
            is CloseClickedEffect -> sendOutput(AccountNumbersOutput.CloseClicked)
            is CopyAccountNumbers -> copyAccountNumbers(effect.accountNumber)
            is CopyBankName -> copyBankName(effect.bankPartner)
            is CopyBankAddress -> copyBankAddress(effect.bankPartner)
            is CopyRoutingNumbers -> copyRoutingNumbers(effect.routingNumber)
        }
    }

    private fun copyAccountNumbers(accountNumber: String) {
        // Only the account-number copy logs an analytics event; the other copies are not tracked.
        eventTracker.trackEvent("wallet_account_number_copied")
        copyToClipboard(
            text = accountNumber,
            labelResId = R.string.wallet_manage_funds_account_number_screen_card_title,
        )
    }

    private fun copyBankAddress(bank: BankPartner) {
        copyToClipboard(
            text = bank.bankAddress.fullAddress,
            labelResId = R.string.wallet_manage_funds_destination_bank_address,
        )
    }

    private fun copyBankName(bank: BankPartner) {
        copyToClipboard(
            text = bank.bankName,
            labelResId = R.string.wallet_manage_funds_destination_bank_name,
        )
    }

    private fun copyRoutingNumbers(routingNumber: String) {
        copyToClipboard(
            text = routingNumber,
            labelResId = R.string.wallet_manage_funds_routing_number_screen_card_title,
        )
    }

    /**
     * Resolves the label resource to a string, then lets copyTextToClipboard choose between the
     * success toast and the error-dialog callback.
     */
    private fun copyToClipboard(
        text: String,
        labelResId: Int,
    ) {
        copyTextToClipboard(
            text = text,
            labelText = getString(labelResId),
            showToastOnCopy = { toast.showToast(requireContext(), it, null, false, 1) },
            showGeneralErrorDialog = ::showGeneralErrorDialog,
        )
    }

    fun showGeneralErrorDialog() {
        // The dialog goes on the child fragment manager under a fixed tag, so it stays with this
        // fragment.
        SimpleDialog.showErrorDialog(fragmentManager = childFragmentManager, tag = "AccountNumbersFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the launcher in the property supplied by the PasscodeLauncherProvider delegate,
        // tying verification results to the view model.
        valviRixLauncher =
            registerForPasscodeVerification(passcodeVerificationArguments, viewModel)
    }

    override fun onSystemBackClick() {
        sendOutput(AccountNumbersOutput.CloseClicked)
    }
}
