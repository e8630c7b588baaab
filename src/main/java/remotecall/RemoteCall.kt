package remotecall

/** A call sent to a remote service: the client it goes through and the source its result completes. */
interface RemoteCall {
    fun accept(invocation: Any?, source: Any?)
}
