/*
 * Empty interface with no members; it contributes only a type.
 */
package app.ui.searchrow;

public interface RedirectState {
}
