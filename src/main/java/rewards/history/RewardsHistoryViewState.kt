package rewards.history

import com.alleria.rewards.impl.components.TitleInfo
import app.dialog.state.ViewState

/**
 * Holds what the history screen draws: optional per-type values, title information and the close
 * flag.
 */
data class RewardsHistoryViewState(
    val historyTypeUiValues: HistoryTypeUiValues?,
    val titleInfo: TitleInfo,
    val showClose: Boolean,
) : ViewState
