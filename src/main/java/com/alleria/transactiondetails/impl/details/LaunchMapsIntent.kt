/*
 * A DetailsViewEvent that carries a location as plain text for a maps launch.
 */
package com.alleria.transactiondetails.impl.details

data class LaunchMapsIntent(val locationString: String) : DetailsViewEvent
