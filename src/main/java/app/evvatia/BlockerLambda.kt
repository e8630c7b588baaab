/*
 * Builds Compose column content lambdas for the blocker screen without drawing anything itself, so
 * the caller decides where each lambda runs. One lambda stacks a full-width drawable between two
 * spacers and then the caller's content, all inside a 16dp horizontal inset. The other shows a
 * 128dp image and chooses how to do so by whether a label is given.
 */
package app.evvatia

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Theme

internal object BlockerLambda {

    /** Scaffold content: the image of [resId] between spacers, followed by [content]. */
    fun scaffoldContent(
        @DrawableRes resId: Int,
        content: @Composable ColumnScope.() -> Unit,
    ): @Composable ColumnScope.() -> Unit = {
        val boxModifier = Modifier.padding(horizontal = 16.dp)
        Column(boxModifier) {
            // The 24dp spacers above and below the image keep it apart from the top edge and from
            // the content.
            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The content runs inside the padded Column, so it keeps the same 16dp side inset as
            // the image.
            content()
        }
    }

    /** Card content: the image loaded from [label], or the image of [resId] when [label] is null. */
    fun cardContent(
        label: String?,
        @DrawableRes resId: Int,
    ): @Composable ColumnScope.() -> Unit = {
        if (label != null) {
            // With a label, the 128dp box gets the theme's tertiary colour as a rectangular
            // background.
            val bodyModifier = Modifier.size(128.dp).background(Theme.colors.tertiary, RectangleShape)
            g4.l.c(label, bodyModifier, null, null, painterResource(2131230993), null, null, j1.j_2.c)
        } else {
            // With no label, the drawable is shown at the same 128dp size but without the coloured
            // background.
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier.size(128.dp),
                contentScale = j1.j_2.b,
            )
        }
    }
}
