package com.alleria.wallet.savings.impl.autocontributions

import app.dialog.state.ViewStateMarker

/**
 * Marker for one-off UI events of the auto-contributions screen.
 */
interface AutoContributionsUiEvent : ViewStateMarker
