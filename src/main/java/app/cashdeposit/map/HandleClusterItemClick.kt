package app.cashdeposit.map

/**
 * Item has been clicked
 */
data class HandleClusterItemClick(
    val clusterItem: MerchantMarkerItem
) : MapEvent
