/*
 * A zero-argument factory whose index, fixed at construction, chooses what invoke returns, so one
 * class can stand behind many provider slots. Indexes 0 to 28 each map to a fixed construction or
 * static factory call. Any other value, negative ones included, falls to the else branch. Four
 * indexes build sealed-class serializers from a serial name, a base class, and subclass and
 * serializer arrays in matching order. invoke keeps no state between calls, so each call runs its
 * branch again.
 */
package app.providers

import app.httpcache.HttpCacheConfig
import app.state2.CameraState
import app.state2.CameraStateFactory
import com.braze.models.outgoing.BrazeProperties
import com.braze.models.outgoing.d_2
import com.braze.models.outgoing.event.a_2
import com.braze.models.outgoing.event.b_2
import com.braze.models.outgoing.h_2
import com.braze.models.push.BrazeNotificationPayload
import conversation.*
import kotlin.reflect.KClass
import navigation.CardOrderArgs
import navigation.NavigationDestination
import serialization.KSerializer
import serialization.SealedClassSerializer

/**
 * Serviceprovider nesnesi.
 *
 * 1 adet public metot içerir; bunlar: invoke.
 */
class ServiceProvider(@JvmField val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            // Index 0 builds a NavigationDestination holding one NavigationItem and wraps it in
            // CardOrderArgs; ComponentFactory pairs it with index 1.
            0 -> CardOrderArgs(
                NavigationDestination().apply {
                    items.add(
                        NavigationItem()
                    )
                }
            )
            1 -> HttpCacheConfig()
            // Indexes 2 to 10 call static factories on library model types; index 8 is the only
            // one given an argument, the event name "feed_displayed".
            2 -> BrazeProperties.c()
            3 -> BrazeProperties.b()
            4 -> d_2.a()
            5 -> d_2.b()
            6 -> h_2.b()
            7 -> a_2.b()
            8 -> a_2.q("feed_displayed")
            9 -> a_2.c()
            10 -> b_2.b()
            // Indexes 11 to 14, 16, 18 to 20, 22 and 24 to 26 each go through the named type's
            // create().
            11 -> BalanceLoadedEvent.create()
            12 -> AdvanceDetailsAction.create()
            13 -> CardReorderHolder.create()
            14 -> ConversationsListScreenState.create()
            // Subclasses and serializers are listed in matching order, three of each here, so a
            // new subtype needs its serializer added at the same position. The annotation array is
            // empty.
            15 -> SealedClassSerializer(
                "zendesk.conversationkit.android.model.Field",
                Field::class,
                arrayOf<KClass<out Field>>(
                    FieldLabel::class,
                    DatePickerDateType::class,
                    CardConfig::class
                ),
                arrayOf<KSerializer<*>>(
                    FieldLabelSerializer,
                    DatePickerDateTypeSerializer,
                    CardConfigSerializer
                ),
                emptyArray<Annotation>()
            )
            16 -> ScreenStateFactory.create()
            // Seven MessageAction subtypes, each paired with the serializer at the same position
            // in the second array.
            17 -> SealedClassSerializer(
                "zendesk.conversationkit.android.model.MessageAction",
                MessageAction::class,
                arrayOf<KClass<out MessageAction>>(
                    ReplyPayloadAction::class,
                    ReplyAction::class,
                    ConfigHolderAction::class,
                    ContentTextAction::class,
                    ContinuationAction::class,
                    NavigateAction::class,
                    ConnectedAccountTypeAction::class
                ),
                arrayOf<KSerializer<*>>(
                    ReplyPayloadActionSerializer,
                    ReplyActionSerializer,
                    ConfigHolderActionSerializer,
                    ContentTextActionSerializer,
                    ContinuationActionSerializer,
                    NavigateActionSerializer,
                    ConnectedAccountTypeActionSerializer
                ),
                emptyArray<Annotation>()
            )
            18 -> ReplyFieldSerializer.create()
            19 -> ReplyPayloadSerializer.create()
            20 -> ConversationSerializer.create()
            // Eight MessageContent subtypes, with their serializers listed in the same order.
            21 -> SealedClassSerializer(
                "zendesk.conversationkit.android.model.MessageContent",
                MessageContent::class,
                arrayOf<KClass<out MessageContent>>(
                    Media::class,
                    ContentImage::class,
                    ContentFile::class,
                    ContentLink::class,
                    ContentText::class,
                    ContentCard::class,
                    ContentList::class,
                    ContentMedia::class
                ),
                arrayOf<KSerializer<*>>(
                    MediaSerializer,
                    ContentImageSerializer,
                    ContentFileSerializer,
                    ContentLinkSerializer,
                    ContentTextSerializer,
                    ContentCardSerializer,
                    ContentListSerializer,
                    ContentMediaSerializer
                ),
                emptyArray<Annotation>()
            )
            22 -> WalletSignupViewState.create()
            // Five MessageStatus subtypes, paired by position with their serializers.
            23 -> SealedClassSerializer(
                "zendesk.conversationkit.android.model.MessageStatus",
                MessageStatus::class,
                arrayOf<KClass<out MessageStatus>>(
                    ReissueSource::class,
                    ReplyDefault::class,
                    ReplySent::class,
                    ReplyStatus::class,
                    ReplyMenuAction::class
                ),
                arrayOf<KSerializer<*>>(
                    ReissueSourceSerializer,
                    ReplyDefaultSerializer,
                    ReplySentSerializer,
                    ReplyStatusSerializer,
                    ReplyMenuActionSerializer
                ),
                emptyArray<Annotation>()
            )
            24 -> ReplyActionFactory.create()
            25 -> ImageSerializer.create()
            26 -> QuickReplyItemSerializer.create()
            // Indexes 27 and 28 are the last explicit cases before the fallback.
            27 -> BrazeNotificationPayload.h()
            28 -> BrazeNotificationPayload.e()
            else -> {
                // Any index outside 0 to 28 reaches this branch; CameraState.defaults is read and
                // its value dropped, and the result comes from CameraStateFactory.create().
                CameraState.defaults
                CameraStateFactory.create()
            }
        }
    }
}
