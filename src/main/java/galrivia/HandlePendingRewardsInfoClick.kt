/*
 * Event carrying the tour content for the tapped pending rewards info.
 */
package galrivia

import app.tour.TourContentState

data class HandlePendingRewardsInfoClick(val tourState: TourContentState) : GalriViaEvent
