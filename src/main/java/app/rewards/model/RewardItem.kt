package app.rewards.model

/** Marker for an item a rewards list shows (an earned reward, an organization). */
interface RewardItem
