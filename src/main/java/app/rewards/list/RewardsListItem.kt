package app.rewards.list

/** A row of the rewards list (OfferItem beside this file). */
abstract class RewardsListItem
