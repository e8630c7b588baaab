/*
 * Packs many unrelated zero-argument bodies into one Function0 type. The constructor stores an
 * integer kind and two captured values, and invoke switches on kind, casts receiver and argument
 * to the types that branch expects, and returns the branch result, or Unit where a branch only has
 * side effects. The branches forward a payload to a callback, decode an animated drawable, pick a
 * ViewModel provider factory for a fragment, copy a value into a Ref, resolve a reflected function
 * by JVM signature, build type-argument projections, format annotation text, and create built-in
 * and Java class descriptors. Callers must pair each kind with receiver and argument of the
 * matching types, because a mismatch only fails with ClassCastException when invoke runs; any kind
 * not listed falls through to the sink branch.
 */
package app.dispatch7

import android.graphics.ImageDecoder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.q0_2

import annotationtext.AnnotationEntryText

import builtins.BuiltInsSettings
import builtins.PlatformBuiltIns
import builtins.SyntheticClassFactory
import builtins.SyntheticMemberScope

import builtinslambda.BuiltInsLambda

import bytesource.Sources

import com.alleria.account.core.impl.appearance.AppearanceFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsFragment
import com.alleria.galvemex.impl.landing.GalveMexLandingFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.rewards.impl.details.RewardsDetailsFragment
import com.alleria.rewards.impl.galrivia.GalriViaFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import com.alleria.rewards.impl.landing.RewardsLandingFragment
import com.alleria.rewards.impl.map.RewardsMapFragment
import com.alleria.rewards.impl.searchlist.RewardsListFragment
import com.alleria.wallet.card.impl.welravo.entry.CardEntryFragment
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.google.firebase.messaging.x_2

import contextlambda.ContextLambda

import declarations.ClassDescriptorNode
import declarations.ClassLookup

import imagedecode.AnimatedDrawableDecoder
import imagedecode.BufferedDecodeInput
import imagedecode.DecodeHeaders
import imagedecode.HeaderDecodedListener
import imagedecode.SourceWrapper

import javaclasses.JavaClassDescriptor

import javaresolve.ResolverComponents
import javaresolve.TypeParameterLookup

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.u_2

import modules.SyntheticClassDescriptor

import names.MemberName

import outlined.OutlinedHelpers

import projection.ArgumentProjection
import projection.ArgumentVariance

import reflection.MemberTextLambda
import reflection.ReflectedFunction
import reflection.ReflectedType
import reflection.ReflectedTypeLambda
import reflection.ReflectionError
import reflection.SignatureMapper

import resolution.ResolverContext

import sinks.ValueSink

import storage.Storage

import typeargs.ArgumentJavaTypeLambda

import valuesource.ValueOwner

/**
 * One lambda class shared by several call sites; [kind] selects the body that runs,
 * [receiver] and [argument] are the captured values.
 */
class DispatchingLambda(
    val kind: Int,
    val receiver: Any,
    val argument: Any?
) : Lambda<Any>(0), () -> Any {
    /**
     * Fixes kind 5 for reflected types. The argument is cast to Lambda, so passing a function that
     * is not a Lambda throws here rather than in invoke. Branch 5 only checks whether the argument
     * is null, which decides whether Java types are attached to each type argument.
     */
    constructor(receiver: ReflectedType, argument: (() -> Any?)?) : this(5, receiver, argument as Lambda<*>?)

    /**
     * Nothing is cached between calls, so invoking the same instance twice repeats the work;
     * branch 17, for example, builds a second class descriptor.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (receiver as CallbackOwner).callback((argument as CallbackPayload))
                Unit
            }
            1 -> {
                // The listener fills this ref when the header is decoded, so the finally block can
                // close that decoder. The ref stays empty if decoding fails before that point.
                val imageDecoder = Ref.ObjectRef<ImageDecoder>()
                val decoder = receiver as AnimatedDrawableDecoder
                val input = decoder.input
                // Checks the leading bytes at offset 0 against two header constants; only inputs
                // that match either one are rewrapped.
                val header = input.bufferedSource()
                // Inputs starting with one of the known headers are re-read through a wrapping source.
                val wrapped = if (header.matchesAt(0L, DecodeHeaders.primary) ||
                    header.matchesAt(0L, DecodeHeaders.secondary)
                ) {
                    // The rewrapped input reads a fresh buffered source through SourceWrapper and
                    // carries a ContextLambda of kind 3 built from the decoder options' context.
                    BufferedDecodeInput(
                        Sources.buffered(SourceWrapper(input.bufferedSource())),
                        ContextLambda(decoder.options.context, 3),
                        null
                    )
                } else {
                    input
                }
                // The decoded drawable is the branch result. The finally block closes the captured
                // ImageDecoder and whichever input was used, wrapped or original, whether decoding
                // returns or throws.
                try {
                    ImageDecoder.decodeDrawable(
                        decoder.toDecoderSource(wrapped),
                        HeaderDecodedListener(imageDecoder, decoder, argument as u_2)
                    )
                } finally {
                    (imageDecoder.element as? ImageDecoder)?.close()
                    wrapped.close()
                }
            }
            // Forces the Lazy on every invoke. If its value implements
            // HasDefaultViewModelProviderFactory, that owner's factory is used; otherwise the
            // fragment's own default factory is used. The cast to q0_2 happens before the safe
            // cast, so a value of another type throws instead of falling back. Kinds 6, 7, 9–16
            // and 21–28 repeat this shape and differ only in the fragment type.
            2 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as RewardsCoordinatorFragment).getDefaultViewModelProviderFactory()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Ref.ObjectRef<Any?>).element = (argument as ValueOwner).currentValue()
                Unit
            }
            4 -> {
                val function: ReflectedFunction = receiver as ReflectedFunction
                val functionClass = function.container
                val name = argument as String
                val signature = function.signature
                // The special name "<init>" selects constructors; any other name selects functions
                // with that member name.
                val candidates = if (name == "<init>") functionClass.constructorDescriptors().toList() else functionClass.functionsNamed(MemberName.of(name))
                // A candidate matches only if its mapped signature text equals the stored JVM
                // signature exactly.
                val matching = candidates.filter { SignatureMapper.mapSignature(it).asText() == signature }
                // Both zero matches and several matches are errors. For example, two overloads
                // that map to the same signature text raise an error listing both.
                if (matching.size != 1) {
                    val memberList = candidates.joinToString("\n", transform = MemberTextLambda.instance)
                    // With no candidates, the message ends with " no members found"; otherwise it
                    // ends with a newline and one candidate per line.
                    val suffix = if (memberList.length == 0) " no members found" else "\n".plus(memberList)
                    throw ReflectionError("Function '${name}' (JVM signature: ${signature}) not resolved in ${functionClass}:${suffix}")
                }
                matching.single()
            }
            5 -> {
                val type: ReflectedType = receiver as ReflectedType
                val arguments = type.kotlinType.argumentList()
                // A type without arguments returns an empty list and never creates the lazy
                // Java-type list.
                if (arguments.isEmpty()) {
                    emptyList<ArgumentProjection>()
                } else {
                    // One lazy list is shared by every argument below. In PUBLICATION mode,
                    // concurrent threads may each compute it, but only the first result is
                    // published and seen by all.
                    val javaTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, ReflectedTypeLambda(type, 0))
                    arguments.mapIndexed { index, typeProjection ->
                        if (typeProjection.isStar()) {
                            // Star projections map to the shared star constant, and no
                            // ReflectedType is built for them.
                            ArgumentProjection.star
                        } else {
                            val projectedType = typeProjection.projectedType()
                            // With a null argument, no Java type is attached. Otherwise each
                            // argument gets a lambda holding its index into the shared lazy list,
                            // so nothing is computed until it is asked for.
                            val javaType = if (argument != null) ArgumentJavaTypeLambda(type, index, javaTypeArguments) else null
                            val argumentType = ReflectedType(projectedType, javaType)
                            // Ordinals 0, 1 and 2 map to invariant, in and out. A projection kind
                            // with ordinal 1, for example, yields an IN projection. Any other
                            // ordinal throws NoWhenBranchMatchedException.
                            when (OutlinedHelpers.variantOrdinal(typeProjection.projectionKind())) {
                                0 -> ArgumentProjection(ArgumentVariance.INVARIANT, argumentType)
                                1 -> ArgumentProjection(ArgumentVariance.IN, argumentType)
                                2 -> ArgumentProjection(ArgumentVariance.OUT, argumentType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            6 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as GalveMexLandingFragment).getDefaultViewModelProviderFactory()
            }
            7 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as RewardsDetailsFragment).getDefaultViewModelProviderFactory()
            }
            8 -> {
                // Builds "@" plus the canonical name, then the map entries joined with ", " inside
                // parentheses. An empty map gives "@pkg.Name()". A class without a canonical name
                // appends "null", as StringBuilder does with a null string.
                java.lang.StringBuilder().apply {
                    append('@')
                    append((receiver as Class<*>).canonicalName)
                    (argument as Map<*, *>).entries.joinTo(this, ", ", "(", ")", transform = AnnotationEntryText.instance)
                }.toString()
            }
            9 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as PasscodeEntryFragment).getDefaultViewModelProviderFactory()
            }
            10 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AppearanceFragment).getDefaultViewModelProviderFactory()
            }
            11 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as PhoneCodeEntryFragment).getDefaultViewModelProviderFactory()
            }
            12 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AccountCoordinatorFragment).getDefaultViewModelProviderFactory()
            }
            13 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as GalriViaFragment).getDefaultViewModelProviderFactory()
            }
            14 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CardEntryFragment).getDefaultViewModelProviderFactory()
            }
            15 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as PhoneNumberEntryFragment).getDefaultViewModelProviderFactory()
            }
            16 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as RewardsHistoryFragment).getDefaultViewModelProviderFactory()
            }
            17 -> {
                // Creates a synthetic class inside the declaration the factory provides for its
                // module, with the module's built-in Any type as its only supertype and the given
                // storage.
                val factory = receiver as SyntheticClassFactory
                val module = factory.module
                val containingDeclaration = factory.declarationProvider(module)
                val storage = argument as Storage
                val classDescriptor = SyntheticClassDescriptor(
                    containingDeclaration,
                    SyntheticClassFactory.className,
                    4,
                    2,
                    listOf(module.builtIns.anyType()),
                    storage
                )
                // The descriptor is initialized with a member scope bound to the same storage and
                // to the descriptor itself before it is returned. An empty set and null are passed
                // as the remaining initialize arguments.
                classDescriptor.initialize(SyntheticMemberScope(storage, classDescriptor), emptySet(), null)
                classDescriptor
            }
            18 -> {
                // The settings get the built-ins module, the given storage and a BuiltInsLambda of
                // kind 6 over the same built-ins.
                val builtIns = receiver as PlatformBuiltIns
                BuiltInsSettings(builtIns.builtInsModule(), argument as Storage, BuiltInsLambda(builtIns, 6))
            }
            19 -> {
                val settings = receiver as BuiltInsSettings
                // Looks up the class id in the settings' module and returns that class's default
                // type.
                ClassLookup.findClass(
                    settings.moduleData().module,
                    SyntheticClassFactory.classId,
                    x_2(argument as Storage, settings.moduleData().module)
                ).defaultType()
            }
            20 -> {
                // Builds a new Java class descriptor from a fresh copy of the resolver components.
                // The copy is rebuilt field by field from the current component values.
                val javaClass: JavaClassDescriptor = receiver as JavaClassDescriptor
                val context = javaClass.context
                val components = context.components as ResolverComponents
                val copiedComponents = ResolverComponents(
                    components.storage,
                    components.finder,
                    components.classFinder,
                    components.deserializer,
                    components.propagator,
                    components.errorReporter,
                    components.initializerEvaluator,
                    components.samResolver,
                    components.sourceFactory,
                    components.classResolver,
                    components.partProvider,
                    components.loopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationResolver,
                    components.enhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.moduleResolver
                )
                // The new context reuses the original type-parameter lookup and the lazy default
                // qualifiers, paired with the copied components.
                val copiedContext = ResolverContext(
                    copiedComponents,
                    context.typeParameters as TypeParameterLookup,
                    context.defaultQualifiers as Lazy<*>
                )
                // Keeps the original containing declaration and class model but takes the captured
                // argument as its descriptor node.
                JavaClassDescriptor(
                    copiedContext,
                    javaClass.containingDeclaration(),
                    javaClass.classModel,
                    argument as ClassDescriptorNode
                )
            }
            21 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as LegalDocumentsFragment).getDefaultViewModelProviderFactory()
            }
            22 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as RewardsLandingFragment).getDefaultViewModelProviderFactory()
            }
            23 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AccountNumbersFragment).getDefaultViewModelProviderFactory()
            }
            24 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as EwaConfirmationFragment).getDefaultViewModelProviderFactory()
            }
            25 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as PersonaFragment).getDefaultViewModelProviderFactory()
            }
            26 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as RewardsMapFragment).getDefaultViewModelProviderFactory()
            }
            27 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as RewardsListFragment).getDefaultViewModelProviderFactory()
            }
            28 -> {
                ((argument as Lazy<*>).value as q0_2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as BillPayGuideFragment).getDefaultViewModelProviderFactory()
            }
            else -> {
                (receiver as ValueSink).accept(argument)
                // Every kind not matched above hands the argument to the receiver's sink and
                // returns Unit.
                Unit
            }
        }
    }
}
