/*
 * Empty interface; Hilt_SavingsEditFragment.inject casts its generated component to this type.
 */
package com.alleria.wallet.savings.impl.edit;

public interface SavingsEditComponent {
}
