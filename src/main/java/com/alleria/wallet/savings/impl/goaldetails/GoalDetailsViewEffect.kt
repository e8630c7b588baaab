package com.alleria.wallet.savings.impl.goaldetails

import app.dialog.state.ViewStateMarker

/**
 * Marker for one-off view effects of the goal details screen.
 */
interface GoalDetailsViewEffect : ViewStateMarker
