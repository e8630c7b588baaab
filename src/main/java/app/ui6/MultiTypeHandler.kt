/*
 * Packs several unrelated callback interfaces into one class, and the type number fixed in the
 * constructor picks what the branching methods do. notifyListener maps type to one transition
 * event. create builds either the AbtRegistrar result or a UserAgentPublisher backed by a shared,
 * lazily created VersionRegistrar. then casts its input and returns a task that has already
 * finished. apply, onError and log behave the same for every type.
 */
package app.ui6

import app.billing.ErrorCallback
import app.billing.PayloadTransformer
import app.components.InstanceFactory
import app.components.QualifiedKey
import app.config.ConfigData
import app.config.ConfigEntry
import app.di.DependencyContainer
import app.logging.DebugLog
import app.network.MessageLogger
import app.platforminfo.LibraryVersionEntry
import app.platforminfo.UserAgentPublisher
import app.platforminfo.VersionRegistrar
import app.proto.SerializableMessage
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.ui5.TaskResults
import com.google.firebase.abt.component.AbtRegistrar

class MultiTypeHandler(
    @JvmField val type: Int,
) : ListenerNotifier, ErrorCallback, MessageLogger, PayloadTransformer, InstanceFactory, TaskContinuation {

    // failures are ignored
    override fun onError(e: Exception) {}

    /**
     * Serializes the incoming message to bytes; any input that is not a SerializableMessage,
     * including null, makes the cast throw.
     */
    override fun apply(input: Any?): Any? = (input as SerializableMessage).toByteArray()

    override fun notifyListener(
        listener: ViewTransitionListener,
        transition: ViewTransition,
        isReverse: Boolean,
    ) {
        // Type 0 forwards onTransitionStart, 1 onTransitionEnd and 2 onTransitionCancel; any other
        // value, such as 3, pauses, and isReverse is never read.
        when (type) {
            0 -> listener.onTransitionStart(transition)
            1 -> listener.onTransitionEnd(transition)
            2 -> listener.onTransitionCancel()
            else -> listener.onTransitionPause()
        }
    }

    override fun create(container: DependencyContainer): Any? = when (type) {
        14 -> AbtRegistrar.a(container)
        else -> {
            val libraryVersions = container.setOf(QualifiedKey.of(LibraryVersionEntry::class.java))
            var registrar = VersionRegistrar.instance
            if (registrar == null) {
                // Checks again while holding the class lock, so two threads that both saw null
                // create only one VersionRegistrar.
                synchronized(VersionRegistrar::class.java) {
                    registrar = VersionRegistrar.instance
                    if (registrar == null) {
                        registrar = VersionRegistrar(0)
                        VersionRegistrar.instance = registrar
                    }
                }
            }
            UserAgentPublisher(libraryVersions, registrar)
        }
    }

    override fun log(it: String) {
        // only reads the logging level; the message is not written anywhere
        val level = DebugLog.level
    }

    /**
     * The cast only checks the input type and throws on a mismatch or null; on either branch the
     * result is a finished task carrying null.
     */
    override fun then(input: Any?): PendingTask = when (type) {
        16 -> {
            input as ConfigData
            TaskResults.completed(null)
        }
        else -> {
            input as ConfigEntry
            TaskResults.completed(null)
        }
    }
}
