/*
 * Applies a camera position to a map only while pending is true. It moves the map at once if one
 * is attached, and otherwise queues the update as the single pending request under state.lock.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.state2.CameraState
import app.maps.CameraUpdateRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition

private suspend fun updateCameraPosition(position: CameraPosition?, state: CameraState, pending: MutableState<Boolean>) {
    if (!pending.value) return

    position?.also { target ->
        val update = CameraUpdateFactory.newCameraPosition(target)
        synchronized(state.lock) {
            val map = state.map()
            state.mapState.value = null
            map?.also {
                it.moveCamera(update)
            } ?: run {
                // no map yet: keep the update until one is available
                val request = CameraUpdateRequest(update, 0)
                // Cancelling the previous request first means only the newest update is kept.
                state.pending.value?.cancel()
                state.pending.value = request
            }
        }
    }
}
