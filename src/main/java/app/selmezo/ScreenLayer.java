/*
 * Declares an interface that adds no members to ViewStateMarker and only narrows its type.
 */
package app.selmezo;

import app.dialog.state.ViewStateMarker;

public interface ScreenLayer extends ViewStateMarker {}
