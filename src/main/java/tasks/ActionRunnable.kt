package tasks

/** Runs a captured action when posted; kind tells which poster made it. */
class ActionRunnable(private val kind: Int, private val action: () -> Any?) : Runnable {
    override fun run() {
        action()
    }
}
