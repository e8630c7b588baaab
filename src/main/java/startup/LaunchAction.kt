package startup

/**
 * Work the launcher runs before its startup flow; the flow waits for it, up to its own time limit.
 */
interface LaunchAction {
    suspend fun invoke()
}
