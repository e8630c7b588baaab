/*
 * Packs many unrelated one-argument callbacks into a single function class. Each instance pairs a
 * captured value with an integer kind, and invoke picks the body by that kind, casting both the
 * captured value and its argument to the types that body expects. The bodies fall into a few
 * groups: preference-migration factories that return a one-item list, state reducers that return
 * an updated copy of a state holder, and ScreenConfig configurers that set the fragment class,
 * input and animation. The rest are kotlinx.serialization descriptor builders and small Compose
 * and toString helpers. If the kind does not match the runtime types of the argument and captured
 * value, the casts throw ClassCastException.
 */
package app.onboarding.support

import android.content.Context
import android.graphics.Picture
import android.text.Editable

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import avatar.AvatarViewRendering
import avatarstate.AvatarStateSource
import builders.RenderingBuilder
import app.cashdeposit.map.HandleClusterItemClick
import app.cashdeposit.map.InitializeEvent
import common.formatDistance
import common.valueIf
import datamigration.KeyedPreferencesMigration
import melrilor.NavigateToCashDepositLearnMore
import app.ui.appbar.LayoutAndDrawLambda
import geo.distanceMeters
import app.login.flow.PhoneCodeEntryNavigation
import app.login.flow.PhoneNumberEntryNavigation
import app.login.flow.WelcomeNavigation
import migrations.MigrationStep
import app.navigation.sheet.ScreenConfig
import app.organizations.OrganizationPreferencesSync
import serializers.AnnotatedSerializer
import app.tour.TourContentState
import tupleserializers.TripleElementSerializer
import app.updateemail.coordinator.NavigateToEmailEntry
import updatephone.coordinator.NavigateToFindAccount
import updatephone.coordinator.NavigateToPhoneCodeEntry
import updatephone.coordinator.NavigateToPhoneNumberEntry

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput.Continue
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem.SelectedMerchant
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationOutput.Continue as SavingsContinue
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput.Finish
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.squareup.moshi.Moshi

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import zendesk.ui.android.conversation.composer.MessageComposerView

/** Single-argument function whose body is selected by [kind]; [captured] is the value it closes over. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal class DispatchFunction(private val captured: Any?, private val kind: Int) :
    (Any?) -> Any? {

    /**
     * Any kind outside 0 to 28, negative values included, falls through to the else branch and
     * builds a triple descriptor, so an out-of-range kind fails only if the casts there don't
     * match.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = p1 as Context
                // Only these six keys are covered by the migration built below; it is returned in
                // a single-element list, and kind 4 follows the same pattern with its own keys and
                // the captured OrganizationPreferencesSync.
                val keys = setOf(
                    "user_location_id",
                    "user_location_name",
                    "user_location_address_line_1",
                    "user_locations",
                    "pay_use_ta",
                    "EWA_TYPE",
                )
                val moshi = captured as Moshi
                return listOf(KeyedPreferencesMigration(context, keys, MigrationStep(moshi, null, 1)))
            }

            1 -> {
                // Delegates entirely to RemoveFromCustomAttributeArrayStep with the captured
                // StepData and the BrazeUser argument, returning whatever that call returns.
                return RemoveFromCustomAttributeArrayStep.a(captured as StepData, p1 as BrazeUser)
            }

            // The identity check covers a collection that contains itself: calling toString on it
            // here would re-enter the collection's own toString and recurse without end, so the
            // placeholder text is used instead.
            2 -> return if (p1 === captured as AbstractCollection<*>) "(this Collection)" else p1.toString()
            3 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                // Each entry renders as key=value, with either side replaced by "(this Map)" when
                // it is the map itself; for example, an entry with key "a" and value 1 gives
                // "a=1".
                return buildString {
                    append(if (key === map) "(this Map)" else key.toString())
                    append('=')
                    append(if (value === map) "(this Map)" else value.toString())
                }
            }

            4 -> {
                val context = p1 as Context
                val keys = setOf("IS_CHAT_ENABLED_FOR_ORGANIZATION", "org_settings", "ORG_ID")
                val sync = captured as OrganizationPreferencesSync
                return listOf(KeyedPreferencesMigration(context, keys, MigrationStep(sync, null, 2)))
            }

            5 -> {
                val holder = p1 as CashDepositMapStateHolder
                val event = captured as InitializeEvent
                // Returns a new holder with the merchant list cleared and the permission flag
                // taken from the event; all other fields carry over through copy.
                return holder.copy(merchants = null, hasLocationPermission = event.hasLocationPermission)
            }

            6 -> {
                val effectState = p1 as CashDepositMapStateHolder
                val effect = captured as HandleClusterItemClick
                val merchant = effect.clusterItem.merchant
                val hasLocationPermission = effectState.hasLocationPermission
                val position = effect.clusterItem.position
                // Distance runs from the user's stored location to the tapped cluster item's
                // position and is formatted before the permission check decides whether it is
                // kept.
                val distance = distanceMeters(effectState.userLocation, position)
                val formattedDistance = formatDistance(distance)
                // The distance is only shown when location permission is granted
                val localizedDistance = valueIf(hasLocationPermission, formattedDistance)
                // Only the selected location changes; the rest of the map state is carried over
                // unchanged.
                return effectState.copy(
                    selectedLocation = SelectedMerchant(merchant, localizedDistance)
                )
            }

            7 -> {
                val screenConfig = p1 as ScreenConfig
                val input = captured as PasscodeEntryInput
                // All three writes go into the ScreenConfig passed in, and the function returns
                // Unit, so callers use it as a configuration block rather than for its result.
                with(screenConfig) {
                    clazz = PasscodeEntryFragment::class.java
                    this.input = input
                    coordinator = AnimationType.Push
                }
                return Unit
            }

            8 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                with(builder) {
                    // Adds no elements and only sets an empty annotation list on the descriptor
                    // being built.
                    annotations = emptyList()
                }
                return Unit
            }

            9 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = captured as PolymorphicSerializer<*>
                with(builder) {
                    // Two elements are added in order: the type name as a string, then the value
                    // as a contextual descriptor whose serial name embeds the base class simple
                    // name. For example, a base class Shape gives
                    // "kotlinx.serialization.Polymorphic<Shape>".
                    element("type", String.serializer().descriptor)
                    element(
                        "value",
                        buildSerialDescriptor(
                            "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                            SerialKind.CONTEXTUAL,
                        )
                    )
                    annotations = emptyList()
                }
                return Unit
            }

            10 -> {
                val screenConfig = p1 as ScreenConfig
                val effect = captured as NavigateToEmailEntry
                val clazz = EmailEntryFragment::class.java
                with(screenConfig) {
                    // Only the fragment class and the effect's input are set; no animation is
                    // assigned here, unlike kinds 7, 16, 17 and 22.
                    this.clazz = clazz
                    this.input = effect.input
                }
                return Unit
            }

            11 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                // The bounds are the node's bounding box in root coordinates with clipping on, so
                // a node partly clipped by its parents reports only its visible part. Writing them
                // into the tour state's bounds holder makes them available to readers of that
                // state.
                val bounds = layoutCoordinates.findRootCoordinates()
                    .localBoundingBoxOf(layoutCoordinates, true)
                (captured as TourContentState).bounds.value = bounds
                return Unit
            }

            12 -> {
                val cacheDrawScope = p1 as CacheDrawScope
                // Sizes are truncated toward zero by toInt, so a draw size of 100.7 by 40.2 gives
                // 100 by 40 for the picture.
                val width = cacheDrawScope.size.width.toInt()
                val height = cacheDrawScope.size.height.toInt()
                return cacheDrawScope.onDrawWithContent(
                    LayoutAndDrawLambda(captured as Picture, width, height, 2)
                )
            }

            13 -> {
                val screenConfig2 = p1 as ScreenConfig
                val navigation2 = captured as NavigateToCashDepositLearnMore
                with(screenConfig2) {
                    clazz = CashDepositLearnMoreFragment::class.java
                    input = NoInput
                    // The animation comes from the navigation effect rather than being fixed, and
                    // the screen takes NoInput because it needs no arguments.
                    coordinator = navigation2.animationType
                }
                return Unit
            }

            14 -> {
                val index = p1 as Int
                val descriptor = captured as SerialDescriptor
                val key = descriptor.getElementName(index)
                // Formats one descriptor element as "name: serialName"; for example, an Int
                // element named id gives "id: kotlin.Int". An index outside the descriptor's
                // element range makes these lookups throw.
                return "$key: ${descriptor.getElementDescriptor(index).serialName}"
            }

            15 -> {
                val avatarViewRendering = p1 as AvatarViewRendering
                val builder = RenderingBuilder(25)
                builder.state = avatarViewRendering.state
                val source = captured as AvatarStateSource
                // The state written last is the captured source's avatarState, so that is the
                // state the returned rendering is built with.
                builder.state = source.avatarState
                return AvatarViewRendering(builder)
            }

            16 -> {
                val screenConfig3 = p1 as ScreenConfig
                val effect = captured as PhoneCodeEntryNavigation
                val clazz = PhoneCodeEntryFragment::class.java
                val input = effect.input
                // Push is fixed here, as it is in kind 17 for the welcome screen.
                val coordinatorAnimation = AnimationType.Push
                with(screenConfig3) {
                    this.clazz = clazz
                    this.input = input
                    this.coordinator = coordinatorAnimation
                }
                return Unit
            }

            17 -> {
                val screenConfig4 = p1 as ScreenConfig
                val navigation4 = captured as WelcomeNavigation
                val clazz = WelcomeFragment::class.java
                val input = navigation4.input
                val coordinatorAnimation = AnimationType.Push
                with(screenConfig4) {
                    this.clazz = clazz
                    this.input = input
                    this.coordinator = coordinatorAnimation
                }
                return Unit
            }

            18 -> {
                val screenConfig5 = p1 as ScreenConfig
                val effect = captured as PhoneNumberEntryNavigation
                val clazz = PhoneNumberEntryFragment::class.java
                val input = effect.input
                with(screenConfig5) {
                    this.clazz = clazz
                    this.input = input
                    // Marks the screen cancelable and assigns no animation, unlike the phone code
                    // screen in kind 16.
                    this.cancelable = true
                }
                return Unit
            }

            19 -> {
                val holder = p1 as SavingsCoordinatorStateHolder
                val effectState = captured as Finish
                val newGoal = effectState.updatedSavingsGoal
                // Only the savings goal is replaced, with the goal carried by the finished
                // auto-contributions output.
                return holder.copy(savingsGoal = newGoal)
            }

            20 -> {
                val innerViewState = p1 as SavingsCoordinatorStateHolder
                val output = captured as SavingsContinue
                // Both the goal and the card account come from the confirmation output, replacing
                // any values the holder had.
                return innerViewState.copy(
                    savingsGoal = output.savingsGoal,
                    cardAccount = output.cardAccount,
                )
            }

            21 -> {
                val text = p1 as Editable?
                val view = captured as MessageComposerView
                // Whitespace-only input skips the call on the view, so that call runs only when
                // the text has visible characters.
                if (text != null && !text.isBlank()) {
                    view.b(true)
                }
                with(view) {
                    // Leading and trailing whitespace is removed before the text is passed on; for
                    // example, "  hi " becomes "hi".
                    e.d.invoke(text.toString().trim())
                }
                return Unit
            }

            22 -> {
                val screenConfig = p1 as ScreenConfig
                val effect = captured as NavigateToPhoneCodeEntry
                with(screenConfig) {
                    clazz = PhoneCodeEntryFragment::class.java
                    this.input = effect.input
                    coordinator = AnimationType.Push
                }
                return Unit
            }

            23 -> {
                val screenConfig2 = p1 as ScreenConfig
                val captured2 = captured as NavigateToPhoneNumberEntry
                with(screenConfig2) {
                    clazz = PhoneNumberEntryFragment::class.java
                    input = captured2.input
                    // Push is chosen through valueIf with the effect's forFindAccount flag, so
                    // this screen's animation depends on that flag rather than being fixed.
                    coordinator = valueIf(captured2.forFindAccount, AnimationType.Push)
                }
                return Unit
            }

            24 -> {
                val screenConfig = p1 as ScreenConfig
                val effect = captured as NavigateToFindAccount
                with(screenConfig) {
                    // Shows the same phone number fragment as kind 23 but sets only the class and
                    // input, with no animation choice.
                    clazz = PhoneNumberEntryFragment::class.java
                    this.input = effect.input
                }
                return Unit
            }

            25 -> {
                val holder = p1 as UpdatePhoneCoordinatorStateHolder
                val effect = captured as Continue
                val newPasscode = effect.enteredPasscode
                // Only the passcode is replaced, with the one entered on the passcode screen.
                return holder.copy(passcode = newPasscode)
            }

            26 -> {
                val density = p1 as Density
                // The animated value is read as a Number and truncated toward zero, e.g. 12.9
                // gives 12 and -3.7 gives -3; the offset is horizontal only, with y fixed at 0.
                val offsetX = ((captured as Animatable<*, *>).value as Number).toFloat().toInt()
                return IntOffset(offsetX, 0)
            }

            27 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Copies the captured serializer's annotations onto the descriptor being built,
                // without adding any elements.
                with(builder) { annotations = (captured as AnnotatedSerializer).annotations }
                return Unit
            }

            28 -> {
                val index = p1 as Int
                val descriptor = captured as SerialDescriptor
                // Produces the same "name: serialName" text as kind 14 for the element at the
                // given index.
                val key = descriptor.getElementName(index)
                return "$key: ${descriptor.getElementDescriptor(index).serialName}"
            }

            else -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = captured as TripleElementSerializer
                with(builder) {
                    // Elements are added in the order first, second, third, so they take indices
                    // 0, 1 and 2, each using the descriptor of its own component serializer.
                    element("first", serializer.firstSerializer.descriptor)
                    element("second", serializer.secondSerializer.descriptor)
                    element("third", serializer.thirdSerializer.descriptor)
                }
                return Unit
            }
        }
    }
}
