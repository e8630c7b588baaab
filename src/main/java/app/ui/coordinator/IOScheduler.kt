package app.ui.coordinator

import javax.inject.Qualifier

/**
 * Qualifier for the binding ActivityHelpers provides under this name.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IOScheduler
