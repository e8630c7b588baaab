package webview

/** What the card's web page in a bottom sheet calls back (through a JavaScript interface). */
interface BottomSheetCallbacks {
    /** The page finished loading: its loader can go. */
    fun hideLoader()
}
