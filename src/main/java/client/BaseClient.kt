package client

/** A client bound to a remote service; obtainService gives the service's proxy. */
abstract class BaseClient {
    abstract fun obtainService(): Any?
}
