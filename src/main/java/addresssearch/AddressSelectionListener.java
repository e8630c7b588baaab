/*
 * Declares an empty subtype of ViewStateMarker that adds no members.
 */
package addresssearch;

import app.dialog.state.ViewStateMarker;

public interface AddressSelectionListener extends ViewStateMarker {}
