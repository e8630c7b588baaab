/*
 * Implements a single Function1 whose behavior is fixed at construction by an integer case, plus
 * up to three captured values that each case casts to its own types. A caller builds the instance
 * with a case and its captures, then hands it to code that expects a one-argument callback. Each
 * invoke casts the incoming argument to the type that case expects. Cases either act through their
 * captures and return Unit (sending messages, filling lazy lists, setting semantics, updating
 * states), or return a new value such as a rebuilt rendering, a copied view state or a substituted
 * image state. The instance keeps no mutable state of its own; every effect goes through the
 * captured objects or the argument.
 */
package app.ui.actions

import app.map2.AddressSelectAction
import app.map2.MapCameraAnimator
import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import backstack.BackStackEntry
import app.elbebex.ui.ElbeBexViewState
import app.elbebex.ui.ComposableCache
import app.elbebex.ui.ConnectionItemContent
import app.elbebex.ui.ItemDrawBlock
import elbebex.SectionContent
import session.Delayer
import session.QuickReplyOptionBuilder
import app.conversation.bridge.ActionPayload
import app.conversation.bridge.ConversationCallbacks
import app.state2.CameraState
import cardentry.CardEntryViewModel
import app.theme.CardType
import coil3.request.NullRequestDataException
import collections.CollectionSizes
import collections.EmptyCollection
import collections.ItemCountProvider
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsActions
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateHolder
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewState
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.WalletMainViewState
import com.alleria.wallet.core.impl.main.model.ContentMode
import com.alleria.wallet.valsavex.impl.landing.LandingContentLambda2
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment
import com.alleria.wallet.savings.impl.landing.SavingsLandingEventLambda
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import app.conversation.ChatMessage
import app.conversation.ComposerState
import app.conversation.ConversationRendering
import app.conversation.ConversationScreenHandler
import app.conversation.ConversationViewModel
import app.conversation.DraftEvent
import app.conversation.EmulatorRules
import app.conversation.MessageSource
import app.conversation.ResetActionCallback
import app.conversation.TextActionCallback
import app.coordinator2.DispatchLambda
import app.addressentry.RefreshEvent
import app.ewa.flow.NavigateToEmployerVerificationRequired
import velvelor.VelveLorItem
import fragments.FragmentTagMatcher
import app.garrevo.pad.DispatchingFunction2
import app.helpers.ForageHelpers
import app.crossfade.Cast
import imagestate.CastError
import imagestate.CastSuccess
import insets.InsetType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import keyboard.KeyboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ComposeLambda
import app.ui.compose.LambdaDispatcher
import app.messaging.conversation.QuickReplyViewHolder
import app.locationsearch.LazyListItemRenderer
import app.flow.ListIndexAccessor
import ao.SizedList
import map.MapCluster
import messages.QuickReplyItem
import messages.ReplyInputAction
import messages.ReplyMenuAction
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import painters.Placeholder
import app.passcode3.HandleLaunchLockSwitchToggle
import app.passcode3.PasscodeSettingsViewState
import pinentry.PinEntryState
import pinentry.PinEntryStateValue
import app.plaid.models.PlaidLinkMode
import quickreply.QuickReplyOption
import quickreply.QuickReplyOptionData
import quickreply.QuickReplyOptionRendering
import quickreply.QuickReplyOptions
import quickreply.QuickReplyRendering
import replies.QuickReplyState
import replies.ReplyEvent
import results.NavigationArgs
import app.rewards.list.RewardsItemsContent
import app.rewards.list.RewardsListViewState
import app.rewards.list.SectionSpacers
import app.screen.ScreenState
import views.PinEntryView
import app.ui.dispatch.TertiaryComposable
import app.ui.dispatch.WalletMainItemContent
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment
import zendesk.ui.android.conversation.quickreply.QuickReplyView

/**
 * One function object shared by many call sites: [caseIndex] selects what [invoke] does
 * and how the captured values are read.
 */
class SwitchLambda : Function1<Any?, Any?> {
  /**
   * Selects the branch of invoke. Values 0 to 28 have their own branches, and any other value,
   * including a negative one, takes the final date branch. The three-argument constructor always
   * sets it to 0.
   */
  @JvmField
  val caseIndex: Int

  /**
   * The meaning and type of this field and the other two captured fields differ per case. invoke
   * reads them with casts, so a capture of the wrong type throws ClassCastException only when that
   * case runs, not at construction. The names carry no order: several cases pass them to calls in
   * an order other than first, second, third.
   */
  @JvmField
  val capturedFirst: Any?

  @JvmField
  val capturedSecond: Any?

  @JvmField
  val capturedThird: Any?

  constructor(caseIndex: Int, capturedFirst: Any?, capturedThird: Any?, capturedSecond: String?) {
    // Parameter order is case, first, third, second, and second is typed String?. Callers must
    // follow this order rather than the field order, or the captures land in the wrong fields.
    this.caseIndex = caseIndex
    this.capturedFirst = capturedFirst
    this.capturedSecond = capturedSecond
    this.capturedThird = capturedThird
  }

  /**
   * Sets the same fields as the other constructors, but with the case index last and second before
   * first. This distinct parameter order is what keeps the overloads apart.
   */
  constructor(capturedSecond: Any?, capturedFirst: Any?, capturedThird: Any?, caseIndex: Int) {
    this.caseIndex = caseIndex
    this.capturedSecond = capturedSecond
    this.capturedFirst = capturedFirst
    this.capturedThird = capturedThird
  }

  /**
   * Always builds a case 0 instance. Case 0 reads second and first as String? and only
   * interpolates third, so typing first and second as String here matches what that branch needs.
   */
  constructor(capturedThird: Any?, capturedSecond: String?, capturedFirst: String?) {
    this.caseIndex = 0
    this.capturedSecond = capturedSecond
    this.capturedThird = capturedThird
    this.capturedFirst = capturedFirst
  }

  /**
   * Casts p to the type the current case expects; any other type throws ClassCastException. The
   * result is Unit for cases that only cause effects and true for the map cluster case. Cases that
   * forward to a static method return that call's result, and the transform cases return a newly
   * built or copied object.
   */
  override fun invoke(p: Any?): Any? {
    when (caseIndex) {
      0 -> {
          val receiver = p as SemanticsPropertyReceiver
          // Builds the text as second, a space, third, a colon and a space, then first. For second
          // "Balance", third 2 and first "Due" the text is "Balance 2: Due". A null capture shows
          // up as the word null, because string templates call toString.
          receiver.contentDescription =
            "${capturedSecond as String?} ${capturedThird}: ${capturedFirst as String?}"
          return Unit
            }

      1 -> {
          val textMessage = p as String
          // A null conversation id makes this case a no-op: no draft event is posted and nothing
          // is sent.
          val conversationId = capturedSecond as String?
          if (conversationId != null) {
            val viewModel = (capturedFirst as ConversationScreenHandler).conversationScreenViewModel
            val settings = viewModel.messagingSettings
            // The draft event is posted only when something is subscribed, and it goes out before
            // sendMessage is called below.
            if (settings.hasSubscribers()) {

              settings.post(DraftEvent(conversationId))
            }
            val source = MessageSource.INPUT_FIELD


            val metadata = EmptyCollection

            // The message carries the typed text, null in its second slot, empty metadata, the
            // conversation id and the input-field source. It is then handed to the captured view
            // model.
            val message = ChatMessage(
              textMessage,
              null,
              metadata,
              conversationId,
              source,
            )

            (capturedThird as ConversationViewModel).sendMessage(message)
          }
          return Unit
            }

      2 -> {
          val rendering = p as ConversationRendering
          val composerState = capturedSecond as ComposerState
          // The id comes from the composer state's conversation text and is null when there is no
          // conversation. Every factory below receives this possibly null value.
          val conversation = composerState.conversation
          val conversationId = if (conversation != null) {
            conversation.text
          } else {
            null
          }
          // Starts from a copy of the incoming rendering. Every callback copied here is
          // overwritten further down. The copy therefore matters only for fields this case never
          // sets, and for composerState, which is read back at the end as the input of its own
          // transformation.
          val builder = EmulatorRules(0)
        builder.textAction = rendering.textAction
        builder.attachCallback = rendering.attachCallback
        builder.attachButtonCallback = rendering.attachButtonCallback
        builder.cameraAction = rendering.cameraAction
        builder.galleryAction = rendering.galleryAction
        builder.permissionAction = rendering.permissionAction
        builder.uriHandler = rendering.uriHandler
        builder.webViewUriHandler = rendering.webViewUriHandler
        builder.messageLongPress = rendering.messageLongPress
        builder.textActionSet = rendering.textActionSet
        builder.backClick = rendering.backClick
        builder.openFileAction = rendering.openFileAction
        builder.galleryPermission = rendering.galleryPermission
        builder.storageAction = rendering.storageAction
        builder.deniedPermissionAction = rendering.deniedPermissionAction
        builder.openFileCallback = rendering.openFileCallback
        builder.pickerAction = rendering.pickerAction
        builder.permissionResult = rendering.permissionResult
        builder.openLinkAction = rendering.openLinkAction
        builder.resetAction = rendering.resetAction
        builder.copyTextAction = rendering.copyTextAction
        builder.avatarClick = rendering.avatarClick
        builder.composerState = rendering.composerState
        val handler = capturedFirst as ConversationScreenHandler
        val attachCallbackFactory = handler.attachCallbackFactory
        val viewModel = capturedThird as ConversationViewModel
        // The factories return values that are cast to function types. At runtime these casts
        // check only that the value implements the function interface of that arity. A function
        // with other parameter types therefore fails when the callback is later called, not here.
        builder.attachCallback = attachCallbackFactory.invoke(viewModel, conversationId) as Function1<Any?, Any?>
        val onAttachButtonClicked = handler.onAttachButtonClicked
                builder.attachButtonCallback = onAttachButtonClicked
                builder.textAction = TextActionCallback(handler, conversationId)
                builder.galleryAction = handler.galleryActionFactory.invoke(viewModel, conversationId) as Function1<Any?, Any?>
                builder.permissionAction = handler.permissionActionFactory.invoke(viewModel) as Function0<Any?>
                builder.cameraAction = handler.cameraActionFactory.invoke(viewModel, conversationId) as Function1<Any?, Any?>
                val uriHandler = handler.uriHandler
                builder.uriHandler = uriHandler
                val webViewUriHandler = handler.webViewUriHandler
                builder.webViewUriHandler = webViewUriHandler
                builder.messageLongPress = handler.messageLongPress
                builder.textActionSet = handler.textActionSetFactory.invoke(viewModel, conversationId) as Function2<Any?, Any?, Any?>
                builder.backClick = handler.backClickFactory.invoke(viewModel) as Function1<Any?, Any?>
                builder.openFileAction = handler.openFileActionFactory.invoke(conversationId) as Function2<Any?, Any?, Any?>
                builder.galleryPermission = handler.galleryPermissionFactory.invoke(conversationId) as Function0<Any?>
                val onDeniedPermissionActionClicked = handler.onDeniedPermissionActionClicked
                builder.deniedPermissionAction = onDeniedPermissionActionClicked
                builder.openFileCallback = handler.openFileCallback
                builder.storageAction = handler.storageActionFactory.invoke(viewModel, conversationId) as Function1<Any?, Any?>
                val pickerActionFactory = handler.pickerActionFactory
                builder.pickerAction = pickerActionFactory.invoke(viewModel, conversationId) as Function1<Any?, Any?>
                builder.permissionResult = handler.permissionResultFactory.invoke(viewModel, conversationId) as Function1<Any?, Any?>
                // scrollAction and retryAction are taken only from the handler; the incoming
                // rendering never supplies them.
                builder.scrollAction = handler.scrollAction
                builder.openLinkAction = handler.openLinkAction
                builder.retryAction = handler.retryAction
                val onCopyTextAction = handler.onCopyTextAction
                builder.copyTextAction = onCopyTextAction
                // Reset is bound to the captured view model instead of being kept from the
                // rendering.
                builder.resetAction = ResetActionCallback(
                  viewModel,
                  1,
                )
                builder.avatarClick = handler.avatarClick
                // The final composer state is computed from the incoming rendering's composer
                // state, through a dispatch lambda that holds the handler and the captured
                // composer state. This assignment must therefore come after the copy above.
                builder.composerState = DispatchLambda(
                  7,
                  handler,
                  composerState,
                ).invoke(builder.composerState as ComposerState) as ComposerState
                // Returns a new rendering built from the builder; the incoming rendering is only
                // read.
                return ConversationRendering(builder)
            }

      3 -> {
          val scope = p as LazyListScope
          // Adds the static header item first, then a header built from the captured view state,
          // then one item per list entry. LazyListScope shows items in the order they are added,
          // so this call order is the on-screen order.
          scope.item(
            key = null,
            contentType = null,
            content = ComposableCache.header,
          )
          val viewState = capturedFirst as ElbeBexViewState
          val headerContent = ComposeLambda(
            viewState,
            2,
          )
          scope.item(
            key = null,
            contentType = null,
            content = composableLambdaInstance(
              -264229959,
              true,
              headerContent,
            ),
          )
          // The size is read once here, so the item count matches the list at invocation time.
          // Both the content-type function and the row content read the same list by index.
          val list = capturedSecond as ArrayList<*>
          val size = list.size
          val contentType = ItemDrawBlock(
            0,
            list,
          )
          val onItemClick = capturedThird as Function1<Any?, Any?>
          val itemContent = ConnectionItemContent(
            0,
            list,
            onItemClick,
          )
          // With a null key, each row is keyed by its position. Reordering the list therefore
          // moves per-row state with the position rather than with the entry.
          scope.items(
            size,
            null,
            contentType,
            composableLambdaInstance(
              -632812321,
              true,
              itemContent,
            ),
          )
          return Unit
            }

      4 -> {
          val callbacks = p as ConversationCallbacks
          // Forwards second, first, third and the incoming callbacks, in that order, to a static
          // method and returns its result unchanged.
          return ConversationExtensionBottomSheetFragment.m(
            capturedSecond as ConversationExtensionBottomSheetFragment,
            capturedFirst as VelveLorItem,
            capturedThird as ActionPayload,
            callbacks,
          )
            }

      5 -> {
          val rendering = p as QuickReplyRendering
          // The builder is seeded with the incoming rendering's two fields; both are replaced
          // below.
          val builder = Delayer(
            7,
          )
          builder.first = rendering.first
          builder.state = rendering.state
          val quickReplyState = capturedSecond as QuickReplyState
          val replies = quickReplyState.replies
          // The list is presized from the replies with a fallback of 10. Capacity affects
          // allocation only; the list ends up with exactly one option per reply, in reply order.
          val capacity = CollectionSizes.collectionSizeOrDefault(
            replies,
            10,
          )
          val list =
            ArrayList<QuickReplyOption>(
                capacity,
            )
          // Each reply contributes only its id and text; any other reply data is dropped here.
          for (item in replies as Iterable<QuickReplyItem>) {
            val id = item.id
            val text = item.text
            list.add(
                      QuickReplyOption(
                          id,
                          text,
                      ),
                  )
          }
          val viewHolder = capturedFirst as QuickReplyViewHolder
          // Margins are read from the captured view holder at invocation time, so a later change
          // to them takes effect only on the next call.
          val startMargin = viewHolder.startMargin
          val endMargin = viewHolder.endMargin
          builder.state = QuickReplyOptions(list, startMargin, endMargin)
          val onReplyClicked = capturedThird as Function1<Any?, Any?>
          // Clicks go through a dispatch lambda that holds both the captured click handler and the
          // reply state, not directly to the handler.
          builder.first = DispatchLambda(
            19,
            onReplyClicked,
            quickReplyState,
          )
          return QuickReplyRendering(builder)
            }

      6 -> {
          val text = p as String
          val event = capturedSecond as ReplyEvent
          val action = event.action
          // An input action sends the event payload to the first capture, and a menu action sends
          // it to the third. Any other action type does nothing. The incoming text is not passed
          // on in this case.
          val isInput = action is ReplyInputAction
          val payload = event.payload
          if (isInput) {
            val onInput = capturedFirst as Function1<Any?, Any?>
            onInput.invoke(payload)
          } else if (action is ReplyMenuAction) {
            val onMenu = capturedThird as DispatchLambda
                onMenu.invoke(payload)
          }
          return Unit
        }

      7 -> {
          val text = p as String
          val event = capturedSecond as ReplyEvent
          // The roles differ from the previous case. Here any non-input action sends the typed
          // text to the first capture, while an input action sends the event payload to the third
          // capture.
          if (event.action !is ReplyInputAction) {
            val onText = capturedFirst as LambdaDispatcher
            onText.invoke(text)
          } else {
            val payload = event.payload
            val onInput = capturedThird as Function1<Any?, Any?>
            onInput.invoke(payload)
          }
          return Unit
        }

      8 -> {
          val rendering = p as QuickReplyOptionRendering
          val viewFlag = QuickReplyView.d

          val builder = QuickReplyOptionBuilder(
            7,
          )
          builder.first = rendering.first
          builder.state = rendering.state
          val view = capturedThird as QuickReplyView
          // Margins come from state held by the captured view when this runs; the captured id and
          // text fill the rest of the option data.
          val options = view.c.state
          val startMargin = options.startMargin
          val id = capturedSecond as String
          val text = capturedFirst as String
          val endMargin = options.endMargin
          builder.state = QuickReplyOptionData(
            startMargin,
            endMargin,
            id,
            text,
          )
                // The click handler is a dispatching function over the captured view, and it
                // replaces the one copied from the incoming rendering.
                builder.first = DispatchingFunction2(
                  view,
                  4,
                )
          return QuickReplyOptionRendering(builder)
            }

      9 -> {
          val scope = p as LazyListScope
          val items = capturedFirst as SizedList
          // The count comes from the item-count interface of the captured list, which must
          // implement it or the cast throws. The count, the content-type function and the row
          // renderer all read the same list, and rows are keyed by position because the key is
          // null.
          val count = (items as ItemCountProvider).count()
          val contentType = ListIndexAccessor(
            3,
            items,
          )
          val text = capturedSecond as String
          val onItemClick = capturedThird as Function1<Any?, Any?>
          val itemContent = LazyListItemRenderer(
            items,
            text,
            onItemClick,
            0,
          )
          scope.items(
            count,
            null,
            contentType,
            composableLambdaInstance(
              -632812321,
              true,
              itemContent,
            ),
          )
          return Unit
            }

      10 -> {
          val config = p as ScreenConfig
          val flag = WhiteLabelOnboardingCoordinatorActivity.STABLE_FLAG
          // The screen class, input and presentation are all set on the passed config, which is
          // mutated in place; this case returns Unit.
          config.clazz = SignUpRedirectFragment::class.java
          val context = capturedSecond as WhiteLabelOnboardingCoordinatorActivity
          // The button label comes from a string resource of the captured activity, so it follows
          // that activity's current resources.
          val label = context.getString(R.string.continue_caps)
          val instacartCard = CardType.InstacartCard
          val cardType = capturedFirst as CardType
          // Both flags are true for every card type except the one compared against, and false for
          // that one. They fill two separate positions in the input builder call.
          val notInstacartCard = cardType != instacartCard
          val notInstacartCard2 = cardType != instacartCard
          // The third capture is passed as a nullable Int, and the null argument fills the slot
          // between the two flags.
          config.input = ForageHelpers.buildSignUpRedirectInput(context, cardType, capturedThird as Int?,
            label, notInstacartCard, null, notInstacartCard2,
          )
          config.coordinator = AnimationType.Present
          return Unit
            }

      11 -> {
          val config = p as NavigationConfig
          config.viewClass = PlaidCoordinatorActivity::class.java
          config.viewModelFactory = AnimationType.Present
          // A null link mode, like any mode other than the two listed, falls to the else branch.
          // That branch produces the add-bank input and ignores the connection capture.
          val linkMode = capturedSecond as PlaidLinkMode?
          val subItem = capturedFirst as PlaidConnection?
          val input = when (linkMode) {
            PlaidLinkMode.INITIALIZE_WITH_TOKEN -> {
              // For both listed modes, the account id is the connection's id, or null when no
              // connection was captured. The possibly null connection is passed along as well.
              val accountId = if (subItem != null) {
                subItem.id
              } else {
                null
              }
              PlaidCoordinatorInput.InitializeWithToken(
                subItem,
                accountId,
              )
            }

            PlaidLinkMode.UPDATE_LINK -> {
              val accountId = if (subItem != null) {
                subItem.id
              } else {
                null
              }
              PlaidCoordinatorInput.UpdateLink(subItem, accountId)
            }

            else -> PlaidCoordinatorInput.AddBank
          }
          // The chosen input, and the third capture cast as navigation arguments, are stored on
          // the config in place.
          config.presenter = input
          config.handler = capturedThird as NavigationArgs
          return Unit
            }

      12 -> {
          // Observes the fragment's view lifecycle unless its tag is among the matcher's pending tags.
          val owner = p as LifecycleOwner?
          val matcher = capturedSecond as FragmentTagMatcher
          val tags = matcher.tags
          val fragment = capturedFirst as Fragment
          // found becomes 1 as soon as one matcher tag equals the fragment's tag. Kotlin equality
          // is null-safe, so a null matcher tag matches a fragment that has no tag. An empty tag
          // collection leaves found at 0, so the observer is still added.
          var found = 0

          tags@ run {
            if (tags != null && tags.isEmpty()) {
              return@tags
            }
            val iterator = tags!!.iterator()
            while (iterator.hasNext()) {
              val matcherTag = iterator.next()
              // Example: with matcher tags "a" and "b" and a fragment tagged "b", found becomes 1
              // and no observer is added.
              if (matcherTag.tag == fragment.tag) {
                found = 1
                return@tags
              }
            }
          }
          // The observer is added only when an owner was passed in and no tag matched.
          if (owner != null && found == 0) {

            // Fragment.getViewLifecycleOwner throws when the fragment has no view, so this path
            // needs the view to exist whenever a non-null owner arrives.
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // Lifecycle states are ordered, so CREATED or any later state passes, while a view
            // lifecycle that is already DESTROYED gets no observer.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
              val entry = capturedThird as BackStackEntry
              // The observer comes from the matcher's factory, applied to the captured back stack
              // entry.
              lifecycle.addObserver(matcher.observerFactory.invoke(entry) as LifecycleObserver)
            }
          }
          return Unit
            }

      13 -> {
          val scope = p as LazyListScope
          val viewState = capturedSecond as RewardsListViewState
          val items = viewState.items
          // The count, the content types and the row content all read viewState.items, which must
          // implement the item-count interface or the cast throws.
          val count = (items as ItemCountProvider).count()
          val contentType = ListIndexAccessor(
                      13,
                  items,
              )
          val onAction = capturedFirst as Function1<Any?, Any?>
          val expandedState = capturedThird as MutableState<Boolean>
          val itemContent = RewardsItemsContent(
                      items,
                      viewState,
                      onAction,
                      expandedState,
                  )
          // Rewards rows come first. The loading item, when shown, follows them, and the footer is
          // always added last, since lazy items appear in the order they are added.
          scope.items(
                      count,
              null,
              contentType,
              composableLambdaInstance(
                      -1091073711,
                      true,
                      itemContent,
                  ),
          )
          if (viewState.isLoading) {
            scope.item(
                          null,
                          null,
                          SectionSpacers.loadingItem,
                      )
          }
          scope.item(
                      null,
              null,
                      SectionSpacers.footer,
                )
          return Unit
            }

      14 -> {
          val checked = p as Boolean
          // When the launch lock is already enabled, no event is sent; the captured Boolean state
          // is only set to true. Otherwise a toggle event carrying true goes to the first capture.
          if ((capturedSecond as PasscodeSettingsViewState).isLaunchLockEnabled) {
            val value = java.lang.Boolean.TRUE
            (capturedThird as MutableState<Boolean>).value = value
          } else {
            val event = HandleLaunchLockSwitchToggle(true)
                (capturedFirst as Function1<Any?, Any?>).invoke(event)
          }
          return Unit
            }

      15 -> {
          // A null cluster does nothing. A non-null cluster goes to the optional handler when one
          // is captured, and the camera animates only when no handler is captured.
          val cluster = p as MapCluster?
          if (cluster != null) {
            val onClusterClick = capturedSecond as Function1<Any?, Any?>?
            if (onClusterClick != null) {
                onClusterClick.invoke(cluster)
            } else {
              val cameraState = capturedThird as CameraState
              // The animator is launched as a coroutine in the captured scope, so it runs
              // asynchronously and is cancelled with that scope. This call returns before the
              // camera moves.
              val animator = MapCameraAnimator(
                        cameraState,
                        cluster,
                        null,
                    )
              (capturedFirst as CoroutineScope).launch(
                        block = animator,
                    )
            }
          }
          // true is returned on every path, including a null cluster and the handler path.
          return java.lang.Boolean.TRUE
            }

      16 -> {
          val receiver = p as SemanticsPropertyReceiver
          receiver.contentDescription = capturedSecond as String
                // Sets the description, the Button role, and a click action with no custom label.
                // The click action selects the captured address through the captured callback, so
                // accessibility services can trigger it without a touch.
                receiver.role = Role.Button
                val onAddressClick = capturedFirst as Function1<Any?, Any?>
                val address = capturedThird as Address
                receiver.onClick(
                  null,
                  AddressSelectAction(
                      onAddressClick,
                      address,
                      1,
                  ),
          )
          return Unit
            }

      17 -> {
          val viewState = p as ConnectedAccountsViewState
          val holder = capturedSecond as ConnectedAccountsStateHolder
          val connections = holder.walletConnections
          val debitCardName = holder.debitCardName
          val debitLabel: String?
          val debitCardMask = holder.debitCardMask
          // The debit label needs both a card name and a mask; if either is missing it is null.
          // Example: name "Card" and mask "1234" give "Card • 1234".
          if (debitCardName != null && debitCardMask != null) {
            debitLabel = "$debitCardName \u2022 $debitCardMask"
          } else {
            debitLabel = null
          }
          val ebtAccount = holder.ebtCardAccount
          val ebtLabel: String?
          if (ebtAccount != null && ebtAccount.card != null) {
            // This fixed label exists only when an account with a card is present.
            ebtLabel = "EBT debit"
          } else {
            ebtLabel = null
          }
          val card: EbtCardAccount.EbtCard? = ebtAccount?.card
          val lastFour: String?
          if (ebtAccount != null && card != null) {
            lastFour = card.lastFour
          } else {
            lastFour = null
          }
          // The detail joins the fixed label and the card's last four digits with a bullet. It is
          // null when either part is missing.
          val ebtDetail = if (ebtLabel != null && lastFour != null) "$ebtLabel \u2022 $lastFour" else null
          val actions = capturedThird as ConnectedAccountsActions
          // Returns a copy with both Boolean positions set to false, and with connections, labels,
          // icon and actions taken from the holder and captures. The passed state is not changed.
          return viewState.copy(
                      false,
            connections,
                      debitLabel,
            ebtDetail,
                      holder.debitCardIcon,
            false,
                      actions,
                  )
            }

      18 -> {
          val holder = p as WalletMainStateHolder
          // Each captured value overrides its holder field only when it is non-null; null keeps
          // the holder's current value. Example: page 3 with null rows and a null flag gives a
          // copy whose page is 3 and whose rows and flag are unchanged.
          val pageOrNull = capturedSecond as Int?
          val page = if (pageOrNull != null) {
            pageOrNull.toInt()
          } else {
            holder.transactionPage
          }
          // A null row list keeps the holder's rows, while a non-null list replaces them, even
          // when it is empty.
          val rowsOrNull = capturedFirst as List<*>?
          val rows = if (rowsOrNull == null) {
            holder.transactionRowItems
          } else {
            rowsOrNull
          }
          val noMore = capturedThird as Boolean?
          return holder.copy(
            transactionPage = page,
            transactionRowItems = rows,
            noMoreTransactionsAvailable = if (noMore != null) noMore else holder.noMoreTransactionsAvailable,
          )
            }

      19 -> {
          val state = p as PinEntryState
          val focused = (state as PinEntryStateValue).isFocused
          // Focus is cleared before the keyboard is hidden, and both happen only when the state
          // reports focus.
          if (focused) {
            val view: View = capturedSecond as PinEntryView
            view.clearFocus()
            KeyboardUtils.hideKeyboard(
                        capturedFirst as Context,
                        view,
                    )
          }
          // The callback runs on every call with the focus flag read at the start, so it receives
          // true even though focus was just cleared.
          val focusedValue = focused
          (capturedThird as Function1<Any?, Any?>).invoke(focusedValue)
          return Unit
            }

      20 -> {
          val fragment = capturedThird as WalletRequirementsInitialFragment
          val screen = p as ScreenState
          // Forwards second, first, the fragment and the screen to the static builder, in that
          // order, and returns its result.
          return WalletRequirementsInitialFragment.buildGenericScreen(
            capturedSecond as String,
            capturedFirst as String,
            fragment,
            screen,
          )
            }

      21 -> {
          val year = capturedThird as Int?
          val user = p as BrazeUser
          // Passes second as a nullable Int, first as a month, third as a nullable year and then
          // the user, in that order, and returns the call's result.
          return UserJavascriptInterfaceBase.j(
                            capturedSecond as Int?,
              capturedFirst as Month,
                            year,
                            user,
                        )
            }

      22 -> {
          val longitude = capturedThird as Double?
          val user = p as BrazeUser
          // Passes second as a String, first and third as nullable Doubles, then the user, and
          // returns the call's result.
          return UserJavascriptInterfaceBase.l(
                        capturedSecond as String,
              capturedFirst as Double?,
                          longitude,
                            user,
                        )
            }

      23 -> {
          val navigation = capturedThird as NavigateToEmployerVerificationRequired
          val config = p as ScreenConfig
          // Returns the result of the coordinator's static method, which receives the first and
          // second captures, the navigation event and the passed config.
          return EwaCoordinatorFragment.showEmployerVerification(
            capturedFirst as EwaCoordinatorFragment,
                          capturedSecond as String,
                        navigation,
                            config,
                        )
            }

      24 -> {
          val screen = p as ScreenState
          // Status bar insets are applied before the header, icon, label and button are set on the
          // same screen state.
          screen.applyInsets(InsetType.StatusBar)
          val onEvent = capturedThird as Function1<Any?, Any?>
          val headerContent = LandingContentLambda2(
                        onEvent,
                        4,
                    )
          screen.setHeaderInfo(
                        null,
                    null,
                    null,
                        composableLambdaInstance(
                            -1555686737,
                            true,
                            headerContent,
                        ),
                    )
                    screen.headerIcon = R.drawable.ic_check_circle
                    val onLabelClick = SavingsLandingEventLambda(
                                onEvent,
                            19,
                        )
          // The label handler and the primary button handler both wrap the captured event
          // callback, each with its own case number, so clicks on either reach the same callback.
          screen.setLabel(
                        capturedSecond as String,
                            onLabelClick,
                    )
                    val onPrimaryClick = SavingsLandingEventLambda(
                                onEvent,
                            20,
                        )
          screen.setPrimaryButton(
                        capturedFirst as String,
              null,
                false,
                            false,
              onPrimaryClick,
                    )
          return Unit
            }

      25 -> {
          // Swaps in captured placeholders by state. A success uses second, an error caused by
          // null request data uses first, and any other error uses third. A state of another type,
          // or null, is returned unchanged, as is any state whose chosen placeholder is null. Each
          // replacement keeps the original result.
          var state: Cast? = p as Cast?
          if (state is CastSuccess) {
            val placeholder = capturedSecond as Placeholder?
            if (placeholder != null) {
                state = CastSuccess(placeholder)
            }
          } else if (state is CastError) {
            val error = state
            state = error
            val result = error.result
            // Example: for an error whose throwable is a NullRequestDataException, a null first
            // capture returns the original error, and the third capture is never consulted.
            if (result.throwable is NullRequestDataException) {
              val placeholder = capturedFirst as Placeholder?
              if (placeholder != null) {
                state = CastError(
                                placeholder,
                        result,
                                )
              }
            } else {
              val placeholder = capturedThird as Placeholder?
              if (placeholder != null) {
                state = CastError(
                                placeholder,
                        result,
                                )
              }
            }
          }
          return state
            }

      26 -> {
          val scope = p as LazyListScope
          val viewState = capturedSecond as WalletMainViewState
          val onAction = capturedFirst as Function1<Any?, Any?>
          // Four summary items and one section item are added in a fixed order before any rows:
          // item 0, the expandable section, then items 1, 2 and 3.
          val firstContent = WalletMainItemContent(
                        viewState,
                        onAction,
                        0,
                    )
          scope.item(
                        null,
                null,
                        composableLambdaInstance(
                            -9025930,
                            true,
                            firstContent,
                        ),
                    )
                    val expandedState = capturedThird as MutableState<Boolean>
                    // Only the section item receives the captured expanded state; the summary
                    // items do not.
                    val sectionContent = SectionContent(
                                viewState,
                                expandedState,
                                onAction,
                                21,
                            )
          scope.item(
                        null,
                null,
                        composableLambdaInstance(
                            426730925,
                            true,
                            sectionContent,
                        ),
                    )
                    val secondContent = WalletMainItemContent(
                                viewState,
                                onAction,
                                1,
                            )
          scope.item(
                        null,
                null,
                        composableLambdaInstance(
                            272957870,
                            true,
                            secondContent,
                        ),
                    )
                    val thirdContent = WalletMainItemContent(
                                viewState,
                                onAction,
                                2,
                            )
          scope.item(
                        null,
                null,
                        composableLambdaInstance(
                            119184815,
                            true,
                            thirdContent,
                        ),
                    )
                    val fourthContent = WalletMainItemContent(
                                viewState,
                                onAction,
                                3,
                            )
          scope.item(
                        null,
                null,
                        composableLambdaInstance(
                            -34588240,
                            true,
                            fourthContent,
                        ),
                    )
                    // Rows depend on the content mode. Transactions add transaction rows plus an
                    // optional loading row, and cash flow adds cash flow rows with no loading row.
                    val mode = viewState.contentMode
                    if (mode is ContentMode.TransactionsContent) {
                        val transactions = viewState.transactionRowsViewState
                        val rows = transactions.transactionRowItems
                        val count = (rows as ItemCountProvider).count()
                        val contentType = ListIndexAccessor(
                                    20,
                                rows,
                            )
                        val rowContent = LazyListItemRenderer(
                                            rows,
                                    transactions,
                                    onAction,
                                7,
                                        )
                        scope.items(
                                        count,
                                null,
                                        contentType,
                                        composableLambdaInstance(
                                                    -1091073711,
                                                    true,
                                                    rowContent,
                                                ),
                                    )
                        // The loading row comes after all transaction rows, and only while
                        // transactions are loading.
                        if (transactions.isTransactionsLoading) {
                            scope.item(
                                                null,
                                        null,
                                                TertiaryComposable.loadingRow,
                                            )
                        }
                    } else {
                        // Any mode other than the two handled here throws
                        // NoWhenBranchMatchedException, so adding a mode requires a branch here.
                        if (mode !is ContentMode.CashFlowContent) {
                            throw NoWhenBranchMatchedException()
                        }
                        val cashFlow = viewState.cashFlowRowsViewState
                        val rows = cashFlow.cashFlowRowItems
                        val count = (rows as ItemCountProvider).count()
                        val contentType = ListIndexAccessor(
                                    19,
                                rows,
                            )
                        // Both row branches use the same onAction and the same
                        // count-from-interface pattern, but each reads its own view state and
                        // rows.
                        val rowContent = LazyListItemRenderer(
                                            rows,
                                    onAction,
                                    cashFlow,
                                6,
                                        )
                        scope.items(
                                        count,
                                null,
                                        contentType,
                                        composableLambdaInstance(
                                                    -632812321,
                                                    true,
                                                    rowContent,
                                                ),
                                    )
                    }
                    return Unit
            }

      27 -> {
          val text = p as String
          (capturedSecond as MutableState<String>).value = text
          // The text state is updated first, then a refresh event is sent, then the card entry
          // view model is cleared. Anything that reads the state while handling the event
          // therefore sees the new text.
          val event = RefreshEvent
                (capturedFirst as Function1<Any?, Any?>).invoke(event)
                CardEntryViewModel.clear(capturedThird as CardEntryViewModel)
                return Unit
            }

      28 -> {
          val receiver = p as SemanticsPropertyReceiver
          // A non-null second capture is used as is. Otherwise the text is first and third joined
          // by a period and a space. Example: first "Card" and third null give "Card. null".
          val description = capturedSecond as String?
          receiver.contentDescription =
            if (description == null) "${capturedFirst as String?}. ${capturedThird as String?}" else description
          return Unit
            }

      else -> {
          // The raw date goes to the second capture before formatting, so it is delivered even if
          // formatting then fails.
          val date = p as LocalDate
          (capturedSecond as Function1<Any?, Any?>).invoke(date)
          // LocalDate.format throws DateTimeException when the formatter needs time-of-day or
          // other fields that a date lacks. In that case the first capture never receives text.
          val formatted = date.format(capturedThird as DateTimeFormatter)
          val text = if (formatted == null) "" else formatted
          (capturedFirst as Function1<Any?, Any?>).invoke(text)
          return Unit
        }

    }
  }
}
