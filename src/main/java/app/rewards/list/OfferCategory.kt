package app.rewards.list

/** Which offers a rewards list shows. */
enum class OfferCategory {
    INSTORE,
    ONLINE,
    EXCLUSIVE,
}
