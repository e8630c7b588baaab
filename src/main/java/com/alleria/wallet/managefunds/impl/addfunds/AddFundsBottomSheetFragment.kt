/*
 * Bottom sheet listing ways to add funds, with rows built once from the screen input. Tapping a
 * row logs its optional event, sends that row's output and closes the sheet. The back button and
 * the back action in the title also just dismiss, and a page view is tracked when the view is
 * created.
 */
package com.alleria.wallet.managefunds.impl.addfunds

import addfunds.AddFundsRow
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import app.location.ScopeMarker
import com.alleria.wallet.managefunds.impl.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddFundsBottomSheetFragment :
    Hilt_AddFundsBottomSheetFragment<AddFundsBottomSheetInput, AddFundsBottomSheetOutput>(ADD_FUNDS_BOTTOM_SHEET_KEY) {

    companion object {
        const val ADD_FUNDS_BOTTOM_SHEET_KEY = "ADD_FUNDS_BOTTOM_SHEET_KEY"
    }

    /**
     * Overrides the base sheet's cancel flag, turning cancel off for this sheet.
     */
    override var allowCancel = false

    @Inject
    lateinit var locationRepository: ScopeMarker

    fun handleRowClick(item: AddFundsRow) {
        // Rows without this property skip tracking but still send their output.
        item.emptyProperty?.let {
            eventTracker.trackEvent(it)
        }
        // The output is sent before dismiss, so the caller gets it even as the sheet closes.
        sendOutput(item.clickOutput)
        dismiss()
    }

    @Composable
    override fun ScreenContent() {
        // The early-pay row is titled with the sheet's early-pay title.
        val addFundsRows = remember { input.buildRows(R.string.ewa_sheet_title) }

        TitledSheet(
            title = stringResource(R.string.wallet_manage_funds_add_funds_sheet_title),
            onBackPressed = { dismiss() },
            subtitle = stringResource(R.string.wallet_manage_funds_add_funds_sheet_subtitle),
            content = {
                AddFundsContent(
                    rows = addFundsRows,
                    onClick = ::handleRowClick,
                )
            },
        )
    }

    override fun onSystemBackClick() {
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation, so it runs again if the view is recreated.
        eventTracker.trackEvent("wallet:addFunds|menu:pageview")
    }
}
