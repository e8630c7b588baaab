package app.providers2

/**
 * Reads the measurement flag selected by [flagIndex], answers camcorder profile queries and
 * sets up the shared [OpenValnoDexAction] instance.
 *
 * [initialize] serialises callers through the shared mutex and always unlocks it in a
 * `finally` block, so an exception inside the critical section never leaves it locked.
 *
 * All of those members copy library internals (Firebase measurement flag reads, CameraX camcorder
 * profiles, Zendesk's initialize) and stand in ConfigProviderLibraryCopies.kt, which stays out of the
 * build; the class stays for the code that names its type.
 */
class ConfigProvider(val flagIndex: Int)
