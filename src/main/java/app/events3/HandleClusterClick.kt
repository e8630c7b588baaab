package app.events3

import app.map.MapCluster

/**
 * Raised when a map cluster marker is tapped; the cluster travels as-is.
 */
data class HandleClusterClick(val cluster: MapCluster) : LocationState
