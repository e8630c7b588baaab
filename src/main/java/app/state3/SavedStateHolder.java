/*
 * Declares an empty final subclass of RewardsComposablesKt that adds no members.
 */
package app.state3;

import app.ui5.RewardsComposablesKt;

public final class SavedStateHolder extends RewardsComposablesKt {
}
