package app.frequency;

import com.squareup.moshi.Json;

/**
 * Repeat period, serialized by its constant name.
 */
public enum Period {
    /**
     * The JSON name equals the constant name, so renaming a constant must keep this value.
     */
    @Json(name = "DAILY")
    DAILY,

    @Json(name = "WEEKLY")
    WEEKLY,

    @Json(name = "MONTHLY")
    MONTHLY
}
