package com.alleria.wallet.savings.impl.landing

import app.dialog.state.ViewStateMarker

/**
 * Landing UI events are also view-state markers.
 */
interface LandingUiEvent : ViewStateMarker
