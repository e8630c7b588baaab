package app.wallet.cardactivation

/**
 * What the user picks on the card order selection screen: activate the card they already have,
 * or order a new one. Parcelled by name.
 */
enum class CardActivationKind {
    Activation,
    Order,
}
