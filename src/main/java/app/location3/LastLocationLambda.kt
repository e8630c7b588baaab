/*
 * Reads a location from the wrapped source's task, suspending until it completes, and returns its
 * latitude and longitude as a LatLng inside Failure.
 */
package app.location3

import androidx.core.app.g_2
import com.alleria.networking.api.models.Failure
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.tasks.await

class LastLocationLambda(private val source: g_2) {

    suspend operator fun invoke(): Failure<LatLng> {
        val task = (source.b as jh.a_2).b(
            0,
            Mh.f_2.b().run {
                d = fi.e_2.d
                c = 2414
                a()
            }
        )

        // await suspends until the task finishes, and it rethrows the task's exception if the task
        // fails.
        val location = task.await()
        val result = LatLng(location.latitude, location.longitude)

        return Failure(result)
    }

}
