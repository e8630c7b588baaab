package app.pendingintent

/**
 * Base type of a parcelled pending action; ParcelCreator(21) in app.parcel9 sizes its arrays with
 * it and builds a PendingAction.
 */
open class ActionPendingIntent
