package app.garrevo.pad;

/**
 * Marker for inputs sent from the view to the view model, such as HandleContinueClick.
 */
public interface SavingsInput {
	/**
	 * The base interface for all input actions.
	 * Input actions represent data sent FROM the View TO the ViewModel.
	 */
}
