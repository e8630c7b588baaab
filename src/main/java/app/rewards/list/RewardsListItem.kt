package app.rewards.list

/** A row of the rewards list (OfferItem beside this file). */
abstract class RewardsListItem

/** The row shown when a search found no offers. */
internal object NoResultsItem : RewardsListItem()
