package account

/** Verification state of a linked bank account row; the name is what the row parcels. */
enum class AccountKind {
    VERIFIED,
    UNVERIFIED,
}
