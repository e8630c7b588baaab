package app.directdeposit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.designsystem.BodyText
import app.designsystem.StyledText
import app.designsystem.TitleText
import app.theme.ColorTokens
import app.theme.TypographyTokens
import app.theme.textColor
import app.theme.textStyle

/**
 * Content picked by [kind]: 0 shows a merged title with a plural line for [value],
 * 1 a single-line text from string resource [value], 2 the search icon from drawable [value],
 * anything else an icon without description from drawable [value].
 */
fun employerSelectionContent(
    value: Int,
    kind: Int,
): @Composable () -> Unit = {
    when (kind) {
        // Merging descendants makes the title and count line be read as one accessibility node.
        0 -> Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            TitleText(stringResource(2131953012))
            // The value both picks the plural form and fills its placeholder; the leading space
            // separates it from the title.
            BodyText(" " + pluralStringResource(2131820552, value, value))
        }
        1 -> StyledText(
            text = stringResource(value),
            color = ColorTokens.textColor,
            maxLines = 1,
            style = TypographyTokens.textStyle,
        )
        // Only kind 2 gets a spoken description; any other kind renders its icon as decorative.
        2 -> Image(painter = painterResource(value), contentDescription = "Search Icon")
        else -> Image(painter = painterResource(value), contentDescription = null)
    }
}
