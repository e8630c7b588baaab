/*
 * Empty marker interface that only adds the ViewStateMarker type to its implementers.
 */
package app.account.profile;

import app.dialog.state.ViewStateMarker;

public interface AccountScreenEvents extends ViewStateMarker {
}
