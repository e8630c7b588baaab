package app.valsavex.navigation

/** Shows a toast with [textRes], with the error icon when [useErrorIcon]. */
data class ShowToastAction(@JvmField val textRes: Int, @JvmField val useErrorIcon: Boolean) : ValsaVexEffect
