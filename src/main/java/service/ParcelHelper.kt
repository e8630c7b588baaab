package service

/** Shared helpers for request parcels. */
object ParcelHelper {
    @JvmField
    val marker: Any = Any()
}
