/*
 * Draws one connected-account row in a ConstraintLayout: a leading icon, an optional status badge
 * over it, a title column with an optional status caption, and an optional trailing action button.
 * Callers pass all visuals and the click handler, so the row holds no state of its own. A non-null
 * status turns the account image gray and adds both the badge and the caption. The title column is
 * bounded by the icon on the left and the action slot on the right, so long names wrap or truncate
 * instead of pushing the button off screen.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alleria.models.api.plaid.PlaidConnection
import common.AppIcon
import common.CaptionText
import common.LabelText
import app.theme.AppTheme
import theme.statusBackgroundColor

@Composable
internal fun ConnectedAccountItem(
    title: String,
    connection: PlaidConnection?,
    bitmap: ImageBitmap?,
    iconRes: Int?,
    isIconTinted: Boolean,
    iconColorFilter: ColorFilter?,
    status: ConnectionStatus?,
    actionIconRes: Int?,
    actionIconTint: Color,
    onActionClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // One reference per slot. The status and action references are only bound to a composable
        // when status or onActionClick is non-null.
        val (iconRef, textRef, statusRef, actionRef) = createRefs()

        Box(
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        ) {
            // The icon is chosen in priority order: a loaded bitmap, then a drawable resource,
            // then the built-in fallback icon.
            if (bitmap != null) {
                Box(modifier = Modifier.size(40.dp)) {
                    Image(
                        bitmap = bitmap,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        // Accounts with a status are shown in grayscale
                        colorFilter = if (status != null) {
                            // A saturation of 0 removes all color and leaves only brightness,
                            // which gives the gray image.
                            ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                        } else {
                            null
                        },
                    )
                }
            } else if (iconRes != null) {
                // A tinted icon goes through AppIcon at a fixed 25dp with the caller's filter. An
                // untinted icon is drawn at the drawable's own size with no filter.
                if (isIconTinted) {
                    AppIcon(iconRes, modifier = Modifier.size(25.dp), colorFilter = iconColorFilter)
                } else {
                    Image(painter = painterResource(iconRes), contentDescription = null)
                }
            } else {
                // Default account icon
                AppIcon(2131231024)
            }
        }

        // The badge is pinned to the parent's top-start corner, the same corner as the icon, so it
        // sits over the icon's upper-left edge.
        if (status != null) {
            Box(
                modifier = Modifier
                    .constrainAs(statusRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .clip(CircleShape)
                    .background(AppTheme.statusBackgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                // A 24dp box with 4dp padding on each side leaves a 16dp glyph inside the circular
                // background.
                Image(
                    painter = painterResource(status.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                )
            }
        }

        Column(
            modifier = Modifier
                .constrainAs(textRef) {
                    start.linkTo(iconRef.end)
                    end.linkTo(actionRef.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Stretches the column to exactly the space between the icon's end and the
                    // action's start, instead of using its content width.
                    width = Dimension.fillToConstraints
                }
                .padding(start = 16.dp),
        ) {
            // A connection's own name wins over the caller's title. The title is used only when
            // connection is null.
            LabelText(text = connection?.name ?: title)
            if (status != null) {
                Spacer(modifier = Modifier.size(4.dp))
                CaptionText(text = stringResource(status.labelRes), color = colorResource(status.colorRes))
            }
        }

        // With no handler there is no button. If actionIconRes is null the button is still
        // composed and clickable but shows nothing.
        if (onActionClick != null) {
            IconButton(
                onClick = onActionClick,
                modifier = Modifier
                    .constrainAs(actionRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .semantics(mergeDescendants = true) {},
            ) {
                if (actionIconRes != null) {
                    Icon(
                        painter = painterResource(actionIconRes),
                        contentDescription = title,
                        tint = actionIconTint,
                    )
                }
            }
        }
    }
}
