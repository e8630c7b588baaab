/*
 * Flow event that wraps an AddressFlowEffect to pass on.
 */
package app.addressentry

data class SendOutput(val output: AddressFlowEffect) : AddressFlowEvent
