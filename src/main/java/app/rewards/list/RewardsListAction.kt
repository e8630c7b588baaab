package app.rewards.list

/** What the rewards list screen reports to its view model (HandleItemClick, HandleSearchValueChange beside this file). */
interface RewardsListAction
