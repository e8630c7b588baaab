/*
 * Empty interface; AutoContributionsStateReducer holds one and casts it to a concrete event class.
 */
package com.alleria.wallet.savings.impl.autocontributions;

public interface AutoContributionsEvent {
}
