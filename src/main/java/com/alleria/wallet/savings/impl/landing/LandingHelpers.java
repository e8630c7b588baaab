/*
 * Empty final class: it declares no fields, methods or state.
 */
package com.alleria.wallet.savings.impl.landing;

public final class LandingHelpers {
}
