/*
 * Effect that opens card entry. FragmentNavigationConfigurator copies its input and nullable push
 * animation into the config.
 */
package app.valsavex.navigation

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryInput

data class NavigateToValsaVexCardEntry(val input: ValsaVexCardEntryInput, val animationType: AnimationType.Push?) : ValsaVexEffect
