/*
 * Event carrying the year string of a tapped past-year row.
 */
package galrivia

data class HandleYearRowClick(val year: String) : GalriViaEvent
