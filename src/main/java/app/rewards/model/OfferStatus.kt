package app.rewards.model

/** In-store offer type ("type" in the rewards API): an ordinary in-store offer or an at-the-pump fuel offer. */
enum class OfferStatus {
    ACTIVE,
    ATPUMP,
    ;

    /** The offer type the offer details analytics event reports ("active", "atpump"). */
    fun analyticsName(): String = name.lowercase(java.util.Locale.ROOT)
}
