/*
 * Pairs a URL string with integer start and end positions.
 */
package app.screens

data class LinkInfos(val url: String, val start: Int, val end: Int)
