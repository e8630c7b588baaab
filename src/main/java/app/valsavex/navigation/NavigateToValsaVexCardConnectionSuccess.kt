/*
 * Navigation effect carrying the generic simple input for card-connection success.
 */
package app.valsavex.navigation

import com.alleria.generic.api.GenericSimpleInput

data class NavigateToValsaVexCardConnectionSuccess(val input: GenericSimpleInput) : ValsaVexEffect
