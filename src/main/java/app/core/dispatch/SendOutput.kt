package app.core.dispatch

import app.coordinator.CoordinatorOutput

/**
 * Wraps a coordinator output so it can be sent through the observer.
 */
data class SendOutput(val output : CoordinatorOutput) : DispatchObserver
