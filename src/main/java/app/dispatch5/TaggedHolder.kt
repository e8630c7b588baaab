package app.dispatch5

/**
 * Holds one value; tag says what the holder is for (21: the application handed to the DI
 * component as its context module; other tags: builder state of a screen part). value is another
 * name for payload.
 */
class TaggedHolder(@JvmField var payload: Any?, @JvmField val tag: Int) {
    constructor(tag: Int) : this(null, tag)

    var value: Any?
        get() = payload
        set(v) {
            payload = v
        }
}
