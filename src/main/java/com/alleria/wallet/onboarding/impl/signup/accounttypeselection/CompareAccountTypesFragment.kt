/*
 * Shows the compare-account-types screen. It reports CloseClicked as its only output, both from
 * the screen's close action and from the system back press, so either path leaves the same way.
 */
package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.signup.accounttypeselection.CompareAccountTypesOutput
import dagger.hilt.android.AndroidEntryPoint


@AndroidEntryPoint
class CompareAccountTypesFragment
    : Hilt_CompareAccountTypesFragment<NoInput, CompareAccountTypesOutput>(COMPARE_ACCOUNT_TYPES_KEY)
{

    @Composable
    override fun ScreenContent()
    {
        CompareAccountTypesScreen(onCloseClicked = {
            sendOutput(CompareAccountTypesOutput.CloseClicked)
        })
    }

    override fun onSystemBackClick() = sendOutput(CompareAccountTypesOutput.CloseClicked)

    companion object
    {
        // Passed to the base class constructor as this screen's key.
        const val COMPARE_ACCOUNT_TYPES_KEY = "compare_account_types_key"
    }
}
