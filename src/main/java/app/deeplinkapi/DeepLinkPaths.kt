package app.deeplinkapi

/**
 * Deep-link paths (after the app's scheme) that DeepLinkProcessor treats specially.
 */
object DeepLinkPaths {
    /** Links that open without a signed-in user: sign-in, organisation search, card activation, account claim, store review. */
    val publicPaths: Set<String> = setOf(
        "onboarding/account/login",
        "screens/org-search",
        "instant-card/activate",
        "onboarding/wallet/account/claim-v2",
        "onboarding/wallet/account/claim-v3",
        "screens/write-review",
    )

    /** Links that, for a signed-in user, simply open the home screen. */
    val homeWhenAuthorizedPaths: Set<String> = setOf("onboarding/account/login")

    /** Links that land on the home screen for the partner brands. */
    val homePaths: Set<String> = setOf("screens/home")

    /** Links that land on the home screen for the UberPro brand, whose home is the pay screen. */
    val uberProHomePaths: Set<String> = setOf("screens/home", "screens/pay")
}
