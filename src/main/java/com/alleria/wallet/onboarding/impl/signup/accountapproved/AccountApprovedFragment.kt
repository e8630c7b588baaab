/*
 * Shows a fixed account-approved screen whose texts all come from string resources, with a
 * calendar icon, a label that opens contact support and a primary button that emits
 * ContinueClicked. The only input, showClose, decides through closeIfNecessary whether there is a
 * close path at all. It controls both the top-bar close action and whether system back emits
 * CloseClicked, since both paths use the same lambda.
 */
package com.alleria.wallet.onboarding.impl.signup.accountapproved

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import support.ContactSupportNavigator
import app.ui5.AlreadyActiveScreen as GenericScreen
import com.alleria.wallet.onboarding.impl.R
import util.takeIfTrue

/**
 * Fragment that displays the UI for the account approval screen.
 */
@AndroidEntryPoint
internal class AccountApprovedFragment :
Hilt_AccountApprovedFragment<AccountApprovedInput, AccountApprovedOutput>(
    "account_approved_key"
) {

    companion object {
        const val ACCOUNT_APPROVED_KEY = "account_approved_key"
    }

    /**
     * Injected by Hilt and used only by the label click, which passes this fragment's name as the
     * caller.
     */
    @Inject lateinit var contactSupportNavigator: ContactSupportNavigator

    @Composable
    override fun ScreenContent() {
        GenericScreen(
            getString(R.string.account_approved_header),
            getString(2131951674)
        ) {
            setTopBar(endAction = closeIfNecessary())
            headerIcon = R.drawable.ic_calendar
            setInputText(getString(R.string.account_approved_body), false)
            bodyText = getString(2131951676)
            // Opens contact support when the hint button is clicked.
            setLabel(getString(2131952116)) {
                contactSupportNavigator.launch(
                    context = requireContext(),
                    caller = "AccountApprovedFragment"
                )
            }
            setPrimaryButton(
                text = getString(R.string.account_approved_button),
                onClick = { sendOutput(AccountApprovedOutput.ContinueClicked) }
            )
        }
    }

    /**
     * Returns the close action if the "showClose" input is true, otherwise null.
     */
    private fun closeIfNecessary(): (() -> Unit)? = input.showClose.takeIfTrue {
        sendOutput(AccountApprovedOutput.CloseClicked)
    }

    /**
     * When showClose is false, closeIfNecessary gives null, so system back sends nothing here.
     */
    override fun onSystemBackClick() { closeIfNecessary()?.invoke() }

}
