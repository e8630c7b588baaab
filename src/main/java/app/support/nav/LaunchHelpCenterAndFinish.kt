/*
 * Support action carrying the help center URL as a LabelProvider.
 */
package app.support.nav

import app.parcel2.LabelProvider

data class LaunchHelpCenterAndFinish(
    val helpCenterUrl: LabelProvider,
) : SupportAction
