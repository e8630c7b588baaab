package galrivia

/** What the earned-rewards (GalriVia) screen reports to its view model; the row and info clicks stand beside this file. */
sealed interface GalriViaEvent {
    data object LoadRewards : GalriViaEvent

    data object BackSelected : GalriViaEvent

    data object CloseSelected : GalriViaEvent
}
