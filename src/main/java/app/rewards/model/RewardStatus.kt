package app.rewards.model

/** The reward status enum stands in the networking models; this name points at it. */
typealias RewardStatus = com.alleria.networking.impl.manager.rewards.model.RewardStatus
