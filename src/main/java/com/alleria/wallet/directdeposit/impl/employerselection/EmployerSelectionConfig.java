/*
 * Final class with no fields or methods; it carries no configuration.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

public final class EmployerSelectionConfig {
}
