/*
 * Navigation action to the app introduction with an optional push animation.
 */
package onboarding.signup

import com.alleria.navigation.api.configuration.AnimationType

internal data class NavigateToAppIntroduction(
  val animationType: AnimationType.Push?,
) : NavigationAction
