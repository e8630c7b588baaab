/*
 * Wraps the back-click output, which InputCollector passes to sendOutput.
 */
package app.ui3

import com.alleria.account.core.impl.appearance.AppearanceOutput

public data class SendOutput(public val output: AppearanceOutput.BackClicked) : ScreenSource
