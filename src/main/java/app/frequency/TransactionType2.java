package app.frequency;

import com.squareup.moshi.Json;

/**
 * Transaction type, serialized by its constant name.
 */
public enum TransactionType2 {
    /**
     * Wire names match the constant names; renaming a constant changes nothing on the wire only if
     * this stays.
     */
    @Json(name = "CASH_OUT")
    CASH_OUT,

    @Json(name = "CONTRIBUTION")
    CONTRIBUTION
}
