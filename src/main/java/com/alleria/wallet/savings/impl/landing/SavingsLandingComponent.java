/*
 * Has no members; the landing fragment's inject casts the result of generatedComponent() to it.
 */
package com.alleria.wallet.savings.impl.landing;

public interface SavingsLandingComponent {

}
