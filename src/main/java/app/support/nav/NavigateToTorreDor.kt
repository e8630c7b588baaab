/*
 * Support action carrying the TorreDorInput for that navigation.
 */
package app.support.nav

import com.alleria.support.impl.torredor.TorreDorInput

data class NavigateToTorreDor(
    val input: TorreDorInput,
) : SupportAction
