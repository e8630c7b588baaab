package config

import androidx.compose.runtime.Composable
import app.theme.CardType
import app.theme.ThemeMarker

/**
 * What the app build is configured with: its brand, its deep link scheme, the organisation ids it
 * serves, and its theme, which [render] puts around Compose content.
 */
interface AppConfiguration : ThemeMarker {
    val brand: CardType

    val deepLinkScheme: String

    val supportedIds: Set<String>

    @Composable
    fun render(content: @Composable () -> Unit)
}
