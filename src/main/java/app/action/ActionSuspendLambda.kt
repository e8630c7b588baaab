/*
 * Forwards the action to the wrapper's handle call and returns nothing.
 */
package app.action

internal suspend fun actionSuspendLambda(
    handler: SuspendCallbackWrapper,
    action: Action,
) {
    handler.handle(action)
}
