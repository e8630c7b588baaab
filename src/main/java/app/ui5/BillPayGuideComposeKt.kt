/*
 * Builds a bottom-sheet screen that shows a card account's guide URL with an action button, an
 * optional embedded web view and an optional ACH account-number card. BillPayGuideScreen puts
 * BillPayGuideContent in the sheet body and a "Close" label in its trailing slot.
 * BillPayGuideContent reads UiState to decide which sections appear, and passes the values on to
 * CardAccountWebSection and AchSection, which both draw their rows through PaymentSection. No
 * state is held here, so what is shown changes only when the caller supplies a new UiState. Every
 * tap is forwarded as an Action to the single callback the caller passes in.
 */
package app.ui5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.sheet.NavigationConfig
import app.theme.AppTheme
import app.wallet4.AccountButtonState
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment

/**
 * Draws the ACH account number in the same rounded, bordered card style as the card-account
 * section; a null account_number shows as an empty string.
 */
@Composable
private fun AchSection(
  ach: Ach,
  state: AccountButtonState,
  onAction: (Action) -> Unit,
  modifier: Modifier = Modifier
) {
  Card(
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(16.dp),
    colors = CardDefaults.cardColors(containerColor = AppTheme.colors.backgroundPrimary),
    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    border = BorderStroke(0.5.dp, AppTheme.colors.borderPrimary)
  ) {
    // With isCopied fixed to true, PaymentSection always shows its button here and never the
    // caption, and the button label comes from achButtonTapped.
    PaymentSection(
      paymentUrl = ach.account_number.orEmpty(),
      isCopied = true,
      buttonTapped = state,
      onAction = onAction,
      modifier = Modifier.fillMaxWidth()
    )
  }
}

@Composable
private fun BillPayGuideContent(
  viewState: UiState,
  fragment: BillPayGuideFragment?,
  onAction: (Action) -> Unit
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(AppTheme.colors.backgroundPrimary)
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    ) {
      AppText(text = stringResource(R.string.swipe_down_to_cancel))
      // The whole card-account section, not just the web view, is skipped unless showWebView is
      // set.
      if (viewState.showWebView) {
        val isCopy = viewState.buttonTapped == AccountButtonState.COPY
        // The remembered web view and whether the last tapped button was COPY go to selectWebView;
        // a null result hides the web view inside CardAccountWebSection.
        val webView = selectWebView(
          isCopy,
          rememberBillPayWebView(
            fragment = fragment,
            onWebMessage = { }
          )
        ) as WebView?
        CardAccountWebSection(
          account = viewState.cardAccount,
          isCopied = viewState.isCopied,
          buttonTapped = viewState.buttonTapped,
          guideUrl = viewState.guideUrl,
          isHeaderCopied = viewState.isHeaderCopied,
          webView = webView,
          onAction = onAction
        )
      }

      // Vertical padding on an empty Spacer gives it 16dp above and below, so it takes 32dp of
      // height.
      Spacer(Modifier.padding(vertical = 16.dp))

      // The ACH card appears only when the card account carries ACH details.
      val ach = viewState.cardAccount.ach
      if (ach != null) {
        AchSection(
          ach = ach,
          state = viewState.achButtonTapped,
          onAction = onAction,
        )
      }
    }
  }
}

@Composable
fun BillPayGuideScreen(
  viewState: UiState,
  fragment: BillPayGuideFragment?,
  actionHandler: (Action) -> Unit
) {
  // The "Close" label in the trailing slot sends Action.ClosedBillPayGuide; closing is left to
  // whoever handles that action.
  AppBottomSheet(
    content = {
      BillPayGuideContent(
        viewState = viewState,
        fragment = fragment,
        onAction = actionHandler,
      )
    },
    trailing = {
      AppText(
        text = "Close",
        modifier = Modifier.clickable { actionHandler(Action.ClosedBillPayGuide) }
      )
    }
  )
}

/**
 * Shows the issuer product name (empty when null) and the guide URL row. Below them it shows a
 * fixed 460dp web view only when the header was copied and a web view exists. Messages from the
 * page are wrapped in Action.OnMessageReceived.
 */
@Composable
private fun CardAccountWebSection(
  account: CardAccount,
  isCopied: Boolean,
  buttonTapped: AccountButtonState,
  guideUrl: String,
  isHeaderCopied: Boolean,
  webView: WebView?,
  onAction: (Action) -> Unit
) {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 24.dp)
  ) {
    Card(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(16.dp),
      colors = CardDefaults.cardColors(containerColor = AppTheme.colors.backgroundPrimary),
      elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
      border = BorderStroke(0.5.dp, AppTheme.colors.borderPrimary)
    ) {
      AppText(text = account.issuerProductName.orEmpty())

      PaymentSection(
        paymentUrl = guideUrl,
        isCopied = isCopied,
        buttonTapped = buttonTapped,
        onAction = onAction,
        modifier = Modifier.fillMaxWidth()
      )

      if (isHeaderCopied && webView != null) {
        AppWebView(
          modifier = Modifier
            .fillMaxWidth()
            .height(460.dp),
          webView = webView,
          onWebMessage = { message ->
            onAction(Action.OnMessageReceived(message))
          }
        )
      }
    }
  }
}

/**
 * Lays out one row of a 24dp icon, the text and an optional button. isCopied decides whether the
 * row ends in the button or a caption appears under it instead.
 */
@Composable
fun PaymentSection(
  paymentUrl: String,
  isCopied: Boolean,
  buttonTapped: AccountButtonState,
  onAction: (Action) -> Unit,
  modifier: Modifier
) {
  Column(
    modifier = modifier.padding(24.dp)
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Image(
        painter = painterResource(2131231081),
        contentDescription = stringResource(2131952738),
        modifier = Modifier.size(24.dp)
      )

      Spacer(Modifier.width(16.dp))

      AppBodyText(text = paymentUrl)

      Spacer(Modifier.width(16.dp))

      // As the only weighted child, the button takes all width left after the 24dp icon, the two
      // 16dp spacers and the text. Its click always sends Action.CopyPaymentUrl.
      if (isCopied) {
        // The button is labelled with the state's enum name
        AppButton(
          text = buttonTapped.name,
          onClick = { onAction(Action.CopyPaymentUrl) },
          modifier = Modifier
            .weight(0.3f)
            .fillMaxWidth()
            .wrapContentHeight()
        )
      }
    }

    // This is the exact opposite of the button's condition, so each call shows either the button
    // or this caption, never both.
    if (!isCopied) {
      Spacer(Modifier.height(8.dp))
      AppCaptionText(
        text = stringResource(2131953124),
        color = AppTheme.colors.textTertiary
      )
    }
  }
}
