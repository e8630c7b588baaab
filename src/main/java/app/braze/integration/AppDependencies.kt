/*
 * Holds the application context and optional settings as an AppModule.
 */
package app.braze.integration

import android.content.Context
import app.di2.AppModule
import config.AppSettings

class AppDependencies(
    val context: Context,
    val settings: AppSettings?
) : AppModule
