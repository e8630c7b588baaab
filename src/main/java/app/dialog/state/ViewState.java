/*
 * Empty marker interface for view state types, with no declared members at all.
 */
package app.dialog.state;

public interface ViewState {
}
