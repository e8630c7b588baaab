package app.valnodex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.formatAmount
import app.ui.appbar.AppBarWithTitle
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.wallet.atm.impl.R

/**
 * The ATM limits screen: the withdrawal switch, the daily and monthly limits with what is used,
 * the free in-network withdrawals left, and the sheet to pick a new daily limit.
 */
@Composable
fun ValnoDexScreen(state: ValnoDexViewState, onAction: (LimitsAction) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        AppBarWithTitle(title = stringResource(R.string.atm_limits_title), onBack = { onAction(OpenBottomSheet) })
        Box(Modifier.fillMaxSize()) {
            if (state.isFullscreenLoader) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                val sheet = state.bottomSheetValues
                if (state.showBottomSheet && sheet != null) {
                    LimitPicker(sheet, onAction)
                } else if (!state.shouldHideContent) {
                    LimitsContent(state, onAction)
                }
                if (state.isOverlayLoader) CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
private fun LimitsContent(state: ValnoDexViewState, onAction: (LimitsAction) -> Unit) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BodyText(stringResource(R.string.atm_limits_allow_withdrawals), Modifier.weight(1f))
            Switch(checked = state.allowWithdrawal, onCheckedChange = { onAction(LoadValnoDex(it)) })
        }
        if (state.allowWithdrawal) {
            LimitRow(stringResource(R.string.atm_limits_daily_limit), state.dailyLimit)
            LimitRow(stringResource(R.string.atm_limits_monthly_limit), state.monthlyLimit)
            if (state.timeRemaining.isNotBlank()) BodyText(state.timeRemaining)
            state.inNetworkAtmFeeInfo?.let {
                BodyText(stringResource(R.string.atm_limits_free_withdrawals_left, state.withdrawalsLeft))
                LinearProgressIndicator(progress = { state.withdrawalPercentage / 100f }, modifier = Modifier.fillMaxWidth())
            }
            AppButton(text = stringResource(R.string.atm_limits_adjust_daily_limit), onClick = { onAction(LoadLimitOptions) })
        }
    }
}

@Composable
private fun LimitRow(title: String, limit: AtmLimit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row {
            HeadlineText(title, Modifier.weight(1f))
            HeadlineText(limit.valueAmount.toInt().formatAmount())
        }
        LinearProgressIndicator(progress = { limit.usagePercent() / 100f }, modifier = Modifier.fillMaxWidth())
        // The control's balance is what is left of the limit, in cents.
        BodyText(stringResource(R.string.atm_limits_left_today, ((limit.balance ?: 0) / 100).formatAmount()))
    }
}

@Composable
private fun LimitPicker(sheet: ValnoDexBottomSheetViewState, onAction: (LimitsAction) -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BodyText(sheet.headerSubtitle.resolveLabel(context))
        Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            sheet.items.forEachIndexed { index, amount ->
                Row(
                    Modifier.fillMaxWidth().clickable { onAction(ValidateAmount(amount)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = index == sheet.selectedIndex, onClick = { onAction(ValidateAmount(amount)) })
                    BodyText(amount)
                }
            }
        }
        if (sheet.pickerSubtitle != sheet.headerSubtitle) BodyText(sheet.pickerSubtitle.resolveLabel(context))
        BodyText(sheet.buttonText.resolveLabel(context))
        AppButton(
            text = stringResource(R.string.atm_limits_save),
            enabled = sheet.isButtonEnabled,
            onClick = { sheet.items.getOrNull(sheet.selectedIndex)?.let { onAction(LoadDailyLimit(it)) } },
        )
    }
}
