package app.ewa.flow

/** An event the EWA coordinator fragment sends to its view model (routeOutput handles each kind). */
interface EwaCoordinatorInput

/** The name the output router gives the coordinator's event type. */
typealias BlockerEffect = EwaCoordinatorInput
