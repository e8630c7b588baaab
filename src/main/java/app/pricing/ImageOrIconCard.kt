/*
 * Produces a card's content slot as a ColumnScope lambda: a centred row with a 20 dp leading
 * picture, the label, and an optional trailing icon. The picture is a bitmap decoded from base64
 * data when that succeeds. Otherwise it is a resource icon, tinted with a colour resource when one
 * is given.
 */
package app.pricing

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import encoding.extractBase64
import app.theme.AppTheme
import theme.contentColor

fun imageOrIconCardContent(
    imageData: String?,
    label: String,
    showIcon: Boolean,
    iconResId: Int?,
    tintColor: Int?
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // imageShown is Unit when the bitmap was drawn, because Image returns Unit. It is null
        // when imageData is null, when no base64 is extracted, or when BitmapFactory cannot decode
        // the bytes, since it returns null then. That null drives the fallback below.
        val imageShown = imageData?.let { data ->
            val imageBitmap = extractBase64(data)
                ?.let { base64 -> Base64.decode(base64, Base64.DEFAULT) }
                ?.let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
            imageBitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }

        // Without a decodable image the resource icon is shown, tinted when a tint is given
        if (imageShown == null) {
            // The fallback needs iconResId: reaching this line with it null throws a
            // NullPointerException.
            val iconRes = iconResId!!
            // As with imageShown, tintedShown is Unit once the tinted Icon is emitted and null
            // when there is no tint; the null selects the plain Image, which keeps the drawable's
            // own colours.
            val tintedShown = tintColor?.let { tint ->
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(tint)
                )
            }
            if (tintedShown == null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }

        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = AppTheme.contentColor,
            textAlign = TextAlign.Center
        )

        // The trailing icon takes the theme content colour, matching the label beside it.
        if (showIcon) {
            Icon(
                painter = painterResource(2131231020),
                contentDescription = stringResource(2131952008),
                tint = AppTheme.contentColor
            )
        }
    }
}
