package app.wallet

/**
 * The card product a card's product string names, where the wallet treats it apart: instant cards
 * (handed out in store, no physical card ordered yet). Other products read as null.
 */
enum class CardType {
    INSTANT,
    INSTANT_1099;

    companion object {
        /** The product named by [value] (letter case ignored), or null for none or another one. */
        @JvmStatic
        fun fromValue(value: String?): CardType? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
