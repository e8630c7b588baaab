package app.permissions

/** Outcome of a permission request or check. */
enum class PermissionResult {
    GRANTED,
    DENIED,
    SHOW_RATIONALE,
    PERMANENTLY_DENIED,
}
