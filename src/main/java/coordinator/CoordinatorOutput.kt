package coordinator

/**
 * Results of screens the white-label coordinator hands to its view model.
 */
interface CoordinatorOutput
