package reissuecoordinator

/** Which card reissue flow the coordinator runs; stored by name in TorteZoCoordinatorStateHolder. */
enum class ReissueSource {
    REORDER,
    UPGRADE_FROM_DIGITAL,
    UPGRADE_FROM_INSTANT,
}
