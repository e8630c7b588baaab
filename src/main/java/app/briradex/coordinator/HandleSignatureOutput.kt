/*
 * Carries a signature screen's nullable output; null or unknown outputs take the unexpected-output
 * path.
 */
package app.briradex.coordinator

import screen.ScreenOutput

data class HandleSignatureOutput(val output: ScreenOutput?) : AdvanceEvent
