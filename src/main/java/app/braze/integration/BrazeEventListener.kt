package app.braze.integration

/** Marks a component graph that Braze event handling can be attached to. */
interface BrazeEventListener
