package velvelor

internal data class UpdateUrlAction(internal val url: String) : VelveLorAction {
    /**
     * Short label for logging.
     */
    override fun toString(): String = "UpdateUrl(url=$url)"
}
