package app.garrevo.pad;

import app.dialog.state.ViewStateMarker;

/**
 * Marker for one-off events sent from the view model to the view.
 */
public interface SavingsEvent extends ViewStateMarker {
	/**
	 * The base interface for all view events.
	 * View events represent one-off side effects or communications FROM the ViewModel TO the View.
	 */
}
