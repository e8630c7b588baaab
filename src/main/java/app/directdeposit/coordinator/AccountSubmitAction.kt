/*
 * Chooses one small conversion by kind, from 0 to 23, with every other kind falling to the last
 * branch. It casts value and payload to the types that branch expects without checking first, so a
 * mismatched pair fails at the cast. Most branches return a copy of a state holder with fields
 * taken from payload. Kinds 2, 7 and 11 return a computed result, and kinds 8, 14, 19, 20, 21 and
 * 22 act in place and return Unit.
 */
package app.directdeposit.coordinator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.map.Initialize
import app.navigation.sheet.ScreenConfig
import app.briradex.coordinator.DeductionType
import app.state.FlagHolder
import app.tour.TourContentState
import app.ui.dispatch.WalletCardsRowViewState
import app.wallet4.PayrollSettings
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorStateHolder
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.models.api.user.UserPreferences
import com.alleria.models.api.wallet.AccountState
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayStateHolder
import java.time.ZonedDateTime
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import reflect.components.VisibilityReportingStrategy
import reflect.descriptors.DescriptorOwner
import updatephone.coordinator.SendPhoneCode

// Applies the update selected by kind to the invoked value, taking its input from payload.
class AccountSubmitAction(var payload: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * With no arguments the kind is 19 and payload is null, so invoking with a Boolean casts the
     * value, skips the guarded flag write and returns Unit.
     */
    constructor() : this(null, 19)

    /**
     * Covers the generic casts in kinds 1, 14, 17 and 20, whose type arguments are not checked at
     * run time, so a wrong element type fails only where the contents are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Only hasPayrollIntegration comes from the settings; every other field keeps its
            // value.
            0 -> (value as DirectDepositCoordinatorStateHolder).copy(
                hasPayrollIntegration = (payload as PayrollSettings).hasPayrollIntegration
            )
            // The preference map is replaced as a whole by payload, not merged with existing
            // entries.
            1 -> (value as LocationPreferences).copy(
                preferenceMap = payload as LinkedHashMap<String, Any>
            )
            // Returns true when maintenance is strictly earlier than payload plus 30 days; a time
            // exactly 30 days later gives false because isBefore excludes equality.
            2 -> (value as ScheduledMaintenance).maintenanceTime.isBefore(
                (payload as ZonedDateTime).plusDays(30L)
            )
            3 -> (value as UserPreferences).copy(userName = (payload as UserDetails).name)
            4 -> {
                val holder = value as SignUpCoordinatorStateHolder
                val organization = payload as Organization
                // The navigation reason and the redirect both come from the same organization, so
                // they stay in step.
                holder.copy(
                    appIntroductionNavigationReason = AppIntroductionNavigationReason.ActivateInstantCardDeepLink(
                        organization
                    ),
                    redirectUrl = organization.onboardingRedirectDeeplink
                )
            }
            // The result and the cleared loading flag are set in one copy, so the returned state
            // never holds the result while loading is still true.
            5 -> (value as SignUpCoordinatorStateHolder).copy(
                isInstantCardUser = true,
                instantCardLookUpResult = payload as InstantCardLookUpResult,
                isInstantCardLookUpLoading = false
            )
            6 -> (value as ValsaVexCoordinatorStateHolder).copy(transferRequestData = payload as EbtTransferRequestData)
            // Looks value up as a classifier in the built-ins package of payload's module; a
            // missing name or a non-class classifier raises AssertionError naming the full path,
            // otherwise the class descriptor is returned.
            7 -> {
                val name = value as Name
                val packageFqName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME
                val scope = (payload as KotlinBuiltIns).builtInsModule.getPackage(packageFqName).memberScope
                val classifier = scope.getContributedClassifier(name, NoLookupLocation.FROM_BUILTINS)
                    ?: throw AssertionError("Built-in class " + packageFqName.child(name) + " is not found")
                if (classifier !is ClassDescriptor) {
                    throw AssertionError("Must be a class descriptor " + name + ", but was " + classifier)
                }
                classifier
            }
            // Unlike the copying branches, this fills in the caller's ScreenConfig itself for the
            // passcode entry screen on the back stack.
            8 -> {
                val config = value as ScreenConfig
                config.fragmentClass = PasscodeEntryFragment::class.java
                config.input = payload as PasscodeEntryInput
                config.addToBackStack = true
                Unit
            }
            9 -> (value as RewardsLandingStateHolder).copy(
                hasLocationPermission = (payload as Initialize).hasLocationPermission
            )
            10 -> (value as BriraDexCoordinatorStateHolder).copy(
                deductionType = payload as DeductionType
            )
            // Value is ignored; the result is whatever lazyType on payload's descriptor yields.
            11 -> (payload as DescriptorOwner).descriptor.lazyType.invoke()
            12 -> (value as ValteTecCoordinatorStateHolder).copy(
                termsData = payload as TermsData
            )
            // The ref is read when this runs, so a change made after the updater is built is still
            // picked up.
            13 -> (payload as Ref.BooleanRef).let { emailVerified ->
                (value as UserPreferences).copy(
                    userEmailVerified = emailVerified.element
                )
            }
            // The given tour state is written into payload's MutableState, where Compose readers
            // of that state see it.
            14 -> {
                val tourState = value as TourContentState
                (payload as MutableState<TourContentState>).value = tourState
                Unit
            }
            15 -> (value as WalletCoordinatorStateHolder).copy(transferTypes = payload as TransferTypes)
            // Payload must be the HasAccount variant; any other account state fails the cast.
            16 -> (value as WalletCoordinatorStateHolder).copy(
                account = (payload as AccountState.HasAccount).account
            )
            // The pair's first element becomes the card name and the second the token, so callers
            // must build it in that order.
            17 -> {
                val holder = value as AddCardToGooglePayStateHolder
                val result = payload as Pair<String, String>
                holder.copy(
                    cardName = result.first,
                    tokenIdInYellowPath = result.second
                )
            }
            18 -> (value as EwaCoordinatorStateHolder).copy(
                qualifications = payload as QualificationsInfo
            )
            // A null payload makes the assignment a no-op, but value must still be a Boolean.
            19 -> {
                val enabled = value as Boolean
                (payload as FlagHolder?)?.flag = enabled
                Unit
            }
            // Value is ignored; each call resumes payload's continuation with a successful Unit.
            20 -> {
                (payload as Continuation<Unit>).resumeWith(Result.success(Unit))
                Unit
            }
            // A null descriptor raises IllegalArgumentException before anything is reported;
            // otherwise it goes to payload's error reporter.
            21 -> {
                val descriptor = value as CallableMemberDescriptor?
                    ?: throw IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null")
                (payload as VisibilityReportingStrategy).errorReporter.reportVisibilityError(descriptor)
                Unit
            }
            22 -> {
                val scope = value as ConstrainScope
                val parent = scope.parent
                val activityCards = (payload as WalletCardsRowViewState).activityCards
                // One or more activity cards give a 68 dp top margin; a null or empty list gives
                // 96 dp.
                val topMargin = if (activityCards != null && !activityCards.isEmpty()) 68 else 96
                scope.top.linkTo(parent.top, topMargin.dp)
                scope.bottom.linkTo(parent.bottom)
                Unit
            }
            // Kind 23 takes the code from ContinueClicked; the else branch below handles every
            // other kind, negative ones included, by storing payload's phone number.
            23 -> (value as UpdatePhoneCoordinatorStateHolder).copy(
                smsCode = (payload as PhoneCodeEntryOutput.ContinueClicked).code
            )
            else -> (value as UpdatePhoneCoordinatorStateHolder).copy(strippedPhoneNumber = (payload as SendPhoneCode).phoneNumber)
        }
}
