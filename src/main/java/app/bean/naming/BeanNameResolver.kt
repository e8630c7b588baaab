/*
 * Derives bean property names from accessor names by matching a get, is or set prefix and
 * lowercasing the capitals after it, with useStdBeanNaming choosing the lenient rule over the
 * strict one. Is-getters count only for boolean-like types unless allowIsGetters is set, and
 * getters skip CGLIB callback and Groovy metaclass accessors. The prefix fields are typed Any? and
 * cast to String when naming, as the MapperSettings constructor fills them, while
 * collectTypeAnnotations reads isPrefix as a ClientState. The companion adds type helpers:
 * depth-first collection of a type's qualifier tree and nullability from bounds.
 */
package app.bean.naming

import android.content.Context
import androidx.lifecycle.MutableLiveData
import camera.CameraController
import camera.ResultListener
import characteristics.CameraCharacteristicsWrapper
import core.MapperFeature
import descriptors.ClassDescriptor
import descriptors.TypeContainer
import descriptors.TypeParameterDescriptor
import descriptorutils.DescriptorNames
import executor.TaskExecutor
import flash.FlashAvailability
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import javaqualifiers.JavaQualifiers
import javaqualifiers.QualifierApplicability
import javaresolve.JavaResolverComponents
import javatypes.JavaTypeParameter
import lazyvalue.LazyValue
import mapperconfig.MapperSettings
import names.FqName
import nullability.NullabilityQualifier
import nullability.NullabilityQualifierInfo
import nullability.TypeAndQualifiers
import provider.CharacteristicsProvider
import resolution.ClientState
import sqlite.OpenHelperCallback
import typemodel.TypeMarker
import types.KotlinType
import types.RepositoryRContinuation
import types.SimpleType
import types.TypeUtilities
import typesystem.TypeSystem

class BeanNameResolver {

    /**
     * When true, the name methods use manglePropertyNameLenient, which keeps an all-caps run such
     * as URL intact; when false, manglePropertyName lowercases the whole run.
     */
    @JvmField
    var useStdBeanNaming: Boolean = false

    /**
     * When true, nameFromIsGetter accepts an is prefix on any member type; when false, only
     * boolean, Boolean and AtomicBoolean qualify.
     */
    @JvmField
    var allowIsGetters: Boolean = false

    @JvmField
    var setPrefix: Any? = null

    @JvmField
    val getPrefix: Any?

    @JvmField
    val isPrefix: Any?

    constructor(
        prefix: TypeContainer?,
        useStd: Boolean,
        containerContext: ClientState,
        setPrefixValue: QualifierApplicability?,
        allowGetters: Boolean
    ) {
        // isPrefix receives the ClientState that collectTypeAnnotations casts back, and a null
        // setPrefixValue makes nameFromSetter return null for every name.
        getPrefix = prefix
        useStdBeanNaming = useStd
        isPrefix = containerContext
        setPrefix = setPrefixValue
        allowIsGetters = allowGetters
    }

    /**
     * Example with prefix is: isActive on a boolean member gives active, but on a String member it
     * gives null unless allowIsGetters is set. A name equal to the prefix alone yields null
     * through the mangling helpers.
     */
    fun nameFromIsGetter(member: AccessorMember, s1: String): String? {
        val prefix = isPrefix as String?
        if (prefix == null) {
            return null
        }
        if (!allowIsGetters) {
            var type = member.getType()
            if (type.isReferenceType()) {
                type = type.getReferencedType()
            }
            if (!type.hasRawClass(Boolean::class.javaPrimitiveType)) {
                if (!type.hasRawClass(java.lang.Boolean::class.java)) {
                    if (!type.hasRawClass(AtomicBoolean::class.java)) {
                        return null
                    }
                }
            }
        }
        return if (s1.startsWith(prefix)) {
            if (useStdBeanNaming) {
                manglePropertyNameLenient(
                    prefix.length,
                    s1
                )
            } else manglePropertyName(
                prefix.length,
                s1
            )
        } else null
    }

    /**
     * Example: setFirstName gives firstName under either rule when setPrefix is set; a null
     * setPrefix returns null for any name.
     */
    fun nameFromSetter(s1: String): String? {
        val prefix = setPrefix as String?
        return if (prefix != null && s1.startsWith(prefix)) {
            if (useStdBeanNaming) {
                manglePropertyNameLenient(prefix.length, s1)
            } else manglePropertyName(
                prefix.length,
                s1
            )
        } else null
    }

    /**
     * Hard-codes get and is as prefixes; setPrefix comes from the caller and may be null, which
     * turns off setter naming.
     */
    constructor(settings: MapperSettings, setPrefixValue: String?) {
        useStdBeanNaming = settings.isEnabled(MapperFeature.USE_STD_BEAN_NAMING)
        allowIsGetters = settings.isEnabled(MapperFeature.ALLOW_IS_GETTERS_FOR_NON_BOOLEAN)
        setPrefix = setPrefixValue
        getPrefix = "get"
        isPrefix = "is"
    }

    constructor(
        cameraController: CameraController,
        characteristics: CameraCharacteristicsWrapper,
        executor: TaskExecutor?
    ) {
        getPrefix = cameraController
        FlashAvailability.check(CharacteristicsProvider(characteristics))
        isPrefix = MutableLiveData(0)
        cameraController.addResultListener(ResultListener(this))
    }

    constructor(
        context: Context?,
        name: String?,
        callback: OpenHelperCallback,
        noBackupDirectory: Boolean,
        allowDataLoss: Boolean
    ) {
        isPrefix = context
        getPrefix = name
        setPrefix = callback
        useStdBeanNaming = noBackupDirectory
        allowIsGetters = allowDataLoss
    }

    fun nameFromGetter(member: AccessorMember, s1: String): String? {
        val prefix = getPrefix as String?
        return if (prefix != null && s1.startsWith(prefix)) {
            // getCallbacks and getMetaClass are judged by return type, so only the generated
            // accessors are skipped; a getCallbacks with any other return type still maps to
            // callbacks.
            if ("getCallbacks" == s1) {
                val method: Method = member.method
                val returnType = method.getReturnType()

                // Skip CGLIB proxy callback accessors
                if (returnType.isArray()) {
                    val name = returnType.getComponentType().getName()
                    if (name.contains(".cglib")) {
                        if (name.startsWith("net.sf.cglib")
                            || name.startsWith("org.hibernate.repackage.cglib")
                            || name.startsWith("org.springframework.cglib")
                        ) {
                            return null
                        }
                    }
                }
            } else if ("getMetaClass" == s1) {
                val method: Method = member.method
                val returnType = method.getReturnType()
                // Skip the Groovy metaclass accessor
                if (returnType.name
                        .startsWith("groovy.lang")
                ) {
                    return null
                }
            }
            // Example: getURLPath becomes urlpath under the strict rule and URLPath under the
            // lenient one.
            if (useStdBeanNaming) {
                manglePropertyNameLenient(
                    prefix.length,
                    s1
                )
            } else manglePropertyName(
                prefix.length,
                s1
            )
        } else null
    }

    /**
     * Builds the root TypeAndQualifiers from the type and the default qualifiers merged with its
     * own annotations, then flattens it and its children depth first. isPrefix must hold a
     * ClientState and c must be a KotlinType, or the casts throw.
     */
    fun collectTypeAnnotations(c: TypeMarker): ArrayList<TypeAndQualifiers> {
        val classContext = isPrefix as ClientState
        val javaTypeResolver = (classContext.lazyQualifiers as LazyValue<*>).value as JavaQualifiers
        val typeTable = classContext.components as JavaResolverComponents
        val typeAnnotations = (c as KotlinType).annotations

        val attributes = typeTable.qualifierResolver.mergeDefaultQualifiers(javaTypeResolver, typeAnnotations)

        val typeNullability = TypeAndQualifiers(
            c,
            attributes,
            null
        )
        val childrenOf: (TypeAndQualifiers) -> Iterable<TypeAndQualifiers>? = { it.children }
        val result = ArrayList<TypeAndQualifiers>(1)
        collectRecursively(typeNullability, result, childrenOf)
        return result
    }

    companion object {
        // Adds the node and, depth first, everything reachable through childrenOf
        @JvmStatic
        fun <T> collectRecursively(
            c: T,
            result: ArrayList<T>,
            childrenOf: (T) -> Iterable<T>?
        ) {
            // Pre-order: a node precedes its children, so the root is always first; a null child
            // list ends that branch, and recursion depth grows with nesting depth.
            result.add(c)
            childrenOf(c)?.forEach { collectRecursively(it, result, childrenOf) }
        }

        @JvmStatic
        fun manglePropertyName(i: Int, s1: String): String? {
            val length = s1.length

            // First: does the name become empty?
            if (length == i) { // yes, empty
                return null
            }
            // Ok: we know it's the first char that counts to base decision on:
            val charAt = s1.get(i)
            val c = Character.toLowerCase(charAt)
            // Characters that toLowerCase leaves unchanged, such as digits, also return here, so
            // get1st gives 1st.
            if (charAt == c) {
                return s1.substring(i)
            }

            val sb = StringBuilder(length - i)
            sb.append(c)

            // All but first one handled the way we'd expect
            var i = i + 1
            while (i < length) {
                val ch2 = s1.get(i)
                val lc2 = Character.toLowerCase(ch2)
                if (ch2 == lc2) { // first lower-case char, fine, bail out
                    sb.append(s1, i, length)
                    break
                }
                sb.append(lc2)
                i += 1
            }
            return sb.toString()
        }

        @JvmStatic
        fun manglePropertyNameLenient(i: Int, s1: String): String? {
            val length = s1.length

            // First: does the name become empty?
            if (length == i) { // yes, empty
                return null
            }
            val charAt = s1.get(i)
            val c = Character.toLowerCase(charAt)
            if (charAt == c) {
                return s1.substring(i)
            }
            if ((i + 1) < length) {
                val ch2 = s1.get(i + 1)
                if (Character.isUpperCase(ch2)) {
                    return s1.substring(i)
                }
            }
            val sb = StringBuilder(length - i)
            sb.append(c)
            sb.append(s1, i + 1, length)
            return sb.toString()
        }

        @JvmStatic
        fun getClassDescriptor(c: SimpleType): FqName? {
            RepositoryRContinuation.marker
            return (c.typeConstructor().declarationDescriptor() as? ClassDescriptor)?.let {
                DescriptorNames.fqNameOf(it)
            }
        }

        @JvmStatic
        fun getNullability(c: TypeMarker): NullabilityQualifier? {
            val notNullBound = TypeSystem.asFlexibleType(c)?.let { TypeSystem.lowerBound(it) }
                ?: TypeSystem.asSimpleType(c)!!
            if (TypeSystem.isMarkedNullable(notNullBound)) {
                return NullabilityQualifier.NULLABLE
            }
            val nullableBound = TypeSystem.asFlexibleType(c)?.let { TypeSystem.upperBound(it) }
                ?: TypeSystem.asSimpleType(c)!!
            if (!TypeSystem.isMarkedNullable(nullableBound)) {
                return NullabilityQualifier.NOT_NULL
            }
            return null
        }

        @JvmStatic
        fun getTypeNullability(o: TypeParameterDescriptor): NullabilityQualifierInfo? {
            if (o !is JavaTypeParameter) {
                return null
            }
            val upperBounds = o.upperBounds
            if (upperBounds.all { TypeSystem.isError(it) }) {
                return null
            }

            // Bounds with their own nullability are used as they are; otherwise their enhancements
            // stand in, and with no enhancement there is nothing to report.
            val bounds =
                if (upperBounds.any { getNullability(it) != null }) upperBounds
                else if (upperBounds.none { TypeUtilities.getEnhancement(it as KotlinType) != null }) return null
                else upperBounds.mapNotNull { TypeUtilities.getEnhancement(it as KotlinType) }

            // NOT_NULL if any chosen bound is non-nullable, else NULLABLE. The flag is true only
            // when enhancements were used, because mapNotNull builds a new list. Example: one
            // flexible bound of unknown nullability with a non-null enhancement gives NOT_NULL and
            // true.
            return NullabilityQualifierInfo(
                if (bounds.any { !TypeSystem.isNullableType(it) }) NullabilityQualifier.NOT_NULL
                else NullabilityQualifier.NULLABLE,
                bounds !== upperBounds
            )
        }
    }
}
