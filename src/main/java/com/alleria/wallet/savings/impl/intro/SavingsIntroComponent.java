/*
 * Has no members; the intro fragment's inject casts the result of generatedComponent() to it.
 */
package com.alleria.wallet.savings.impl.intro;

public interface SavingsIntroComponent {

}
