package com.alleria.disputes.impl.disputecenter

import app.dialog.state.ViewStateMarker

/** One-off effects the dispute center view model sends to its fragment. */
internal sealed interface DisputeCenterEffect : ViewStateMarker
