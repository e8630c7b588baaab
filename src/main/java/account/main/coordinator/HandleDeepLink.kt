/*
 * Deep-link request with its sub-action and whether to pop the back stack first.
 */
package account.main.coordinator

import model.parcel.ParcelableModel as DeepLinkSubAction

internal data class HandleDeepLink(val subAction: DeepLinkSubAction?, val shouldPopBackStack: Boolean) : AccountCoordinatorOutput
