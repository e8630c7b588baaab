/*
 * Immutable coordinator effect that carries a single GenericSimpleInput value.
 */
package app.onboarding.terms

import com.alleria.generic.api.GenericSimpleInput

internal data class NavigateToTermsPrimer(
    val input: GenericSimpleInput
) : CoordinatorEffect
