/*
 * Marker interface with no members for landing intent types.
 */
package com.alleria.wallet.savings.impl.landing;

public interface LandingIntent {
}
