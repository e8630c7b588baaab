/*
 * A map event that holds one CameraPosition and compares by value.
 */
package app.map

import com.google.android.gms.maps.model.CameraPosition

data class HandleMapFullScreenClick(
    val cameraPosition: CameraPosition
) : MapEvent
