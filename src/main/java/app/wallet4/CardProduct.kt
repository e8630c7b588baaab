package app.wallet4

/**
 * The card programmes the app supports; a card whose product string names none of them is shown
 * as unsupported.
 */
enum class CardProduct {
    C1,
    LoW,
    D2,
    W2,
    BIZW,
    BT15LoW,
    BusinessLoW;

    companion object {
        /** The product named by [value] (letter case ignored), or null for none or an unknown one. */
        @JvmStatic
        fun parseEnvironment(value: String?): CardProduct? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
