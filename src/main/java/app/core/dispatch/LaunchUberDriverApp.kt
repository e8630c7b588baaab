/*
 * Observer event carrying the deep-link string that should be opened.
 */
package app.core.dispatch

data class LaunchUberDriverApp(val deepLinkString : String) : DispatchObserver
