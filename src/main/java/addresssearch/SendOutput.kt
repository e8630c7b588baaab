/*
 * Wraps one AddressSearchListener output for sending through sendEffect or dispatch.
 */
package addresssearch

data class SendOutput(val output: AddressSearchListener) : AddressSelectionListener
