/*
 * Label with an optional value; toString prints a null value as "null".
 */
package app.comparisontable

data class TerminusText(val label: String, val value: String?) {
    override fun toString(): String = "TerminusText(label=$label, value=$value)"
}
