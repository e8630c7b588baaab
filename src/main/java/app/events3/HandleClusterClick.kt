/*
 * Wraps a cluster of OfferClusterItem entries as a LocationState value.
 */
package app.events3

import com.google.maps.android.clustering.Cluster

data class HandleClusterClick(val cluster: Cluster<OfferClusterItem>) : LocationState
