package benefits

/**
 * The kind of a GalveMex benefits offer, read by name from the offer's "type" field. The tree
 * names no kind anywhere, so no constant is declared yet; add each kind the server sends.
 */
enum class BenefitsOfferType
