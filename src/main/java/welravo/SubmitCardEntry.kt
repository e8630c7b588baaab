/*
 * Input carrying form entries, which the state machine passes to validateEntries.
 */
package welravo

internal data class SubmitCardEntry(val formEntries: List<FormEntry<*>>) : CoordinatorInput
