/*
 * An Action carrying the device locale as a plain string.
 */
package app.action

data class UpdateAppUserLocale(val deviceLocale: String) : Action()
