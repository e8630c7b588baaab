// Stand-in for the Zendesk UI SDK's zendesk.ui.android.common.loadmore.LoadMoreRendering (SDK not served): what the load-more row shows and what a tap on it does.
package zendesk.ui.android.common.loadmore

data class LoadMoreRendering(val text: String = "", val onRetryClicked: (() -> Unit)? = null)
