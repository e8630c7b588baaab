package app.map;

import app.dialog.state.ViewStateMarker;

/**
 * Interface extending ViewStateMarker that adds no members of its own.
 */
public interface RewardsSideEffect extends ViewStateMarker {
}
