/*
 * Screen request shown as a pushed, cancelable GenericSimpleFragment with this input.
 */
package app.valtetec

import com.alleria.generic.api.GenericSimpleInput

data class NavigateToTermsPrimer(val input: GenericSimpleInput): UpgradeScreen
