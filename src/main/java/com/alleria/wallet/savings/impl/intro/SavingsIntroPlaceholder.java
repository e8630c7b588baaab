/*
 * Empty final class with no fields or methods; nothing in it runs.
 */
package com.alleria.wallet.savings.impl.intro;

public final class SavingsIntroPlaceholder {
}
