package app.rewards.model

/** How an in-store offer's discount shows on its map pin ("map_display"). */
enum class MapDisplay {
    FIXED_PRICE,
    PERCENT,
    PER_GALLON,
}
