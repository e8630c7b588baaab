/*
 * Forwards the url of a tapped Url link to the callback; any other link annotation type is
 * ignored. For indexes other than 1 and 2, a null callback throws.
 */
package app.ui.events

import androidx.compose.ui.text.LinkAnnotation

class ResultListener(
    private val callback: ((String) -> Unit)?,
    private val index: Int,
) {
    fun onUiEvent(event: LinkAnnotation) {
        when (event) {
            is LinkAnnotation.Url -> when (index) {
                // Only these listeners may be created without a callback.
                1, 2 -> callback?.invoke(event.url)
                else -> callback!!.invoke(event.url)
            }
            else -> Unit
        }
    }
}
