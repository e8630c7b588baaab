package app.theme

/**
 * The card brands the app is built for. [appId] goes to the server in the App-ID header and
 * [packageName] names the brand's app in the store; the tree holds them for the Branch card only.
 */
enum class CardType(val appId: String = "", val packageName: String = "") {
    BranchCard(appId = "1001", packageName = "com.alleria"),
    UberProCard,
    ComoCard,
    ChariotCard,
    FuboCard,
    EverydayCard,
    NotifyCard,
    InstacartCard,
    Ushg,
}
