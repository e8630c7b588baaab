/*
 * Empty interface that only extends ViewStateMarker; FinishEvent implements it.
 */
package app.onboarding.requirements;

import app.dialog.state.ViewStateMarker;

public interface RequirementsEvent extends ViewStateMarker {
}
