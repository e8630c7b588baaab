/*
 * Asks the view model to enter LoadingState for this URL.
 */
package velvelor

internal data class LoadUrlAction(internal val url: String) : VelveLorAction {
    override fun toString(): String = "Load(url=$url)"
}
