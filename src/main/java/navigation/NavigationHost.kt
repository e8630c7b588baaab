package navigation

import android.app.Application

/**
 * The application context the DI root builds its classes with.
 */
class NavigationHost(@JvmField val application: Application, @Suppress("UNUSED_PARAMETER") marker: Byte)
