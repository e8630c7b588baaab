package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import app.models.ErrorInfo
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The device's location for the map screens (ATM locator, rewards map): the freshest fix the
 * location providers hold. Needs the location permission; without it, or with no fix within
 * [timeoutMillis], the result is a failure.
 */
open class CurrentLocationProvider(private val context: Context) {

    protected open val providers: List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(timeoutMillis: Long): Either<LatLng, ErrorInfo> {
        val location = try {
            withTimeoutOrNull(timeoutMillis) {
                withContext(Dispatchers.IO) {
                    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    manager?.let { m ->
                        providers.filter { runCatching { m.isProviderEnabled(it) }.getOrDefault(false) }
                            .mapNotNull { m.getLastKnownLocation(it) }
                            .maxByOrNull { it.time }
                    }
                }
            }
        } catch (e: SecurityException) {
            return Either.failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
        return if (location != null) {
            Either.success(LatLng(location.latitude, location.longitude))
        } else {
            val error = IllegalStateException("No location fix within $timeoutMillis ms")
            Either.failure(UnknownError(error, 905, DialogContent.Error(responseCode = 905)))
        }
    }
}

/**
 * The coarse location used where the precise one is not asked for (the map's fallback when the
 * location permission is not granted, the workplace search): only the network and passive fixes.
 */
class FallbackLocationProvider(context: Context) : CurrentLocationProvider(context) {
    override val providers: List<String> = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)

    suspend fun getLocation(timeoutMillis: Long): Either<LatLng, ErrorInfo> = getCurrentLocation(timeoutMillis)
}
