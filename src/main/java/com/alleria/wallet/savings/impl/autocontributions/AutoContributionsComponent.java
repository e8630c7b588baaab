/*
 * Empty interface; Hilt_AutoContributionsFragment.inject casts its generated component to this
 * type.
 */
package com.alleria.wallet.savings.impl.autocontributions;

public interface AutoContributionsComponent {
}
