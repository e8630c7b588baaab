package app.theme

import androidx.compose.runtime.Composable

/**
 * The app's theme and brand: the card brand it is built for, its deep link scheme, and [render],
 * which puts the theme around Compose content.
 */
interface ThemeMarker {
    val brand: CardType

    val deepLinkScheme: String

    @Composable
    fun render(content: @Composable () -> Unit)
}
