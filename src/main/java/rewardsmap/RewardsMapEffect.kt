package rewardsmap

import app.dialog.state.ViewStateMarker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.rewards.impl.map.RewardsMapOutput

/** What the rewards map's view model asks its fragment to do. */
sealed interface RewardsMapEffect : ViewStateMarker {
    /** The map drew its first frame: the postponed enter transition may run. */
    data object EnterTransitionReadyEffect : RewardsMapEffect

    /** Hands [output] to the rewards coordinator. */
    data class SendOutput(val output: RewardsMapOutput) : RewardsMapEffect

    /** Location access was refused for good: offer the app's settings. */
    data object LocationSettingsEffect : RewardsMapEffect

    /** Shows a failed load's error. */
    data class ShowErrorDialog(val dialogContent: DialogContent) : RewardsMapEffect
}
