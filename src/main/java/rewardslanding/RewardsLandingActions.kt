package rewardslanding

import app.map.MapEvent
import app.map.RewardsSideEffect

/** The landing screen paused: the map is hidden until it resumes. */
data object HandleOnPause : MapEvent

/** The user came back to the rewards tab: the map recenters on the stored location. */
data object ReturnToRewardsTab : MapEvent

/** Opens the rewards support page in the browser. */
data object LaunchSupport : RewardsSideEffect
