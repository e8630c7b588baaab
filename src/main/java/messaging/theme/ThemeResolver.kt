package messaging.theme

import android.content.Context
import android.content.res.Configuration
import messaging.settings.MessagingSettings

internal object ThemeResolver {
  /**
   * The colours for the activity's current light or dark mode: the integrator's own colours for that
   * mode when given, else the channel's.
   */
  fun resolve(
    activity: Context,
    messagingSettings: MessagingSettings,
    userLightColors: UserColors?,
    userDarkColors: UserColors?,
  ): MessagingTheme {
    val dark = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
      Configuration.UI_MODE_NIGHT_YES
    val colors = if (dark) {
      userDarkColors ?: messagingSettings.darkColors
    } else {
      userLightColors ?: messagingSettings.lightColors
    }
    return MessagingTheme(colors.primaryColor, colors.onPrimaryColor, colors.messageColor, colors.onMessageColor)
  }
}
