/*
 * Hands the coordinator's finish value to the view model, which acts only on a Finish event.
 */
package app.maintenance

class ActiveMaintenanceCollector(
    private val coordinator: ActiveMaintenanceFinishAction,
    private val viewModel: ActiveMaintenanceViewModel,
) {
    suspend fun collect() {
        val finishEvent = coordinator.finish
        viewModel.handleFinish(finishEvent)
    }
}
