package app.model

/** The conversation kit's configuration: the environment it runs in. */
data class Config(val environment: Environment) {
    /** The environment: [clientId] names this installation's client to the server. */
    data class Environment(val clientId: String)
}
