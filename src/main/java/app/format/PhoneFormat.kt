package app.format

/**
 * A US phone number for display: ten digits (an optional leading country code 1 or "+1" is
 * dropped) read "(555) 123-4567"; anything else is returned as it is.
 */
fun String.formatPhone(): String {
    val digits = filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it }
    if (digits.length != 10) return this
    return "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
}
