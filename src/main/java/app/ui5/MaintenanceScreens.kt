/*
 * Shows a maintenance notice in a bottom sheet. MaintenanceScreen supplies the close button and
 * the got-it button and delegates its body to MaintenanceContent. That body stacks a logo, a
 * heading, an explanation and the estimated end time. Both callbacks are only forwarded, and
 * neither function holds state.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.confetti.AccountStatusType
import app.theme.AppTheme
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Composable
fun MaintenanceScreen(
    maintenanceEndTime: ZonedDateTime,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The close button goes in the top bar and the got-it button in the bottom bar; each click
    // goes straight to its callback.
    AppBottomSheet(
        content = { MaintenanceContent(maintenanceEndTime) },
        topBar = { SheetCloseButton(onClick = onCloseClicked) },
        bottomBar = {
            SheetPrimaryButton(
                text = stringResource(id = R.string.core_text_gotit),
                onClick = onButtonClicked,
            )
        },
        contentWindowInsets = AccountStatusType.SystemBars,
    )
}

@Composable
fun MaintenanceContent(maintenanceEndTime: ZonedDateTime) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Spacer(Modifier.height(24.dp))

        // A null content description marks the logo as decorative, so accessibility services skip
        // it; Fit scales it into the 144 dp high box without cropping.
        Image(
            painter = painterResource(R.drawable.logo_optionone_dark),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(144.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(24.dp))
        TextHeadingSmall(stringResource(R.string.maintenance_down))
        Spacer(Modifier.height(16.dp))
        // The explanation takes two other resource strings as arguments, so its placeholders must
        // match that order.
        TextBodySmall(
            stringResource(
                R.string.maintenance_info,
                stringResource(R.string.plan_name),
                stringResource(R.string.developer_message),
            )
        )
        Spacer(Modifier.height(24.dp))
        // The time is formatted in the ZonedDateTime's own zone, not the device zone, and the
        // AM/PM marker follows the default locale; 14:05 gives 2:05 PM.
        val maintenanceTimeStr = maintenanceEndTime.format(DateTimeFormatter.ofPattern("h:mm a"))
        IconTextRow(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.maintenance_estimated_time, maintenanceTimeStr),
            subText = stringResource(R.string.maintenance_estimated_time_explain),
            textColor = AppTheme.currentOnBackground,
            iconDrawableRes = R.drawable.ic_clock,
            iconTint = AppTheme.currentPrimary,
        )
        Spacer(Modifier.height(24.dp))
    }
}
