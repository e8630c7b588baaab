package app.cardactivation.actions

import app.dialog.state.ViewStateMarker

/** An action the card activation coordinator's view model handles (activation steps and child screens' outputs). */
interface CardActivationOutput

/** A navigation effect the card activation coordinator activity carries out. */
interface CardActivationNavigation : ViewStateMarker
