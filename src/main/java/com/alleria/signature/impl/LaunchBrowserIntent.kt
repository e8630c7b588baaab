/*
 * An effect that asks the screen to open the given URL in a browser.
 */
package com.alleria.signature.impl

internal data class LaunchBrowserIntent(
    val url: String,
) : BlockerAction
