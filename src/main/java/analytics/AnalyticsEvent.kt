package analytics

/** An event of the messaging screens' own analytics, sent under [name]. */
public abstract class AnalyticsEvent(public val name: String)
