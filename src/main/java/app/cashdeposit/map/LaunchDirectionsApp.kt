package app.cashdeposit.map

/**
 * Launches Maps app
 *
 * @property formattedLocationString - The location to request directions to
 */
data class LaunchDirectionsApp(
    val formattedLocationString: String,
) : MapScreenState
