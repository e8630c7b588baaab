package com.alleria.wallet.core.impl.coordinator;

/**
 * Empty final class with no fields or methods declared.
 */
public final class WalletCoordinatorConstants {
}
