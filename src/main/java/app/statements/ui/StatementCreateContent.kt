/*
 * Renders the statement-creation bottom sheet, with a header and start and end date fields as
 * content, a back arrow on top and a create button at the bottom. What the sheet shows comes from
 * CreateStatementViewState2, and every interaction becomes a CreateStatementAction passed to the
 * single actionHandler, so the sheet keeps no state of its own. The caller has to apply
 * StartDateChanged and EndDateChanged to the view state; only then do the fields and the button's
 * enabled flag recompose. The file also holds separate math helpers: a cube-root approximation and
 * two linear interpolations.
 */
package app.statements.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.format.DateFormats
import app.ui5.AccountSelectionTitle
import app.ui5.AppBottomSheet
import com.alleria.account.statements.impl.R
import com.alleria.account.statements.impl.create.CreateStatementAction
import com.alleria.account.statements.impl.create.CreateStatementViewState2
import com.alleria.account.statements.impl.create.EndDateChanged
import com.alleria.account.statements.impl.create.HandleBackClick
import com.alleria.account.statements.impl.create.HandlePrimaryButtonClick
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import com.alleria.account.statements.impl.create.StartDateChanged
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType

const val ZERO = 0

@Composable
private fun DatePickerSection(
    viewState: CreateStatementViewState2,
    actionHandler: (CreateStatementAction) -> Unit,
) {
    // Both date fields share this padded column, and the 24, 24 and 16 dp spacers set the gaps
    // above the header, above the start field and between the two fields.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        AccountSelectionTitle(
            text = stringResource(id = R.string.statements_create_select_date_range_header_title)
        )
        Spacer(modifier = Modifier.height(24.dp))
        DateTextField(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(id = R.string.accounts_statements_create_start_date),
            value = viewState.startDate?.format(DateFormats.fullDateFormat) ?: "",
            valueChange = { actionHandler(StartDateChanged(it)) },
            onTextChange = { },
            dateTypeValidation = DatePickerDateType.Past(),
            imageResId = R.drawable.ic_no_bg_calendar
        )
        Spacer(modifier = Modifier.height(16.dp))
        DateTextField(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(id = R.string.accounts_statements_create_end_date),
            value = viewState.endDate?.format(DateFormats.fullDateFormat) ?: "",
            valueChange = { actionHandler(EndDateChanged(it)) },
            onTextChange = { },
            dateTypeValidation = DatePickerDateType.Past(),
            imageResId = R.drawable.ic_no_bg_calendar
        )
    }
}

@Composable
fun CreateStatementContent(
    viewState: CreateStatementViewState2,
    actionHandler: (CreateStatementAction) -> Unit,
) {
    // Each slot lambda captures the same viewState and actionHandler, so all three parts recompose
    // together when the caller passes a new state.
    AppBottomSheet(
        content = { DatePickerSection(viewState, actionHandler) },
        topBar = { CreateStatementTopBar(actionHandler) },
        bottomBar = { CreateStatementBottomBar(viewState, actionHandler) },
    )
}

/** The create sheet's top bar: a back arrow sending [HandleBackClick]. */
@Composable
private fun CreateStatementTopBar(actionHandler: (CreateStatementAction) -> Unit) {
    androidx.compose.material3.IconButton(onClick = { actionHandler(HandleBackClick) }) {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}

/** The create button; enabled once both dates are picked, it sends [HandlePrimaryButtonClick]. */
@Composable
private fun CreateStatementBottomBar(
    viewState: CreateStatementViewState2,
    actionHandler: (CreateStatementAction) -> Unit,
) {
    app.ui5.AppButton(
        text = stringResource(id = R.string.statements_create),
        onClick = { actionHandler(HandlePrimaryButtonClick(viewState.isBusiness)) },
        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
        enabled = viewState.startDate != null && viewState.endDate != null,
    )
}

/**
 * Each refinement computes y - (y - x / y²) / 3, which is a Newton step toward y³ = x. For
 * example, with x = 8 and y = 2.1, 8 / 4.41 ≈ 1.814, and the step gives 2.1 - 0.286 / 3 ≈ 2.005.
 */
fun cubeRoot( x : Float ) : Float {
    // Bit-level initial estimate refined by two Newton-Raphson steps
    val estimate = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits( x ).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
    )
    val y = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
    return y - (y - x / (y * y)) * 0.33333334f
}

/**
 * Unlike the Float overload, this one takes fraction first, and it rounds to the nearest Int with
 * Math.round. For example, lerp(0.25f, 10, 20) = 10 + round(2.5) = 13.
 */
fun lerp(fraction: Float, start: Int, end: Int): Int {
    return start + Math.round((end - start) * fraction.toDouble()).toInt()
}

/**
 * Weights end by fraction and start by 1 - fraction. For example, start 2, end 4 and fraction 0.25
 * give 1 + 1.5 = 2.5; fraction is not clamped, so values outside 0..1 extrapolate.
 */
fun lerp(start: Float, end: Float, fraction: Float): Float {
    return fraction * end + (1 - fraction) * start
}
