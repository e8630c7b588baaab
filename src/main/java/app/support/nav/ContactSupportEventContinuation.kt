/*
 * Close clicks pass their output on; blocker payloads trigger loadScreen.
 */
package app.support.nav

suspend fun ContactSupportCoordinatorViewModel.handleEvent(event: ContactSupportEvent) {
    when (event) {
        is CloseClickedAction -> handleBottomSheetOutput(event.output)
        is BlockerPayload -> loadScreen()
    }
}
