/*
 * Draws the phone support screen from a TorreDorViewState: a title, a status card, a note and a
 * list of support hours by day. The card's texts, colors and button state all come from one
 * availability flag. The card's button is the only control here, and it reports
 * ValnoDexClickedAction through onClearPhoneNumber. Because the button is disabled while support
 * is unavailable, that action can only arrive while support is available now. Values held as label
 * providers are resolved against the current Context each time the screen is composed.
 */
package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as LocalColorTokens
import app.ui5.AppButton as PrimaryButton
import app.ui5.BodyText
import app.ui5.CaptionText
import app.ui5.HeadlineText
import app.ui5.LabelText
import app.design.components.SubtitleText

@Composable
internal fun ColumnScope.SupportScreenContent(
  state: TorreDorViewState,
  onClearPhoneNumber: (BlockerPayload) -> Unit
) {
  // This inner column adds 16 dp of side padding inside the caller's ColumnScope.
  Column(
      modifier = Modifier.padding(horizontal = 16.dp),
  ) {
    Spacer(Modifier.height(24.dp))
    HeadlineText(stringResource(2131953068))
    Spacer(Modifier.height(24.dp))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 148.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalColorTokens.currentSurface),
        border = BorderStroke(1.dp, LocalColorTokens.currentSurfaceVariant),
    ) {
      // The destructuring follows LabelStyle's property order, so reordering that class's fields
      // would silently swap these values.
      val (
        statusPrefixTextStyleId,
        statusTextStyleId,
        statusTextColor,
        statusIconColor
      ) = when (state.isTorreDorAvailableNow) {
        // Available now: the text uses a neutral color and the status dot uses the primary color.
        true -> LabelStyle(
            statusPrefixTextStyleId = 2131951827,
            statusTextStyleId = 2131951925,
            statusTextColor = LocalColorTokens.currentOnSurfaceVariant,
            statusIconColor = LocalColorTokens.currentPrimary
        )
        // Not available: the text uses the error color and the status dot uses the on-error color.
        false -> LabelStyle(
            statusPrefixTextStyleId = 2131953467,
            statusTextStyleId = 2131953377,
            statusTextColor = LocalColorTokens.currentError,
            statusIconColor = LocalColorTokens.currentOnError
        )
      }
      Column(
          modifier = Modifier.padding(16.dp),
      ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
          // Support icon with a small status dot at its bottom end
          Box(
              modifier = Modifier
                  .size(40.dp)
                  .clip(CircleShape)
                  .background(LocalColorTokens.currentSurfaceVariant),
          ) {
            // With no content description, screen readers skip this icon.
            Image(
                painter = painterResource(2131231121),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
            )
            // A 20 dp surface-colored circle behind the 12 dp dot leaves a 4 dp ring on each side,
            // which sets the dot apart from the icon's background.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(LocalColorTokens.currentSurface),
            ) {
              Box(
                  modifier = Modifier
                      .align(Alignment.Center)
                      .size(12.dp)
                      .clip(CircleShape)
                      .background(statusIconColor),
              )
            }
          }
          Spacer(Modifier.width(16.dp))
          Column {
            // statusPrefixTextStyleId holds a string resource id, which is why it is passed to
            // stringResource.
            LabelText(stringResource(statusPrefixTextStyleId), color = statusTextColor)
            val context = LocalContext.current
            // todayRangeText is a label provider, so it needs the Context to produce its text.
            BodyText(state.todayRangeText.resolveLabel(context))
          }
        }
        Spacer(Modifier.height(24.dp))
        // The button label comes from statusTextStyleId. The button is enabled only when
        // isTorreDorAvailableNow is true.
        PrimaryButton(
            text = stringResource(statusTextStyleId),
            onClick = { onClearPhoneNumber(ValnoDexClickedAction) },
            enabled = state.isTorreDorAvailableNow,
        )
      }
    }
    Spacer(Modifier.height(8.dp))
    BodyText(stringResource(2131953067), color = LocalColorTokens.currentOnSurfaceVariant)
    Spacer(Modifier.height(24.dp))
    SubtitleText(stringResource(2131953066))
    Spacer(Modifier.height(20.dp))
    // Each entry in daySupportInfoList gets one row followed by a 20 dp gap. An empty list draws
    // no rows and leaves only the surrounding spacers.
    for (daySupportInfo in state.daySupportInfoList) {
      val context = LocalContext.current
      // mergeDescendants groups the two captions, so accessibility services read a day's label and
      // value as one item.
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .semantics(mergeDescendants = true) {},
          horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        CaptionText(daySupportInfo.labelText)
        CaptionText(daySupportInfo.labelValue.resolveLabel(context))
      }
      Spacer(Modifier.height(20.dp))
    }
    Spacer(Modifier.height(24.dp))
  }
}

/**
 * Holds the values chosen by availability. Its property order fixes the order of the destructured
 * values in SupportScreenContent.
 */
private data class LabelStyle(
  val statusPrefixTextStyleId: Int,
  val statusTextStyleId: Int,
  val statusTextColor: Color,
  val statusIconColor: Color,
)
