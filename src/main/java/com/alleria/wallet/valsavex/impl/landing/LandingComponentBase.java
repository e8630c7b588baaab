/*
 * Declares an empty interface; the landing fragment's inject casts its generated component to it.
 */
package com.alleria.wallet.valsavex.impl.landing;

public interface LandingComponentBase {
}
