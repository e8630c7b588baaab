package app.wallet4

/**
 * The kind of an activity card, named after the card's raw key ("digital-wallet-setup" is
 * DIGITAL_WALLET_SETUP).
 */
enum class CardType2 {
    DIGITAL_WALLET_SETUP,
}
