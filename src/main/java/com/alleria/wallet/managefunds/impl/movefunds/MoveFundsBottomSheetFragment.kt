/*
 * Shows a titled bottom sheet that lists move-funds options built from the input. Tapping a row
 * sends that option's action as output and closes the sheet. The close control and the back press
 * only dismiss the sheet and send no output.
 */
package com.alleria.wallet.managefunds.impl.movefunds

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.alleria.wallet.managefunds.impl.R
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.addfunds.TitledSheet
import movefundsoptions.CardLockStateAction
import movefundsoptions.MoveFundsOption

@AndroidEntryPoint
internal class MoveFundsBottomSheetFragment :
    Hilt_MoveFundsBottomSheetFragment<MoveFundsBottomSheetInput, MoveFundsBottomSheetOutput>(MOVE_FUNDS_BOTTOM_SHEET_KEY) {

    override val allowCancel: Boolean = false

    @Composable
    override fun ScreenContent() {
        // remember builds the option list once per composition rather than on every recomposition.
        val items = remember { input.buildOptions() }
        val title = stringResource(R.string.move_funds_label)
        val subtitle = stringResource(R.string.move_funds_item_title)
        TitledSheet(
            title,
            { dismiss() },
            subtitle = subtitle,
            content = { MoveFundsList(items, this::handleRowClick) },
        )
    }

    override fun onSystemBackClick() = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("wallet:moveFunds|menu:pageview")
    }

    fun handleRowClick(item: MoveFundsOption) {
        // Only CardLockStateAction rows log the extra find-an-ATM tap event.
        if (item is CardLockStateAction) {
            eventTracker.trackEvent("wallet:moveFunds|menu:findAnATM.tap")
        }
        // The output is sent before dismiss, so the result goes out before the sheet closes.
        sendOutput(item.action)
        dismiss()
    }

    companion object {

        const val MOVE_FUNDS_BOTTOM_SHEET_KEY = "MOVE_FUNDS_BOTTOM_SHEET_KEY"
    }
}
