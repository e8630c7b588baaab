/*
 * Marker type with no members; HandleContributeClick implements it so it can be passed as an
 * action.
 */
package com.alleria.wallet.savings.impl.landing;

public interface LandingAction {
}
