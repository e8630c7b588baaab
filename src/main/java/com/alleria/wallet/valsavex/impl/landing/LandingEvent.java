package com.alleria.wallet.valsavex.impl.landing;

/**
 * Marker type for events the landing screen accepts. It has no members.
 */
public interface LandingEvent {
}
