package benefits

/**
 * The kind of a GalveMex benefits offer, read by name from the offer's "type" field
 * (app/galvemex/ProductTypeOrdinalMap names the two kinds).
 */
enum class BenefitsOfferType {
    PERSONAL_LOANS,
    SAVINGS_ACCOUNTS,
}
