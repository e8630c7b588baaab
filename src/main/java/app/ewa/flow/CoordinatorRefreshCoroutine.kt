/*
 * Sends a setup-check event whose loading overlay is hidden only when a non-skipped refresh finds
 * the main screen already shown.
 */
package app.ewa.flow

internal suspend fun EwaMainViewModel.coordinatorRefresh(skipRefresh: Boolean) {
    var shouldShowLoading = true
    if (!skipRefresh) {
        val coordinator = loadState()
        if (coordinator.hasShownMain) {
            shouldShowLoading = false
        }
    }
    sendEvent(CheckSetupState(shouldShowLoading))
}
