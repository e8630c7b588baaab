package session

import actionmode.ActionModeCallback
import actionmode.ActionModeWrapper
import actionmode.SupportActionMode
import android.content.Context
import android.os.Message
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import animation.AnimationVector
import animation.Animations
import animation.BlockerViewState
import animation.VectorizedAnimationSpec
import annotations.AnnotationArgumentVisitor
import annotations.AnnotationArrayArgumentVisitor
import callbacks.ResultCallback
import collection.KeyedMap
import collections.CollectionUtils
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import com.google.firebase.messaging.x_2
import app.coordinator.ComposerLabels
import app.coordinator.PinLambda
import app.config2.ConfigFlags
import constants.AnnotationConstant
import constants.ClassLiteralValue
import contexts.EmptyContext
import contexts.ScopeContext
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import coroutines.FlowContext
import data.ConfigHolder
import data.RepositoryYContinuation
import descriptors.Descriptor
import deserialization.ClassData
import deserialization.ClassDataFinder
import flows.CardControlsBottomSheetViewModel
import flows.FlowExtensions
import flows.FlowSource
import introspect.AnnotatedMember
import io.ChannelFlowOperator
import io.FlowFusion
import io.FusibleFlow
import io.seon.androidsdk.exception.ContextIsMissingException
import io.seon.androidsdk.exception.InternetAccessException
import io.seon.androidsdk.exception.SessionIsMissingException
import io.seon.androidsdk.service.V_2
import io.seon.androidsdk.service.W_2
import io.seon.androidsdk.service.X_2
import io.seon.androidsdk.service.Z_2
import json.OutputGenerator
import menu.MenuBuilder
import menu.MenuItemWrapper
import menu.MenuWrapper
import metadata.InputSource
import metadata.KafkaMessage
import metadata.MessageStore
import model.GenericStream
import names.ClassId
import names.Name
import preferences.PreferenceFlowBlock
import preferences.PreferenceSource
import proto.ClassProto
import resolve.NameResolver
import serialization.GetOrganizationByLocationId
import serialization.ValueSerializer
import serializers.MapSerializer
import settings.SettingsFlowBlock
import settings.SettingsSource
import source.MetadataLoader
import source.MetadataParser
import sources.GetUserLocations
import sources.SourceElement
import spec.SpecHolder
import state.SessionStore
import support.SupportMenuItem
import transform.CombineTransform
import values.AnnotationValue
import version.MetadataVersion
import java.io.Closeable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

/**
 * Members of SessionLifecycleClient that copy library internals (kotlin-reflect class data and annotation
 * visitors, compose animation specs, appcompat action-mode wrappers, Play measurement's script scopes, Jackson
 * serialization, message queues) under R8 names no served library has. The real libraries carry the same code,
 * so this file stays out of the build (sources-never); SessionLifecycleClient keeps the SEON session client.
 */
class SessionLifecycleClientLibraryCopies : ClassDataFinder,
    VectorizedAnimationSpec,
    ActionModeCallback,
    AnnotationArgumentVisitor {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var parent: Any? = null

    @JvmField
    var context: Any? = null

    /**
     * Scope constructor: primary holds this scope's variables, secondary holds names that
     * setLocalVariable and assignVariable will not overwrite, and parent is the enclosing scope or
     * null.
     */
    constructor(parentClient: SessionLifecycleClient?, interpreter: t_2?) {
        this.primary = HashMap<String, n_2>()
        this.secondary = HashMap<String, Any?>()
        this.parent = parentClient
        this.context = interpreter
    }

    constructor(spec: BlockerViewState) : this(SpecHolder(spec, 4))

    companion object {
        // Among the messages with the given code, returns the first one with the latest time.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun findLatestMessage(client: SessionLifecycleClient, allMessages: ArrayList<*>, what: Int): Message? {
            // Messages with other codes are ignored; ties on getWhen keep the earliest in list
            // order because maxByOrNull returns the first maximum.
            val matching = allMessages.filter { (it as Message).what == what }
            return matching.maxByOrNull { (it as Message).getWhen() } as Message?
        }
    }

    /**
     * offer never blocks, so when a bounded queue is full the message is logged and dropped rather
     * than waiting.
     */
    fun enqueue(message: Message) {
        val queue = this.primary as LinkedBlockingDeque<Message>
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
            return
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
    }

    /**
     * Drains every queued message first, so the new message always comes last in the batch handed
     * to the coroutine.
     */
    fun dispatchMessage(messageCode: Int) {
        val allMessages = ArrayList<Message>()
        (this.primary as LinkedBlockingDeque<Message>).drainTo(allMessages)
        val newMessage = Message.obtain(null, messageCode, 0, 0)
        allMessages.add(newMessage)
        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(this.parent as ScopeContext),
            null,
            RepositoryYContinuation(this, allMessages, null),
            3
        )
    }

    /**
     * The new scope gets this one as parent and shares the same interpreter, but starts with empty
     * variable maps.
     */
    fun copyWithContext(): SessionLifecycleClient {
        return SessionLifecycleClient(this, this.context as t_2?)
    }

    fun evaluate(value: n_2?): n_2? {
        return (this.context as t_2).a(this, value)
    }

    /**
     * Runs statements in iterator order and stops at the first f_2 result, which is then returned;
     * an empty block returns n_2.G0.
     */
    fun evaluateBlock(block: d_2): n_2? {
        var result: n_2? = n_2.G0
        val iterator = block.q()
        while (iterator.hasNext()) {
            val statement = block.o(iterator.next() as Int)
            result = (this.context as t_2).a(this, statement)
            if (result is f_2) {
                break
            }
        }
        return result
    }

    /**
     * Looks up the nearest scope that defines the name; throws IllegalArgumentException once the
     * chain ends without it.
     */
    fun getVariable(name: String): n_2? {
        val variables = this.primary as HashMap<String, n_2>
        if (variables.containsKey(name)) {
            return variables.get(name)
        }
        val parentClient = this.parent as SessionLifecycleClient?
            ?: throw IllegalArgumentException(ComposerLabels.concat(name, " is not defined"))
        return parentClient.getVariable(name)
    }

    /**
     * A null value removes the name from this scope, so a later getVariable falls through to the
     * parent scopes.
     */
    fun setLocalVariable(name: String, value: n_2?) {
        if ((this.secondary as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        val variables = this.primary as HashMap<String, n_2>
        if (value == null) {
            variables.remove(name)
            return
        }
        variables.put(name, value)
    }

    /**
     * An assignment to a name this scope lacks goes to the nearest ancestor that has it; otherwise
     * the name is created here.
     */
    fun assignVariable(name: String, value: n_2?) {
        val variables = this.primary as HashMap<String, n_2>
        if (!variables.containsKey(name)) {
            val parentResource = this.parent as SessionLifecycleClient?
            if (parentResource != null && parentResource.hasVariable(name)) {
                parentResource.assignVariable(name, value)
                return
            }
        }
        // Names listed in secondary are never changed, whichever scope holds them.
        if ((this.secondary as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        if (value == null) {
            variables.remove(name)
            return
        }
        variables.put(name, value)
    }

    fun hasVariable(name: String): Boolean {
        if ((this.primary as HashMap<String, n_2>).containsKey(name)) {
            return true
        }
        val parentResource = this.parent as SessionLifecycleClient?
        if (parentResource != null) {
            return parentResource.hasVariable(name)
        }
        return false
    }

    /**
     * Menu wrappers are cached per menu in secondary, so repeated calls pass the same wrapper
     * object to the callback.
     */
    override fun onPrepareActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
        val wrapper = findOrCreateWrapper(mode)
        val menus = this.secondary as KeyedMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.context as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (this.parent as ActionMode.Callback).onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * The result is the longest duration of any single component; with a zero-size vector it is 0.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, previousValue: AnimationVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(
                duration,
                (this.parent as Animations).get(index).getDurationNanos(
                    initialValue.get(index),
                    targetValue.get(index),
                    previousValue.get(index)
                )
            )
        }
        return duration
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
        val wrapper = findOrCreateWrapper(mode)
        val menus = this.secondary as KeyedMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.context as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (this.parent as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Returns null for a class id missing from secondary; primary is invoked with the class id
     * only when its proto is found.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = (this.secondary as LinkedHashMap<*, *>).get(classId) as ClassProto?
        if (classProto == null) {
            return null
        }
        (this.primary as PinLambda).invoke(classId)
        val sourceElement: SourceElement = GetUserLocations.NONE
        val nameResolver = this.parent as NameResolver
        val metadataVersion = this.context as MetadataVersion
        return ClassData(nameResolver, classProto, metadataVersion, sourceElement)
    }

    fun copy(): SessionLifecycleClient {
        return SessionLifecycleClient(this.parent as Closeable?)
    }

    /**
     * The velocity vector is made once and reused, so each call overwrites and returns the same
     * object as the previous call.
     */
    override fun getVelocityFromNanos(
        time: Long,
        initialVelocity: AnimationVector,
        targetValue: AnimationVector,
        previousValue: AnimationVector
    ): AnimationVector {
        if (this.primary == null) {
            this.primary = previousValue.newVector()
        }
        val size = (this.primary as AnimationVector).size()
        for (index in 0 until size) {
            (this.primary as AnimationVector).set(
                index,
                (this.parent as Animations).get(index).getVelocityFromNanos(
                    time,
                    initialVelocity.get(index),
                    targetValue.get(index),
                    previousValue.get(index)
                )
            )
        }
        return this.primary as AnimationVector
    }

    /**
     * Linear search by identity of the wrapped mode; a new wrapper is added for each new mode and
     * never removed here, so the list only grows.
     */
    fun findOrCreateWrapper(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = this.primary as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers.get(index)
            if (wrapper != null && wrapper.wrapped === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(this.context as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * A null value writes nothing; a non-Map value is reported to the provider, not thrown, and is
     * then skipped.
     */
    fun getAndSerialize(bean: Any?, generator: OutputGenerator, provider: GetOrganizationByLocationId) {
        val member = this.context as AnnotatedMember
        val value = member.getValue(bean)
        if (value == null) {
            return
        }
        if (value !is Map<*, *>) {
            provider.reportMappingProblem(
                "Value returned by 'any-getter' " + member.getName() + "() not java.util.Map but " + value.javaClass.name
            )
            return
        }
        // When a MapSerializer is set it is used instead of the ValueSerializer in primary.
        val mapSerializer = this.secondary as MapSerializer?
        if (mapSerializer != null) {
            mapSerializer.serializeFields(value, generator, provider)
            return
        }
        (this.primary as ValueSerializer).serialize(value, generator, provider)
    }

    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        val wrapper = findOrCreateWrapper(mode)
        val wrappedItem = MenuItemWrapper(this.context as Context, item as SupportMenuItem)
        return (this.parent as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
    }

    /**
     * CollectionUtils.single requires secondary to hold exactly one collected value when the visit
     * ends.
     */
    override fun visitEnd() {
        (this.context as AnnotationVisitor).visitEnd()
        ((this.primary as x_2).a as ArrayList<Any?>).add(
            AnnotationConstant(CollectionUtils.single(this.secondary as ArrayList<*>) as AnnotationValue)
        )
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        (this.parent as AnnotationVisitor).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? {
        return (this.parent as AnnotationVisitor).visitAnnotation(name, classId)
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
        return (this.parent as AnnotationVisitor).visitArray(name)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        (this.parent as AnnotationVisitor).visitClassLiteral(name, value)
    }


    override fun visit(name: Name?, value: Any?) {
        (this.parent as AnnotationVisitor).visit(name, value)
    }

    /**
     * Like getVelocityFromNanos, it reuses one cached vector, but keeps it in secondary.
     */
    override fun getEndVelocity(
        initialVelocity: AnimationVector,
        targetValue: AnimationVector,
        previousValue: AnimationVector
    ): AnimationVector {
        if (this.secondary == null) {
            this.secondary = previousValue.newVector()
        }
        val size = (this.secondary as AnimationVector).size()
        for (index in 0 until size) {
            (this.secondary as AnimationVector).set(
                index,
                (this.parent as Animations).get(index).getEndVelocity(
                    initialVelocity.get(index),
                    targetValue.get(index),
                    previousValue.get(index)
                )
            )
        }
        return this.secondary as AnimationVector
    }

    /**
     * findOrCreateWrapper may build a new wrapper here if the mode was never seen; the wrapper is
     * not removed from the list.
     */
    override fun onDestroyActionMode(mode: SupportActionMode) {
        val wrapper = findOrCreateWrapper(mode)
        (this.parent as ActionMode.Callback).onDestroyActionMode(wrapper)
    }


    fun loadSchema(schema: String): KafkaMessage {
        // Double-checked locking: the first check avoids the lock once a schema is loaded, and the
        // second stops two threads that both missed from loading the same schema twice.
        if (!(this.secondary as ConcurrentHashMap<String, String>).containsKey(schema)) {
            synchronized(this) {
                if (!(this.secondary as ConcurrentHashMap<String, String>).containsKey(schema)) {
                    val entries = try {
                        val stream = (this.parent as MetadataLoader).load(schema)
                        MetadataParser.parse(stream) as Collection<GenericStream>
                    } catch (e: IllegalArgumentException) {
                        // Both parse failures are rethrown as IllegalStateException with the
                        // schema name in the message.
                        throw IllegalStateException("Failed to read file $schema", e)
                    } catch (e: IllegalStateException) {
                        throw IllegalStateException("Failed to read file $schema", e)
                    }
                    for (entry in entries) {
                        val store = this.primary as MessageStore
                        val regions: RegionMap = store.regional
                        // Entries keyed "001" go to the other store, the rest to the regional one.
                        if ((regions.keySource as InputSource).keyOf(entry) as String != "001") {
                            regions.add(entry)
                            continue
                        }
                        store.nonGeographical.add(entry)
                    }
                    (this.secondary as ConcurrentHashMap<String, String>).put(schema, schema)
                }
            }
        }
        return this.primary as MessageStore
    }

    /**
     * Caches its output vector in context, sized from initialValue, and overwrites and returns it
     * on each call.
     */
    override fun getValueFromNanos(
        time: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        previousValue: AnimationVector
    ): AnimationVector {
        if (this.context == null) {
            this.context = initialValue.newVector()
        }
        val size = (this.context as AnimationVector).size()
        for (index in 0 until size) {
            (this.context as AnimationVector).set(
                index,
                (this.parent as Animations).get(index).getValueFromNanos(
                    time,
                    initialValue.get(index),
                    targetValue.get(index),
                    previousValue.get(index)
                )
            )
        }
        return this.context as AnimationVector
    }

    /**
     * Merges the settings and preferences flows, then applies secondary as the flow context.
     */
    fun buildFlow(): FlowSource {
        val settings = this.parent as SettingsSource
        val settingsFlow = FlowExtensions.flow(SettingsFlowBlock(settings, null))
        val keyed = ConfigHolder(settingsFlow, this, 5)
        val preferences = this.context as PreferenceSource
        val preferencesFlow = FlowExtensions.flow(PreferenceFlowBlock(preferences, null))
        val transform = CombineTransform(3, 2, null)
        val mergeFlow = CardControlsBottomSheetViewModel(keyed, preferencesFlow, transform)
        val jobKey = CoroutineScope.key
        val flowContext = this.secondary as FlowContext
        // A context that contains a Job is rejected; an empty context returns the merged flow
        // unchanged.
        if (flowContext.get(jobKey) != null) {
            throw IllegalArgumentException("Flow context cannot contain job in it. Had $flowContext")
        }
        if (flowContext == EmptyContext.INSTANCE) {
            return mergeFlow
        }
        // Fusible flows are fused with the context directly; any other flow gets wrapped in a
        // ChannelFlowOperator.
        if ((mergeFlow as Any) is FusibleFlow) {
            return FlowFusion.fuse(mergeFlow as FusibleFlow, flowContext, 0, null, 6)
        }
        return ChannelFlowOperator(mergeFlow, flowContext, 0, null, 12)
    }

    /**
     * The first two descriptors go in context and primary with no set allocated; a HashSet is only
     * created for the third distinct descriptor. Example: for a, b, a it returns false, false,
     * true.
     */
    fun isDuplicate(descriptor: String): Boolean {
        val first = this.context as String?
        if (first == null) {
            this.context = descriptor
            return false
        }
        if (descriptor == first) {
            return true
        }
        val second = this.primary as String?
        if (second == null) {
            this.primary = descriptor
            return false
        }
        if (descriptor == second) {
            return true
        }
        if (this.secondary == null) {
            val set = HashSet<String>(16)
            this.secondary = set
            set.add(this.context as String)
            (this.secondary as HashSet<String>).add(this.primary as String)
        }
        return !(this.secondary as HashSet<String>).add(descriptor)
    }

    /**
     * Walks this scope, then each parent, and returns true at the first one whose context equals
     * the descriptor.
     */
    fun containsDescriptor(descriptor: Descriptor): Boolean {
        if (this.context as Descriptor? != descriptor) {
            val parentResource = this.parent as SessionLifecycleClient?
            if (parentResource == null || !parentResource.containsDescriptor(descriptor)) {
                return false
            }
        }
        return true
    }
}
