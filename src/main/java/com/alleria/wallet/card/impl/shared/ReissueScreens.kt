package com.alleria.wallet.card.impl.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import cardlanding.CardLandingViewState
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.impl.R
import kotlinx.collections.immutable.ImmutableList

/**
 * The reissue reason choice: one row per option (a title and an icon resource), Continue with the
 * picked row's index. [dialogTitle] heads the screen; back is offered when [onBack] is given.
 */
@Composable
fun ReasonPicker(
    title: String,
    subtitle: String,
    options: ImmutableList<Pair<Int, Int>>,
    onClose: () -> Unit,
    onContinue: (Int) -> Unit,
    dialogTitle: String,
    onBack: (() -> Unit)?,
) {
    var selected by rememberSaveable { mutableIntStateOf(-1) }
    ReissueScaffold(dialogTitle, onBack, onClose) {
        HeadlineText(title)
        Spacer(Modifier.height(8.dp))
        BodyText(subtitle)
        Spacer(Modifier.height(16.dp))
        options.forEachIndexed { index, (labelRes, iconRes) ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { selected = index }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(16.dp))
                Text(stringResource(labelRes), modifier = Modifier.weight(1f))
                RadioButton(selected = selected == index, onClick = { selected = index })
            }
        }
        Spacer(Modifier.height(24.dp))
        AppButton(
            text = stringResource(R.string.instant_card_continue),
            onClick = { onContinue(selected) },
            modifier = Modifier.fillMaxWidth(),
            enabled = selected >= 0,
        )
    }
}

/**
 * The replacement offer: a new card ships in [shippingEstimate] business days; the user orders it
 * ([onOrder]) or activates a card already received ([onActivation]).
 */
@Composable
fun ShippingEstimateScreen(
    shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
    onClose: () -> Unit,
    onActivation: () -> Unit,
    onOrder: () -> Unit,
) {
    ReissueScaffold(stringResource(R.string.account_reissue_title), null, onClose) {
        HeadlineText(stringResource(R.string.replacement_card_title))
        Spacer(Modifier.height(8.dp))
        BodyText(
            stringResource(R.string.replacement_card_shipping, shippingEstimate.start, shippingEstimate.end),
        )
        Spacer(Modifier.height(32.dp))
        AppButton(text = stringResource(R.string.replacement_card_order), onClick = onOrder, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        AppButton(text = stringResource(R.string.replacement_card_activate), onClick = onActivation, modifier = Modifier.fillMaxWidth())
    }
}

/** The offer to upgrade to a personalized card: continue ([onButton]) or close ([onClose]). */
@Composable
fun UpgradeCardLandingPage(
    onButton: () -> Unit,
    onClose: () -> Unit,
) {
    ReissueScaffold(stringResource(R.string.upgrade_card_title), null, onClose) {
        HeadlineText(stringResource(R.string.upgrade_card_title))
        Spacer(Modifier.height(8.dp))
        BodyText(stringResource(R.string.upgrade_card_body))
        Spacer(Modifier.height(32.dp))
        AppButton(text = stringResource(R.string.instant_card_continue), onClick = onButton, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The card order summary: the name and address the card ships to, the latest delivery date and
 * an optional disclaimer; Submit orders the card (a progress indicator shows while [isLoading]).
 */
@Composable
fun CardOrderConfirmationScreen(
    isLoading: Boolean,
    name: String,
    address: Address,
    shippingDate: String,
    disclaimerText: String?,
    showClose: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        AppBarWithTitle(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(R.string.card_order_confirmation_title),
            onBack = onBack,
            onClose = if (showClose) onClose else null,
        )
        Column(Modifier.fillMaxWidth().weight(1f).padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(16.dp))
            BodyText(stringResource(R.string.card_order_confirmation_ship_to))
            HeadlineText(name)
            BodyText(address.streetAddress)
            BodyText(address.cityLine)
            Spacer(Modifier.height(16.dp))
            BodyText(stringResource(R.string.card_order_confirmation_arrives_by, shippingDate))
            if (disclaimerText != null) {
                Spacer(Modifier.height(16.dp))
                BodyText(disclaimerText)
            }
        }
        Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.Center) {
            if (isLoading) {
                CircularProgressIndicator()
            } else {
                AppButton(
                    text = stringResource(R.string.card_order_confirmation_submit),
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * The card order landing: an optional header notice, one row per card feature (icon, title,
 * message), then the order button ([onButtonClicked]); close ([onCloseClicked]) leaves it.
 */
@Composable
fun CardLandingScreen(
    state: CardLandingViewState,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    val context = LocalContext.current
    ReissueScaffold(stringResource(R.string.card_landing_title), null, onCloseClicked) {
        state.header?.let {
            BodyText(stringResource(it))
            Spacer(Modifier.height(16.dp))
        }
        state.buttons.forEach { button ->
            Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(button.icon), contentDescription = null, modifier = Modifier.size(40.dp))
                Spacer(Modifier.width(16.dp))
                Column(Modifier.weight(1f)) {
                    HeadlineText(stringResource(button.title))
                    BodyText(button.message.asString(context))
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        AppButton(text = stringResource(R.string.card_landing_order), onClick = onButtonClicked, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun ReissueScaffold(
    title: String,
    onBack: (() -> Unit)?,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        AppBarWithTitle(modifier = Modifier.padding(horizontal = 16.dp), title = title, onBack = onBack, onClose = onClose)
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(16.dp))
            content()
        }
    }
}
