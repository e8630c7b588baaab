package app.parcel8

/**
 * Why the card reissue (TorteZo) flow was started from the wallet: a physical card order, an
 * upgrade, or a personalized-card upgrade. Saved by name in the wallet coordinator's state.
 */
enum class CardType {
    PHYSICAL,
    UPGRADE,
    PERSONALIZED_CARD_UPGRADE,
}
