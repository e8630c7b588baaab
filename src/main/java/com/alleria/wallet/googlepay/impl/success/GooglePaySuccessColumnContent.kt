/*
 * Lays out the success screen's content inside a Column that the caller provides. It is an
 * extension lambda on ColumnScope, so each child stacks vertically. Fixed spacers of 88, 28, 16,
 * 24 and 24 dp set the gaps around a 144 dp image, the headline, the body text and a
 * centre-arranged logo row. The texts come from string resources, so they follow the device
 * locale.
 */
package com.alleria.wallet.googlepay.impl.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.BodyText
import app.ui5.HeadlineText

// Scrollable body of the success screen: illustration, title, body text and the row of wallet logos.
internal val GooglePaySuccessColumnContent: @Composable ColumnScope.() -> Unit = {
    Spacer(Modifier.height(88.dp))
    Image(
        painter = painterResource(R.drawable.ic_visa_logo),
        contentDescription = null,
        modifier = Modifier.size(144.dp)
    )
    Spacer(Modifier.height(28.dp))
    HeadlineText(stringResource(R.string.google_pay_success_title))
    Spacer(Modifier.height(16.dp))
    BodyText(stringResource(R.string.google_pay_success_body))
    Spacer(Modifier.height(24.dp))
    Row(horizontalArrangement = Arrangement.Center) {
        // A null contentDescription marks these images as decorative, so accessibility services
        // skip them.
        Image(
            painter = painterResource(R.drawable.ic_google_pay),
            contentDescription = null,
            modifier = Modifier.height(48.dp)
        )
        Spacer(Modifier.width(28.dp))
        // Only the height is fixed, so the width follows the drawable's own aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_brand_logo),
            contentDescription = null,
            modifier = Modifier.height(48.dp)
        )
    }
    Spacer(Modifier.height(24.dp))
}
