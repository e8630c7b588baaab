package app.config2

/**
 * Configuration handed to an SDK client when it is built; kind picks which configuration (0: the
 * SEON fingerprint client's default).
 */
class ConfigFlags(@JvmField val kind: Int)
