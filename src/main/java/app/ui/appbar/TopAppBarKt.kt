/*
 * Draws a top bar that fills the width and is at least AppBarHeight tall. AppBarWithTitle stacks
 * an optional title and subtitle in a centered column and hands it to TopAppBar as its title slot.
 * TopAppBar emits an optional back button, the title box, an optional actions box and an optional
 * close button into one Layout. Each child carries a layout id string for the remembered measure
 * policy and a traversal index, so accessibility order runs back, title, actions, close.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Top app bar with optional back button, title slot, action icons and close button,
 * placed by [AppBarMeasurePolicy] through their layout ids.
 */
val AppBarHeight = 56.dp

/**
 * A null title or subtitle omits that Text entirely. A null tint becomes Color.Unspecified, which
 * leaves each Text its default color, and the same tint is passed on to the icons.
 */
@Composable
fun AppBarWithTitle(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    actions: @Composable (() -> Unit)? = null,
    tint: Color? = null,
) {
    TopAppBar(
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if (title != null) {
                    Text(
                        text = title,
                        color = tint ?: Color.Unspecified,
                    )
                }
                // The subtitle is limited to one line and ellipsized, but the title has no line
                // limit, so it can wrap and make the bar taller.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = tint ?: Color.Unspecified,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        },
        modifier = modifier,
        onBack = onBack,
        onClose = onClose,
        actions = actions,
        tint = tint,
    )
}

/**
 * The modifier has no default here, so callers must pass one; AppBarWithTitle supplies its own.
 */
@Composable
fun TopAppBar(
    content: @Composable () -> Unit,
    modifier: Modifier,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    actions: @Composable (() -> Unit)? = null,
    tint: Color? = null,
) {
    // heightIn only sets a minimum, so taller content grows the bar beyond 56dp. Content never
    // shrinks it below 56dp.
    Box(
        modifier = modifier.fillMaxWidth().heightIn(min = AppBarHeight),
        contentAlignment = Alignment.Center,
    ) {
        // Children whose callback is null are never emitted, so the measure policy may receive one
        // to four children. Only the title box is always present. The layoutId strings are the
        // only link between a child and the policy, so any rename must be matched there.
        // isTraversalGroup keeps the traversal indices ordering the children among themselves
        // inside the bar.
        Layout(
            content = {
                if (onBack != null) {
                    BackButton(
                        modifier = Modifier.layoutId("BackButton").semantics { traversalIndex = 0f },
                        tint = tint,
                        onClick = onBack,
                    )
                }

                Box(
                    modifier = Modifier.layoutId("Title").semantics { traversalIndex = 1f },
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }

                if (actions != null) {
                    Box(
                        modifier = Modifier.layoutId("ActionIcons").semantics { traversalIndex = 2f },
                        contentAlignment = Alignment.Center,
                    ) {
                        actions()
                    }
                }

                if (onClose != null) {
                    CloseButton(
                        modifier = Modifier.layoutId("CloseButton").semantics { traversalIndex = 3f },
                        tint = tint,
                        onClick = onClose,
                    )
                }
            },
            modifier = Modifier.semantics { isTraversalGroup = true },
            measurePolicy = remember { TopBarMeasurePolicy() },
        )
    }
}

/**
 * Modifier.offset moves the drawn button 12dp toward the start without changing the size it is
 * measured with. As a result, the button can overlap the bar's leading edge.
 */
@Composable
fun BackButton(
    modifier: Modifier,
    tint: Color?,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = { onClick() },
        modifier = modifier.offset(x = (-12).dp),
    ) {
        // A null tint falls back to the ambient LocalContentColor at this point in composition.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = tint ?: LocalContentColor.current,
        )
    }
}

/**
 * This mirrors BackButton: the offset shifts the button 12dp toward the end instead.
 */
@Composable
fun CloseButton(
    modifier: Modifier,
    tint: Color?,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = { onClick() },
        modifier = modifier.offset(x = 12.dp),
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = tint ?: LocalContentColor.current,
        )
    }
}
