package app.statements

/**
 * Holds a reference to the [StatementsApi] service.
 */
class StatementsServiceHolder(statementsService: StatementsApi) {
    /**
     * Exposes the service passed in at construction; the reference is fixed and never replaced.
     */
    val statementsApi: StatementsApi = statementsService
}
