package app.feature

/**
 * One start-up task of the application (SDK set-up, logging, security provider...), run once from
 * BranchApplication.onCreate through initialize. channel names the service it sets up; a composite
 * of several features runs them in FeatureChannel order.
 */
abstract class BrazeFeature {
    abstract val channel: FeatureChannel

    abstract fun initialize()
}
