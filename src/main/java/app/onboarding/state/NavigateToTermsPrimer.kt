/*
 * Navigation event to the terms primer, carrying a generic simple input.
 */
package app.onboarding.state

import com.alleria.generic.api.GenericSimpleInput

internal data class NavigateToTermsPrimer(
    val input: GenericSimpleInput,
) : NavigationEvent
