package workplace.effects

/**
 * Where the organization search was opened from; it decides which of close, back and skip the
 * screen offers.
 */
enum class OrganizationSearchFlowType {
    SignUp,
    AddWorkPlace,
    NoCurrentEmployer,
}
