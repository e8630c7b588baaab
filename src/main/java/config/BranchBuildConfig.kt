package config

/**
 * Facts about the app build: its version name, whether it is an internal (debuggable) build, and
 * the authority of its file provider.
 */
class BranchBuildConfig(
    val versionName: String,
    val isInternal: Boolean,
    val fileProvider: String,
)
