package logging

/** Who a message logged through [InternalLogger] is meant for. */
enum class LogTarget {
    /** The developers maintaining the code that logs. */
    MAINTAINER,

    /** The telemetry the app reports about itself. */
    TELEMETRY,
}
