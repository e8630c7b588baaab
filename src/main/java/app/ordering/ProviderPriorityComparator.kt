package app.ordering

import app.feature.BrazeFeature

/**
 * Orders start-up features by their channel, in the order FeatureChannel declares its values,
 * so a composite runs them in a fixed order whatever order its set holds them in.
 */
class ProviderPriorityComparator(private val kind: Int) : Comparator<BrazeFeature> {
    override fun compare(a: BrazeFeature, b: BrazeFeature): Int =
        a.channel.ordinal.compareTo(b.channel.ordinal)
}
