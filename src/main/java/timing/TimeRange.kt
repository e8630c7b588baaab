package timing

/**
 * A start and an end time, as DispatchParcelCreator(17) reads them from a parcel.
 */
class TimeRange(val start: Long, val end: Long)
