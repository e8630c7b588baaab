package app.permissions

/**
 * Outcome of a permission request or check. The rewards blocker matches on the ordinal
 * (0 granted and 2 denied continue, 1 shows the rationale), so the order stays.
 */
enum class PermissionResult {
    GRANTED,
    SHOW_RATIONALE,
    DENIED,
    PERMANENTLY_DENIED,
}
