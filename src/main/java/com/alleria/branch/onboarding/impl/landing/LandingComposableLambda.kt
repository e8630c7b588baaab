/*
 * Holds two composable lambdas that together draw the landing card. visibilityContent builds the
 * outer Card and passes cardContent as its body, so cardContent runs inside the card's column
 * scope. Because visibilityContent has an AnimatedVisibilityScope receiver, it can only be run as
 * the content of an AnimatedVisibility block. The frame applies status-bar padding before the 16
 * dp top padding, so the card sits 16 dp below the status bar. RoundedCornerShape is given the Int
 * 48, which is a percentage of the card's size, so the corners are nearly pill-shaped. The icon
 * tint and container color come from AppTheme extensions.
 */
package com.alleria.branch.onboarding.impl.landing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import theme.cardContainerColor
import theme.iconTint

object LandingComposableLambda {
   // Card body: tinted icon followed by the message, with spacing on both sides
   val cardContent: @Composable ColumnScope.() -> Unit = {
      Row(
         modifier = Modifier.fillMaxWidth().padding(16.dp),
         horizontalArrangement = Arrangement.Center,
         verticalAlignment = Alignment.CenterVertically
      ) {
         // The 24 dp spacers at both ends match, so the centered icon-and-text group stays
         // symmetric inside the full-width row.
         Spacer(modifier = Modifier.width(24.dp))
         // contentDescription is null, so accessibility services skip the icon and the text beside
         // it carries the meaning.
         Image(
            painter = painterResource(R.drawable.landing_card_icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            colorFilter = ColorFilter.tint(AppTheme.iconTint)
         )
         // This 16 dp gap is the only space between the icon and the message.
         Spacer(modifier = Modifier.width(16.dp))
         // The message resource takes the resolved app name as its format argument, so both
         // strings resolve in the current locale during composition.
         Text(
            text = stringResource(
               R.string.landing_card_message,
               stringResource(R.string.app_name)
            ),
         )
         Spacer(modifier = Modifier.width(24.dp))
      }
   }

   // Rounded, elevated card shown while the visibility animation is active
   val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
      val frameSpacing =
         Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
      Card(
         modifier = frameSpacing,
         shape = RoundedCornerShape(48),
         colors = CardDefaults.cardColors(containerColor = AppTheme.cardContainerColor),
         elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
         content = cardContent
      )
   }
}
