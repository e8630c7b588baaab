/*
 * Single-value wallet type that Moshi maps to and from the JSON string MCC.
 */
package com.alleria.networking.impl.manager.wallet.model;

import com.squareup.moshi.Json;

public enum WalletType {
  @Json(name = "MCC")
  MCC
}
