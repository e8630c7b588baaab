package com.alleria.signature.impl

import app.dialog.state.ViewStateMarker

/** A one-off effect the signature view model sends to its fragment. */
internal interface BlockerAction : ViewStateMarker
