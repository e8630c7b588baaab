package com.alleria.wallet.core.impl.accountclosed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.wallet.core.impl.R
import packages.isAppInstalled

/**
 * Tells the user the wallet account is closed (and since when). Its one button reports back
 * whether the partner (driver) app is installed; the wallet coordinator decides where it leads.
 */
class AccountClosedFragment : BaseFragment<AccountClosedInput, AccountClosedOutput>("account_closed_key") {

    // The screen blocks the wallet; back is left to the activity.
    override val handlesSystemBackClick: Boolean get() = false

    override fun onSystemBackClick() = Unit

    @Composable
    override fun ScreenContent() {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.wallet_account_closed_title),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.wallet_account_closed_body, input.dateString),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            Button(onClick = ::onButtonClicked, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.common_continue))
            }
        }
    }

    private fun onButtonClicked() {
        val partnerPackage = getString(R.string.uber_driver_package_name)
        sendOutput(AccountClosedOutput.ButtonClicked(isAppInstalled(requireContext(), partnerPackage)))
    }
}
