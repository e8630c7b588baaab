/*
 * Navigation action that carries a subtitle string resource, an optional amount and percent, and a
 * no-location flag.
 */
package app.directdeposit.coordinator

data class NavigateToEmailEntryAction(
    val entrySubtitleStringRes: Int,
    val depositAmount: Int?,
    val depositPercent: Int?,
    val isNoLocationFlow: Boolean,
) : NavigationAction {
    /**
     * Hashes the fields in a different order than they are declared, which still agrees with the
     * generated equals; for example null, null, false, 5 gives 0, then 0*31+1237=1237, then
     * 1237*31+5=38352.
     */
    override fun hashCode(): Int {
        var result = depositAmount?.hashCode() ?: 0
        result = result * 31 + (depositPercent?.hashCode() ?: 0)
        result = result * 31 + isNoLocationFlow.hashCode()
        return result * 31 + entrySubtitleStringRes.hashCode()
    }

    override fun toString(): String =
        "NavigateToEmailEntry(depositAmount=$depositAmount, depositPercent=$depositPercent, " +
            "isNoLocationFlow=$isNoLocationFlow, entrySubtitleStringRes=$entrySubtitleStringRes)"
}
