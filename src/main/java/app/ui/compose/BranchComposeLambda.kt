/*
 * Renders one of thirty screen fragments from a single three-argument function object: the
 * constructor's kind picks a branch in invoke, and payload and callback are cast to whatever that
 * branch needs, such as a state object, an event sink, nested content or a color holder. Every
 * call reads p2 as the composer and p3 as change bits, and some branches also read p1 as a layout
 * scope, a modifier or snackbar data. Kinds 0 to 12, and any kind outside 0 to 28, are handled
 * inline, while 13 to 28 each go to one private render method. Click handlers are built from
 * callback and passed to f0, and are rebuilt only when callback or a related value changes or I()
 * returns the A0.l.a marker. If payload or callback is not of the type a branch casts it to, the
 * call fails with ClassCastException.
 */
package app.ui.compose

import accounts.AccountItem
import accounts.AccountsState
import actions.ContentLambda
import actions.StepLambda
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.SlideLambda
import atmdetails.AtmActionLambda
import atmdetails.AtmDetailsState
import atmmap.AtmLogo
import atmmap.AtmSheetState
import atmmap.ClusterPin
import atmmap.MapPin
import autofill.AutofillEffect
import banner.OfferImages
import buttons.Buttons
import card.CardState
import clicks.SelectLambda
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2
import common.AddressViews
import common.AtmLogos
import common.Banners
import common.CommonViews
import common.Conditions
import common.LocationSearchViews
import common.Painters
import common.ReferralViews
import common.Spacers
import common.Strings
import components.AccountRows
import components.ActionButtons
import components.AppIcons
import components.AtmDetailViews
import components.CardScreens
import components.ConfirmationScreens
import components.EmptyStates
import components.Images
import components.ItemLists
import components.Layouts
import components.LinkScreens
import components.OfferRows
import components.OptionSheets
import components.ProfileSheets
import components.RewardsScreens
import components.SelectionLists
import components.StatementScreens
import components.StoreMaps
import components.Texts
import confirm.ConfirmationContent
import confirm.ConfirmationState
import contact.ContactRows
import dialogs.StaticLambda
import events.CallbackLambda
import ewa.EventLambda
import ewa.HistoryState
import flow.StepNavigator
import header.OfferHeader
import history.ItemLambda
import hours.OperatingHoursView
import layout.BoundsLambda
import linkbuttons.LinkButtons
import linkscreen.LinkState
import locations.LocationSearchState
import media.ImageSource
import merchantinfo.AboutSection
import messages.MessageHost
import offerclicks.OfferClickLambda
import offerlinks.OfferLinkLambda
import offers.LinkedOffer
import offers.OnlineOffer
import offers.PartnerOffer
import offers.StoreOffer
import payments.PaymentFormState
import percent.SelectionState
import phone.PhoneRows
import profile.ProfileSheetState
import receipts.ReceiptState
import referral.ReferralState
import rewards.RewardsState
import search.SearchInput
import search.SearchOptions
import sheets.SheetState
import snackbar.SnackbarContent
import statement.Loaded
import statement.Loading
import statement.ScreenState
import theme.Dimens
import theme.ThemeColors

/**
 * Composable lambda; [kind] selects which content it renders with [payload] and [callback].
 */
class BranchComposeLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val callback: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind 13: draws one banner from a ReceiptState payload, with a title from a fixed id, a
     * subtitle and a click action built from the callback. The subtitle and the action both go
     * through Conditions.orNull, but with opposite flags: the subtitle is paired with the negation
     * of Xn.n_2.E(state.details) and the action with the value itself. So for any one state the
     * two are never given the same flag, and the banner's look depends only on how Xn.n_2.E judges
     * details.
     */
    private fun renderSummaryHeader(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        // 0x11 keeps bits 0 and 4, and the result 16 means bit 4 is set while bit 0 is clear. For
        // example, changed 16 gives 16, so when y() returns true the method only calls O() and
        // draws nothing; changed 17 gives 17 and always draws. The same test opens most methods
        // and branches below.
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val title = Strings.get(composer, 2131953259)
            val state = payload as ReceiptState
            // Xn.n_2.E is called twice on the same details, once here negated for the subtitle and
            // once on the next line for the action flag.
            val subtitle = Conditions.orNull(!Xn.n_2.E(state.details), Strings.get(composer, 2131953255)) as String?
            val detailsBlank = Xn.n_2.E(state.details)
            val impl = composer as A0.t_2
            // This U call is matched by q(false) at 129, around the handler caching only; keep the
            // pair and its number together if the caching code moves.
            impl.U(-1950289401)
            val onEvent = callback as (Any?) -> Any?
            val callbackChanged = impl.h(onEvent)
            var onClick = impl.I()
            // A new CallbackLambda is built and passed to f0 only when h reports onEvent as
            // changed or I() returns the A0.l.a marker, as on a first call; otherwise the object
            // from I() is used again, so the banner gets the same action object across calls with
            // the same callback.
            if (callbackChanged || onClick === A0.l.a) {
                onClick = CallbackLambda(onEvent, 20)
                impl.f0(onClick)
            }
            val action = onClick as () -> Any?
            impl.q(false)
            // The title and subtitle are read before the banner call, so each Strings.get runs on
            // every draw, even when only the callback changed.
            Banners.banner(0, 0, impl, Conditions.orNull(detailsBlank, action) as (() -> Any?)?, title, subtitle)
        }
        return Unit
    }

    /**
     * Kind 14: draws two stacked buttons, a primary continue button and a secondary cancel button,
     * both driven by a StepNavigator payload and an l0.d_2 callback. Each button has its own
     * cached StepLambda, with 1 for continue and 2 for cancel, and each is rebuilt when j reports
     * the navigator as changed or h reports the step state as changed.
     */
    private fun renderActionButtons(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        if ((((p3 as Number).toInt()) and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifierCompanion = M0.o_2.b
            val continueModifier = c_2.d(modifierCompanion, 1.0f)
            val continueText = Strings.get(composer, 2131951830)
            val impl = composer as A0.t_2
            impl.U(17593057)
            val navigator = payload as StepNavigator
            val navigatorChanged = impl.j(navigator)
            val stepState = callback as l0.d_2
            // Kotlin's Boolean or evaluates both sides, so h(stepState) runs even when
            // j(navigator) already returned true; the checks therefore happen in the same order on
            // every call.
            val anyChanged = navigatorChanged or impl.h(stepState)
            var onContinue = impl.I()
            val empty = A0.l.a
            // The A0.l.a marker read once at 150 serves both button caches in this method.
            if (anyChanged || onContinue === empty) {
                onContinue = StepLambda(1, navigator, stepState)
                impl.f0(onContinue)
            }
            val continueAction = onContinue as () -> Any?
            impl.q(false)
            // Both buttons get a modifier built by c_2.d with 1.0f, so they share the same width
            // rule.
            Buttons.primary(continueText, continueAction, continueModifier, false, 0L, impl, 384, 248)
            val cancelModifier = c_2.d(modifierCompanion, 1.0f)
            val cancelText = Strings.get(impl, 2131952897)
            impl.U(17605249)
            // The cancel handler repeats the navigator and step-state checks instead of reusing
            // anyChanged, so each cached slot is compared on its own.
            val cancelChanged = impl.j(navigator) or impl.h(stepState)
            var onCancel = impl.I()
            if (cancelChanged || onCancel === empty) {
                // StepLambda with 2 is the cancel action; swapping the 1 and 2 here and at 152
                // would swap what the two buttons do.
                onCancel = StepLambda(2, navigator, stepState)
                impl.f0(onCancel)
            }
            val cancelAction = onCancel as () -> Any?
            impl.q(false)
            Buttons.secondary(cancelText, cancelAction, cancelModifier, null, false, false, 0L, impl, 384, 248)
        }
        return Unit
    }

    /**
     * Kind 15: places one scaffold content block inside a scope taken from p1, with the callback
     * wrapped in ContentLambda as the inner content and the payload passed as an l0.d_2.
     */
    private fun renderContentBox(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as h0.w_2
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        // When bits 1 and 2 of changed (mask 6) are both clear, the scope's state is added: 4 when
        // h(scope) reports a change, else 2. For example, changed 16 with h false becomes 18, and
        // 18 and 0x13 is 18, so the skip path can run; with h true it becomes 20, 20 and 0x13 is
        // 16, and the content draws.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).h(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            // The modifier is derived from the scope through h0.w_2.c with a c_2.d modifier and
            // 1.0f, so it only works with a scope of that type.
            val modifier = h0.w_2.c(scope, c_2.d(M0.o_2.b, 1.0f), 1.0f)
            // I0.j_2.d wraps ContentLambda under a fixed key; a new ContentLambda is made on every
            // draw and passed to that call along with the composer.
            Layouts.scaffoldContent(
                0.0f, 0, 16380, composer,
                I0.j_2.d(2141481739, ContentLambda(callback as () -> Any?, 0), composer), null, modifier, null, null,
                null, null, null, payload as l0.d_2, null, false
            )
        }
        return Unit
    }

    /**
     * Kind 16: builds a padded column by hand and fills it with a referral screen: headline,
     * subtitle, a link row whose action comes from the callback, a section title, the
     * ReferralViews content for the ReferralState payload, and a footer caption. The column node
     * is set up inline with the same steps used by invoke's layout branches, and the same onEvent
     * serves both the link row and the referral content.
     */
    private fun renderDetailsScaffold(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifierCompanion = M0.o_2.b
            val spacing = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
            // The column's measure policy is built from h0.i_2.c and M0.c_2.m before the node
            // starts, and is written to it at 213.
            val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val impl = composer as A0.t_2
            // P is read before Y() is called, so the comparison at 216 uses the value from before
            // the node starts.
            val keyHash = impl.P
            val locals = impl.n()
            val materialized = M0.a_2.c(composer, columnModifier)
            val nodeFactory = l1.j_2.b
            // When O is true a node is made with m(nodeFactory), otherwise i0() is called; then
            // policy, locals and the materialized modifier are written through A0.c_2.y, while the
            // key hash is written only when O is true or I() differs from keyHash.
            impl.Y()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, columnPolicy)
            A0.c_2.y(composer, l1.j_2.e, locals)
            val setKeyHash = l1.j_2.g
            if (impl.O || impl.I() != keyHash) {
                U0.s_2.t(keyHash, impl, keyHash, setKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materialized)
            // The link row's text formats id 2131951862 with the text of id 2131951860 as its
            // single argument, and the same 2131951860 text is also used as the headline on the
            // next line.
            val shareText = Strings.format(2131951862, arrayOf<Any?>(Strings.get(composer, 2131951860)), composer)
            Texts.headline(Strings.get(composer, 2131951860), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
            // b0.v_2.m takes the modifier companion, the 16f spacing and a fixed id, and its
            // result is used as the subtitle's text.
            Texts.subtitle(
                b0.v_2.m(modifierCompanion, spacing, composer, 2131951878, composer), null, 0L, null, 0, 0, null, null,
                null, composer, 0, 1022
            )
            val largeSpacing = 24f
            val linkText = b0.v_2.m(modifierCompanion, largeSpacing, composer, 2131951879, composer)
            impl.U(-1028316328)
            // The callback is cast to a one-argument function here and used both for the cached
            // link action and, unwrapped, for the referral content at 244.
            val onEvent = callback as (Any?) -> Any?
            val callbackChanged = impl.h(onEvent)
            var onLinkClick = impl.I()
            if (callbackChanged || onLinkClick === A0.l.a) {
                // A new CallbackLambda is built only when h reports onEvent as changed or I()
                // returns the A0.l.a marker; otherwise the stored lambda is reused.
                onLinkClick = CallbackLambda(onEvent, 26)
                impl.f0(onLinkClick)
            }
            val linkAction = onLinkClick as () -> Any?
            impl.q(false)
            Layouts.linkRow(linkAction, shareText, linkText, null, composer, 0)
            Texts.title(
                b0.v_2.m(modifierCompanion, largeSpacing, composer, 2131951874, composer), null, 0L, null, 0, 0, null,
                null, composer, 0, 1022
            )
            // b0.v_2.t is given the 16f spacing and the modifier companion between the section
            // title and the referral content.
            b0.v_2.t(spacing, composer, impl, modifierCompanion, true)
            // ReferralViews gets the raw onEvent, not a cached lambda, so its events reach the
            // callback directly.
            ReferralViews.content(0, composer, onEvent, payload as ReferralState)
            val footerModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
            val footerText = Strings.get(composer, 2131951875)
            // The caption's color comes from ThemeColors.subtle for this composer, and it uses the
            // same 16f side padding pattern as the column.
            Texts.caption(footerText, footerModifier, ThemeColors.subtle(composer), null, 0, 0, null, null, composer, 48, 1016)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
        }
        return Unit
    }

    /**
     * Kind 17: passes a LinkState payload and the callback, as an event function, straight to
     * LinkScreens.content; nothing is cached here.
     */
    private fun renderLinkList(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val onEvent = callback as (Any?) -> Any?
            LinkScreens.content(payload as LinkState, onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 18: lays out a PartnerOffer as a vertical sequence: header, description from
     * offer.descriptionRes, highlights, a label, the about section, a link button and an optional
     * disclaimer. Spacers of 16f separate most parts, with 32f after the label and 24f around the
     * disclaimer.
     */
    private fun renderHeaderSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val offer = payload as PartnerOffer
            OfferHeader.content(offer.name, offer.logo, composer, 0)
            val modifierCompanion = M0.o_2.b
            val spacing = 16f
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            // The description text comes from the offer's own resource id, so each partner offer
            // can supply its own text.
            u1_2.c(Strings.get(composer, offer.descriptionRes), composer, 0)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            C1_2.e(offer.highlights, composer, 0)
            val labelModifier = androidx.compose.foundation.layout.a_2.n(
                b0.v_2.f(modifierCompanion, spacing, composer, modifierCompanion, 1.0f), spacing, 0.0f, 2
            )
            val label = Strings.get(composer, 2131953206)
            // H1.k_2(3) is passed as the label's fourth argument; the same value is used for this
            // label in the other offer layouts.
            Texts.label(label, labelModifier, ThemeColors.subtle(composer), H1.k_2(3), 0, 0, null, null, null, composer, 48, 1008)
            h0.c_2.c(composer, c_2.e(modifierCompanion, 32f))
            AboutSection.content(offer.name, composer, 0)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            val impl = composer as A0.t_2
            impl.U(-927545610)
            val onEvent = callback as (Any?) -> Any?
            val callbackChanged = impl.h(onEvent)
            var onLink = impl.I()
            // The OfferLinkLambda with 21 is rebuilt only when h reports onEvent as changed or I()
            // returns the A0.l.a marker.
            if (callbackChanged || onLink === A0.l.a) {
                onLink = OfferLinkLambda(onEvent, 21)
                impl.f0(onLink)
            }
            val linkAction = onLink as (Any?) -> Any?
            impl.q(false)
            LinkButtons.button(offer.link, linkAction, composer, 0)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            impl.U(305005977)
            val disclaimer = offer.disclaimer
            // A null disclaimer and an empty one are treated alike: both skip the 24f spacer and
            // the w1_2.d call. For example, with "" the section ends link button, 16f, 24f; with
            // text it is link button, 16f, 24f, disclaimer, 24f.
            if (disclaimer != null && disclaimer.length != 0) {
                h0.c_2.c(composer, c_2.e(modifierCompanion, 24f))
                w1_2.d(offer.disclaimer, null, onEvent, composer, 0, 2)
            }
            impl.q(false)
            // This closing 24f spacer is always drawn, whether or not a disclaimer was shown.
            h0.c_2.c(composer, c_2.e(modifierCompanion, 24f))
        }
        return Unit
    }

    /**
     * Kind 19: lays out a LinkedOffer as header, a titled link button, an optional contact row and
     * the disclaimer. Both the link button and the contact row get their own cached
     * OfferLinkLambda, with 22 and 23, built from the same callback.
     */
    private fun renderDescriptionSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val offer = payload as LinkedOffer
            OfferHeader.content(offer.name, offer.logo, composer, 0)
            val modifierCompanion = M0.o_2.b
            val largeSpacing = 24f
            // The title text comes from b0.v_2.m with the 24f spacing and a fixed id, so the title
            // does not depend on the offer.
            val title = b0.v_2.m(modifierCompanion, largeSpacing, composer, 2131951743, composer)
            val spacing = 16f
            Texts.title(
                title, androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2), 0L, null, 0, 0,
                null, null, composer, 48, 1020
            )
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            val impl = composer as A0.t_2
            impl.U(-1770365804)
            val onEvent = callback as (Any?) -> Any?
            val callbackChanged = impl.h(onEvent)
            var onLink = impl.I()
            // The A0.l.a marker is read once and shared by the link cache and the nested contact
            // cache.
            val empty = A0.l.a
            if (callbackChanged || onLink === empty) {
                onLink = OfferLinkLambda(onEvent, 22)
                impl.f0(onLink)
            }
            val linkAction = onLink as (Any?) -> Any?
            impl.q(false)
            LinkButtons.button(offer.link, linkAction, composer, 0)
            impl.U(-1344945013)
            val contact = offer.contact
            // When contact is null, the 8f spacer, the contact cache and the row are all skipped,
            // and the layout goes straight from the link button to the spacer before the
            // disclaimer.
            if (contact != null) {
                h0.c_2.c(composer, c_2.e(modifierCompanion, 8f))
                impl.U(-161256146)
                // The contact cache is checked with h(onEvent) again instead of reusing
                // callbackChanged, so its slot is compared on its own.
                val contactChanged = impl.h(onEvent)
                var onContact = impl.I()
                if (contactChanged || onContact === empty) {
                    onContact = OfferLinkLambda(onEvent, 23)
                    impl.f0(onContact)
                }
                val contactAction = onContact as (Any?) -> Any?
                impl.q(false)
                // The contact row gets fixed id 2131953543 as its second argument, unlike the
                // store and online layouts, which pass 0.
                ContactRows.row(contact, 2131953543, contactAction, composer, 0, 0)
            }
            Spacers.spacerThenEnd(largeSpacing, composer, impl, modifierCompanion, false)
            // Here the disclaimer is passed to w1_2.d without the null or empty check that the
            // partner, store and online layouts apply.
            w1_2.d(offer.disclaimer, null, onEvent, composer, 0, 2)
            h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
        }
        return Unit
    }

    /**
     * Kind 20: the fullest offer layout, for a StoreOffer: header, hero image with badge and
     * location, description, highlights, label and about section, then optional link button, map,
     * address text, opening hours, phone row, contact row and disclaimer. Each optional part is
     * drawn only when its field is non-null, inside its own U/q pair, and every part ends with its
     * own spacer, so omitted parts leave no gap.
     */
    private fun renderLocationDetails(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val offer = payload as StoreOffer
            val logo: ImageSource = offer.logo
            val name = offer.name
            OfferHeader.content(name, logo, composer, 0)
            val modifierCompanion = M0.o_2.b
            val smallSpacing = 8f
            h0.c_2.c(composer, c_2.e(modifierCompanion, smallSpacing))
            val location = offer.location
            // offer.location is read once here and reused for the map at 425, so both show the
            // same value.
            OfferImages.hero(offer.imageUrl, offer.badge, location, composer, 0, 0)
            val spacing = 16f
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            u1_2.c(Strings.get(composer, offer.descriptionRes), composer, 0)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            C1_2.e(offer.highlights, composer, 0)
            val labelModifier = androidx.compose.foundation.layout.a_2.n(
                b0.v_2.f(modifierCompanion, spacing, composer, modifierCompanion, 1.0f), spacing, 0.0f, 2
            )
            val label = Strings.get(composer, 2131953206)
            Texts.label(label, labelModifier, ThemeColors.subtle(composer), H1.k_2(3), 0, 0, null, null, null, composer, 48, 1008)
            h0.c_2.c(composer, c_2.e(modifierCompanion, 32f))
            AboutSection.content(name, composer, 0)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            val impl = composer as A0.t_2
            impl.U(412350931)
            val empty = A0.l.a
            val onEvent = callback as (Any?) -> Any?
            val link = offer.link
            // With a null link, the cached OfferLinkLambda with 24 is never built and no 16f
            // spacer follows.
            if (link != null) {
                impl.U(-1717409857)
                val callbackChanged = impl.h(onEvent)
                var onLink = impl.I()
                if (callbackChanged || onLink === empty) {
                    onLink = OfferLinkLambda(onEvent, 24)
                    impl.f0(onLink)
                }
                val linkAction = onLink as (Any?) -> Any?
                impl.q(false)
                LinkButtons.button(link, linkAction, composer, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            }
            impl.q(false)
            // Two U calls open here and are matched by the two q(false) calls at 427 and 428 after
            // the map check.
            impl.U(412361977)
            impl.U(62962785)
            val address = offer.address
            // The map is drawn only when an address exists; its cached OfferLinkLambda with 25 is
            // separate from the link handler, so each has its own slot.
            if (address != null) {
                val mapModifier = androidx.compose.foundation.layout.a_2.n(c_2.d(modifierCompanion, 1.0f), spacing, 0.0f, 2)
                impl.U(-525368175)
                val callbackChanged = impl.h(onEvent)
                var onMap = impl.I()
                if (callbackChanged || onMap === empty) {
                    onMap = OfferLinkLambda(onEvent, 25)
                    impl.f0(onMap)
                }
                val mapAction = onMap as (Any?) -> Any?
                impl.q(false)
                // The map gets offer.mapLabel, offer.mapStyle and the shared location, plus a
                // full-width modifier with 16f side padding.
                StoreMaps.map(offer.mapLabel, location, address, mapAction, offer.mapStyle, mapModifier, false, composer, 196608, 64)
            }
            impl.q(false)
            impl.q(false)
            impl.U(412386530)
            // The address is checked a second time for the text block, so an offer with an address
            // always gets both the map and the written address.
            if (address != null) {
                val addressModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                val region = address.region
                // A null region becomes "", so AddressViews always gets a non-null region; for
                // example, street and city with region null are passed with an empty region
                // string.
                val regionText = if (region == null) "" else region
                AddressViews.address(address.street, address.city, regionText, address.postalCode, addressModifier, composer, 24576, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            }
            impl.q(false)
            impl.U(412399482)
            val hours = offer.hours
            if (hours != null) {
                OperatingHoursView.content(hours, composer, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, smallSpacing))
            }
            impl.q(false)
            impl.U(412405994)
            val phone = offer.phone
            if (phone != null) {
                // The phone row gets the raw onEvent rather than a cached lambda, and is followed
                // by an 8f spacer.
                PhoneRows.row(phone, onEvent, composer, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, smallSpacing))
            }
            impl.q(false)
            impl.U(412414105)
            val contact = offer.contact
            if (contact != null) {
                // The contact row here gets 0 and the raw onEvent, unlike the LinkedOffer layout,
                // which passes a fixed id and a cached lambda.
                ContactRows.row(contact, 0, onEvent, composer, 0, 2)
            }
            impl.q(false)
            impl.U(412420438)
            val disclaimer = offer.disclaimer
            // Only this layout passes offer.disclaimerDetail to w1_2.d; a null or empty disclaimer
            // skips the block, detail included.
            if (disclaimer != null && disclaimer.length != 0) {
                h0.c_2.c(composer, c_2.e(modifierCompanion, 24f))
                w1_2.d(offer.disclaimer, offer.disclaimerDetail, onEvent, composer, 0, 0)
            }
            impl.q(false)
            h0.c_2.c(composer, c_2.e(modifierCompanion, 24f))
        }
        return Unit
    }

    /**
     * Kind 21: lays out an OnlineOffer much like the store layout, but without badge, location,
     * map, address, hours or phone. Its description comes from a fixed id rather than the offer,
     * and the link, contact and disclaimer parts are each optional.
     */
    private fun renderInfoSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val offer = payload as OnlineOffer
            OfferHeader.content(offer.name, offer.logo, composer, 0)
            val modifierCompanion = M0.o_2.b
            h0.c_2.c(composer, c_2.e(modifierCompanion, 8f))
            // The hero image gets null badge and null location, with 6 as its last argument where
            // the store layout passes 0.
            OfferImages.hero(offer.imageUrl, null, null, composer, 0, 6)
            val spacing = 16f
            // Unlike the store and partner layouts, the description text comes from fixed id
            // 2131952952 through b0.v_2.m, not from the offer.
            u1_2.c(b0.v_2.m(modifierCompanion, spacing, composer, 2131952952, composer), composer, 0)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            C1_2.e(offer.highlights, composer, 0)
            val labelModifier = androidx.compose.foundation.layout.a_2.n(
                b0.v_2.f(modifierCompanion, spacing, composer, modifierCompanion, 1.0f), spacing, 0.0f, 2
            )
            val label = Strings.get(composer, 2131953206)
            Texts.label(label, labelModifier, ThemeColors.subtle(composer), H1.k_2(3), 0, 0, null, null, null, composer, 48, 1008)
            h0.c_2.c(composer, c_2.e(modifierCompanion, 32f))
            AboutSection.content(offer.name, composer, 0)
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            val impl = composer as A0.t_2
            impl.U(489737066)
            val onEvent = callback as (Any?) -> Any?
            val link = offer.link
            // With a null link, the OfferLinkLambda with 26 is not built and the 16f spacer after
            // the button is skipped.
            if (link != null) {
                impl.U(891724886)
                val callbackChanged = impl.h(onEvent)
                var onLink = impl.I()
                if (callbackChanged || onLink === A0.l.a) {
                    onLink = OfferLinkLambda(onEvent, 26)
                    impl.f0(onLink)
                }
                val linkAction = onLink as (Any?) -> Any?
                impl.q(false)
                LinkButtons.button(link, linkAction, composer, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            }
            impl.q(false)
            impl.U(489747440)
            val contact = offer.contact
            if (contact != null) {
                ContactRows.row(contact, 0, onEvent, composer, 0, 2)
            }
            impl.q(false)
            impl.U(489753714)
            val disclaimer = offer.disclaimer
            // A null or empty disclaimer skips both the 24f spacer and the text; the trailing 24f
            // spacer at 524 is always drawn.
            if (disclaimer != null && disclaimer.length != 0) {
                h0.c_2.c(composer, c_2.e(modifierCompanion, 24f))
                w1_2.d(offer.disclaimer, null, onEvent, composer, 0, 2)
            }
            impl.q(false)
            h0.c_2.c(composer, c_2.e(modifierCompanion, 24f))
        }
        return Unit
    }

    /**
     * Kind 22: switches on a ScreenState payload, showing a loading indicator for Loading and the
     * statement screen for Loaded. Any other ScreenState subtype makes the method throw whatever
     * b0.v_2.s returns, so new subtypes need a branch here.
     */
    private fun renderStateContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as h0.w_2
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        // The same scope-aware check as at 178: with changed 0 and h(scope) true, dirty is 4, 4
        // and 0x13 is 0, and the content draws.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).h(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val state = payload as ScreenState
            if (state is Loading) {
                val impl = composer as A0.t_2
                impl.U(-1201464723)
                // The loading indicator's modifier comes from the scope through h0.w_2.c with
                // 1.0f, so it is sized inside the scope passed as p1.
                CommonViews.loadingIndicator(0.0f, 0, 6, 0L, impl, h0.w_2.c(scope, M0.o_2.b, 1.0f))
                impl.q(false)
            } else {
                if (state !is Loaded) {
                    // The throw happens before any content is drawn for an unknown state.
                    throw b0.v_2.s(-454400211, composer as A0.t_2, false)
                }
                val impl = composer as A0.t_2
                impl.U(-1201343637)
                // The Loaded state is passed through smart-cast, together with the callback as an
                // event function.
                StatementScreens.content(state, callback as (Any?) -> Any?, impl, 0)
                impl.q(false)
            }
        }
        return Unit
    }

    /**
     * Kind 23: builds ATM details from an AtmDetailsState payload: header with the name, an action
     * button, optional hours and services, an info section and optional notes. The button has a
     * cached AtmActionLambda with 4, while the sections receive the raw callback. Each optional
     * section adds a 24f spacer only when it is shown.
     */
    private fun renderSummaryCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val state = payload as AtmDetailsState
            AtmDetailViews.header(state.name, null, composer, 0)
            val modifierCompanion = M0.o_2.b
            val spacing = 16f
            h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
            val buttonModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
            val buttonText = Strings.get(composer, 2131953540)
            val impl = composer as A0.t_2
            impl.U(951339263)
            val onEvent = callback as (Any?) -> Any?
            val callbackChanged = impl.h(onEvent)
            var onClick = impl.I()
            // The AtmActionLambda is rebuilt only when h reports onEvent as changed or I() returns
            // the A0.l.a marker.
            if (callbackChanged || onClick === A0.l.a) {
                onClick = AtmActionLambda(onEvent, 4)
                impl.f0(onClick)
            }
            val action = onClick as () -> Any?
            impl.q(false)
            ActionButtons.button(buttonText, action, buttonModifier, false, null, null, false, false, null, false, composer, 384, 1016)
            val largeSpacing = 24f
            h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
            impl.U(951345871)
            val hours = state.hours
            // Null hours skip the section and its spacer; the U/q pair around it stays balanced
            // either way.
            if (hours != null) {
                AtmDetailViews.hoursSection(hours, null, onEvent, composer, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
            }
            impl.q(false)
            impl.U(951354832)
            val services = state.services
            if (services != null) {
                AtmDetailViews.servicesSection(services, onEvent, composer, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
            }
            impl.q(false)
            val features = state.features
            // Null features are replaced by bo.h_2.b, so infoSection always gets a non-null
            // feature value.
            val featureList = if (features == null) bo.h_2.b else features
            val location = state.location
            val isOpen = state.isOpen
            // The info section is always drawn, and gets address, distance, features, network,
            // access, location and the open flag together with callback cast again to the event
            // type.
            AtmDetailViews.infoSection(
                state.address, state.distance, featureList, state.network, state.access, location, isOpen,
                callback as (Any?) -> Any?, composer, 0
            )
            h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
            val notes = state.notes
            // Notes are the last optional part; a null notes value ends the layout right after the
            // info section's 24f spacer.
            if (notes != null) {
                AtmDetailViews.notesSection(notes, onEvent, composer, 0)
                h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
            }
        }
        return Unit
    }

    /**
     * Kind 24: passes a CardState payload and the callback, as an event function, to
     * CardScreens.content.
     */
    private fun renderFooter(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val onEvent = callback as (Any?) -> Any?
            CardScreens.content(payload as CardState, onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 25: passes only the options of a SheetState payload to OptionSheets.content, along with
     * the callback as an event function.
     */
    private fun renderBottomSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            OptionSheets.content((payload as SheetState).options, callback as (Any?) -> Any?, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 26: iterates an ao.b_2 payload of InStoreOffer items and draws one row per offer, each
     * with an icon, the name, a formatted reward text and its own cached click handler. An 8f
     * spacer follows each row and one more follows the loop; for example, three offers give three
     * rows and four spacers, and an empty payload gives one spacer only.
     */
    private fun renderOffersList(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val impl = composer as A0.t_2
            impl.U(-852957702)
            val iterator = (payload as ao.b_2).iterator()
            var modifierCompanion: M0.o_2 = M0.o_2.b
            while (true) {
                val hasNext = iterator.hasNext()
                modifierCompanion = M0.o_2.b
                if (!hasNext) {
                    break
                }
                val formatArgs = arrayOfNulls<Any>(1)
                // Each element is cast to InStoreOffer, so any other element type throws
                // ClassCastException at that point of the loop.
                val offer = iterator.next() as InStoreOffer
                // The icon content wraps a new BranchContentLambda for this offer under a fixed
                // key, so each row's icon reads its own offer.
                val icon = I0.j_2.d(1512339524, BranchContentLambda(offer, 10), impl)
                val offerName = offer.name
                formatArgs[0] = offer.rewardText()
                // The reward text formats id 2131953200 with offer.rewardText() as its only
                // argument.
                val rewardText = Strings.format(2131953200, formatArgs, impl)
                impl.U(1469250157)
                val onEvent = callback as (Any?) -> Any?
                val anyChanged = impl.h(onEvent) or impl.j(offer)
                var onClick = impl.I()
                if (anyChanged || onClick === A0.l.a) {
                    onClick = OfferClickLambda(14, onEvent, offer)
                    impl.f0(onClick)
                }
                val action = onClick as () -> Any?
                impl.q(false)
                OfferRows.row(icon, offerName, null, 0.0f, rewardText, null, action, impl, 6, 44)
                h0.c_2.c(impl, c_2.e(modifierCompanion, 8f))
            }
            impl.q(false)
            h0.c_2.c(impl, c_2.e(modifierCompanion, 8f))
        }
        return Unit
    }

    /**
     * Kind 27: passes a RewardsState payload and the callback, as an event function, to
     * RewardsScreens.content.
     */
    private fun renderPanel(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val onEvent = callback as (Any?) -> Any?
            RewardsScreens.content(payload as RewardsState, onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 28: picks a profile sheet from the type's ordinal in a ProfileSheetState payload:
     * ordinal 0 shows the primary sheet, ordinal 1 the secondary sheet, and any other ordinal
     * throws what b0.v_2.s returns. A null type draws nothing, with no error.
     */
    private fun renderStatusSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as A0.m
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val sheet = payload as ProfileSheetState
            val type = sheet.type
            if (type != null) {
                val ordinal = type.ordinal
                val onEvent = callback as (Any?) -> Any?
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw b0.v_2.s(-503243599, composer as A0.t_2, false)
                    }
                    val impl = composer as A0.t_2
                    impl.U(1579656292)
                    ProfileSheets.secondarySheet(sheet, onEvent, impl, 0)
                    impl.q(false)
                } else {
                    val impl = composer as A0.t_2
                    impl.U(1579380516)
                    ProfileSheets.primarySheet(sheet, onEvent, impl, 0)
                    impl.q(false)
                }
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind; every branch except 8 returns Unit, and branch 8 returns a modifier.
     * Skip checks in the inline branches return Unit early from invoke.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The A0.l.a marker and the modifier companion are read once and shared by all inline
        // branches below.
        val empty = A0.l.a
        val modifierCompanion = M0.o_2.b
        return when (kind) {
            // Kind 0: builds an outer column, an inner column that runs the payload as content,
            // and a bottom column that runs the optional callback content. The outer column uses
            // arrangement h0.i_2.g, the inner ones h0.i_2.c, and all use alignment M0.c_2.m.
            0 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                // Same skip rule as at 112, but written inline with an early return: changed 16
                // with y() true ends the call after O().
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val fillMaxSize = c_2.c
                val spacedArrangement = h0.i_2.g
                val startAlignment = M0.c_2.m
                val outerPolicy = h0.u_2.a(spacedArrangement, startAlignment, composer, 6)
                val impl = composer as A0.t_2
                // The key hash and locals are read before Y() for each node; the same read, start,
                // write sequence is repeated for the inner and bottom nodes.
                val outerKeyHash = impl.P
                val outerLocals = impl.n()
                val outerModifier = M0.a_2.c(composer, fillMaxSize)
                val nodeFactory = l1.j_2.b
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                // The writer values from l1.j_2 are read once and reused for all three nodes in
                // this branch.
                val setMeasurePolicy = l1.j_2.f
                A0.c_2.y(composer, setMeasurePolicy, outerPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(composer, setLocals, outerLocals)
                val setKeyHash = l1.j_2.g
                if (impl.O || impl.I() != outerKeyHash) {
                    U0.s_2.t(outerKeyHash, impl, outerKeyHash, setKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(composer, setModifier, outerModifier)
                val topArrangement = h0.i_2.c
                val innerPolicy = h0.u_2.a(topArrangement, startAlignment, composer, 6)
                val innerKeyHash = impl.P
                val innerLocals = impl.n()
                val innerModifier = M0.a_2.c(composer, fillMaxSize)
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, innerPolicy)
                A0.c_2.y(composer, setLocals, innerLocals)
                if (impl.O || impl.I() != innerKeyHash) {
                    U0.s_2.t(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, innerModifier)
                val columnScope = h0.w_2.a
                (payload as I0.d_2).invoke(columnScope, composer, 6)
                val spacing = 16f
                b0.v_2.t(spacing, composer, impl, modifierCompanion, true)
                val bottomPolicy = h0.u_2.a(topArrangement, startAlignment, composer, 0)
                val bottomKeyHash = impl.P
                val bottomLocals = impl.n()
                val bottomModifier = M0.a_2.c(composer, modifierCompanion)
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, bottomPolicy)
                A0.c_2.y(composer, setLocals, bottomLocals)
                if (impl.O || impl.I() != bottomKeyHash) {
                    U0.s_2.t(bottomKeyHash, impl, bottomKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, bottomModifier)
                impl.U(-710228369)
                // A null callback leaves the bottom column empty, without the 16f spacer; a
                // non-null one runs with the same scope and 6.
                val bottomContent = callback as I0.d_2?
                if (bottomContent != null) {
                    bottomContent.invoke(columnScope, composer, Integer.valueOf(6))
                    h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
                }
                g4.a_2.p(impl, false, true, true)
                Unit
            }
            // Kind 1: shows an empty-state message when the HistoryState has no items, otherwise
            // an item list whose item handler is built from the state and the callback.
            1 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val state = payload as HistoryState
                if (state.items.isEmpty()) {
                    val impl = composer as A0.t_2
                    impl.U(1085595661)
                    val title = Strings.get(impl, 2131952922)
                    val message = Strings.get(impl, 2131952921)
                    impl.U(-1904636505)
                    // The StaticLambda with 8 is built only when I() returns the marker, with no
                    // change check, since its only input is that constant.
                    var onEmptyEvent = impl.I()
                    if (onEmptyEvent === empty) {
                        onEmptyEvent = StaticLambda(8)
                        impl.f0(onEmptyEvent)
                    }
                    val emptyAction = onEmptyEvent as (Any?) -> Any?
                    impl.q(false)
                    EmptyStates.message(title, message, emptyAction, impl, 384)
                    impl.q(false)
                } else {
                    val impl = composer as A0.t_2
                    impl.U(1085927516)
                    impl.U(-1904631845)
                    val stateChanged = impl.j(state)
                    val onEvent = callback as (Any?) -> Any?
                    val anyChanged = stateChanged or impl.h(onEvent)
                    var onItem = impl.I()
                    // The ItemLambda is rebuilt when j reports the state as changed or h reports
                    // the callback as changed, so a new history state always gets a new handler.
                    if (anyChanged || onItem === empty) {
                        onItem = ItemLambda(3, state, onEvent)
                        impl.f0(onItem)
                    }
                    val itemAction = onItem as (Any?) -> Any?
                    impl.q(false)
                    // Only the item handler is passed; every other optional list argument is null
                    // or false, and 511 is the last argument.
                    ItemLists.list(null, null, null, null, null, null, false, null, itemAction, impl, 0, 511)
                    impl.q(false)
                }
                Unit
            }
            // Kind 2: shows confirmation content only when isLoading is false and content is
            // non-null; otherwise it shows a loading indicator. For example, isLoading true with
            // content present still shows the indicator, and isLoading false with null content
            // does too.
            2 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val state = payload as ConfirmationState
                if (!state.isLoading) {
                    val content = state.content
                    if (content != null) {
                        val impl = composer as A0.t_2
                        impl.U(-363154829)
                        ConfirmationScreens.content(content, callback as (Any?) -> Any?, impl, 0)
                        impl.q(false)
                        // This return leaves invoke right after the content draws, so the
                        // indicator code below runs only in the other cases.
                        return Unit
                    }
                }
                val impl = composer as A0.t_2
                impl.U(-363040656)
                CommonViews.loadingIndicator(0.0f, 0, 7, 0L, impl, null)
                impl.q(false)
                Unit
            }
            // Kind 3: draws the confirmation buttons for a ConfirmationContent payload: an
            // optional primary button when showExtraButton is true, then a secondary button that
            // is always shown, with text from content.buttonText and busy state from
            // content.isBusy.
            3 -> {
                val composer = p2 as A0.m
                if ((((p3 as Number).toInt()) and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val impl = composer as A0.t_2
                // This U call opens before the showExtraButton check and is closed by q(false) at
                // 906, so it is balanced whether or not the extra button is drawn.
                impl.U(-493026318)
                val content = payload as ConfirmationContent
                val showExtraButton = content.showExtraButton
                val onEvent = callback as (Any?) -> Any?
                if (showExtraButton) {
                    val extraModifier = c_2.d(modifierCompanion, 1.0f)
                    val extraText = Strings.get(impl, 2131952507)
                    impl.U(-493018129)
                    val callbackChanged = impl.h(onEvent)
                    var onExtra = impl.I()
                    if (callbackChanged || onExtra === empty) {
                        // EventLambda with 6 is the extra button's action and EventLambda with 7
                        // is the main button's; each has its own cached slot.
                        onExtra = EventLambda(onEvent, 6)
                        impl.f0(onExtra)
                    }
                    val extraAction = onExtra as () -> Any?
                    impl.q(false)
                    Buttons.primary(extraText, extraAction, extraModifier, false, 0L, impl, 384, 248)
                }
                impl.q(false)
                val buttonModifier = c_2.d(modifierCompanion, 1.0f)
                // content.buttonText is treated as an id for Strings.get, so it must be a resource
                // id, not display text.
                val buttonText = Strings.get(impl, content.buttonText)
                impl.U(-493003419)
                val callbackChanged = impl.h(onEvent)
                var onButton = impl.I()
                if (callbackChanged || onButton === empty) {
                    onButton = EventLambda(onEvent, 7)
                    impl.f0(onButton)
                }
                val buttonAction = onButton as () -> Any?
                impl.q(false)
                Buttons.secondary(buttonText, buttonAction, buttonModifier, null, false, content.isBusy, 0L, impl, 384, 184)
                Unit
            }
            // Kind 4: draws an accounts screen from AccountsState: a headline with state.title, an
            // intro text, summary and details rows, a list title and one selectable row per
            // account item. Spacers of 24f, 16f, 8f and 4f separate the parts, and every item row
            // is followed by 4f.
            4 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val largeSpacing = 24f
                h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
                val spacing = 16f
                val titleModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                val state = payload as AccountsState
                // A1.u_2.i is passed in the headline's seventh argument slot, with 1572912 as its
                // first trailing number.
                Texts.headline(state.title, titleModifier, 0L, null, 0, 0, A1.u_2.i, null, null, composer, 1572912, 956)
                h0.c_2.c(composer, c_2.e(modifierCompanion, 8f))
                val introModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                Texts.body(
                    Strings.format(2131953426, arrayOf<Any?>(Strings.get(composer, 2131951780)), composer), introModifier,
                    0L, null, 0, 0, null, null, null, composer, 48, 1020
                )
                h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
                val summaryModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                AccountRows.summary(state.summary, 48, composer, summaryModifier)
                h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
                val detailsModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                AccountRows.details(state.details, detailsModifier, composer, 48)
                h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
                val listTitleModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                Texts.body(Strings.get(composer, 2131953458), listTitleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                h0.c_2.c(composer, c_2.e(modifierCompanion, spacing))
                val impl = composer as A0.t_2
                impl.U(-904960093)
                // state.items is cast to List<AccountItem>; each element is cast as the loop reads
                // it, so a wrong element type throws there.
                for (item in state.items as List<AccountItem>) {
                    impl.U(1809158992)
                    val onEvent = callback as (Any?) -> Any?
                    val anyChanged = impl.h(onEvent) or impl.j(item)
                    var onSelect = impl.I()
                    if (anyChanged || onSelect === empty) {
                        onSelect = SelectLambda(3, onEvent, item)
                        impl.f0(onSelect)
                    }
                    val selectAction = onSelect as () -> Any?
                    impl.q(false)
                    AccountRows.row(item, selectAction, composer, 0)
                    h0.c_2.c(composer, c_2.e(modifierCompanion, 4f))
                }
                impl.q(false)
                h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
                Unit
            }
            // Kind 5: shows a titled list of options from a SelectionState, with the selected
            // value marked, followed by a confirm button with a cached EventLambda with 13.
            5 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val largeSpacing = 24f
                val title = b0.v_2.m(modifierCompanion, largeSpacing, composer, 2131952159, composer)
                val spacing = 16f
                Texts.headline(
                    title, androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2), 0L, null, 0, 0,
                    null, null, null, composer, 48, 1020
                )
                h0.c_2.c(composer, c_2.e(modifierCompanion, largeSpacing))
                val optionsModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                val state = payload as SelectionState
                // The options list gets the raw callback, while the button below gets a cached
                // lambda built from the same callback.
                SelectionLists.options(state.options, state.selected, optionsModifier, callback as (Any?) -> Any?, composer, 384)
                val buttonModifier = b0.v_2.f(modifierCompanion, spacing, composer, modifierCompanion, 1.0f)
                val buttonText = Strings.get(composer, 2131952374)
                val impl = composer as A0.t_2
                impl.U(-454273262)
                val onEvent = callback as (Any?) -> Any?
                val callbackChanged = impl.h(onEvent)
                var onClick = impl.I()
                if (callbackChanged || onClick === empty) {
                    // EventLambda with 13 is rebuilt only when h reports the callback as changed
                    // or I() returns the marker.
                    onClick = EventLambda(onEvent, 13)
                    impl.f0(onClick)
                }
                val action = onClick as () -> Any?
                impl.q(false)
                ActionButtons.button(buttonText, action, buttonModifier, false, null, null, false, false, null, false, composer, 384, 1016)
                Unit
            }
            // Kind 6: adds a top spacer of Dimens.topInset when the payload is null, then runs the
            // callback as content with the same scope. The payload is only checked for null and is
            // never invoked here.
            6 -> {
                val scope = p1 as h0.w_2
                val composer = p2 as A0.m
                var changed = (p3 as Number).toInt()
                // When mask 6 is clear, h(scope) adds 4 or 2; for example, changed 16 with h true
                // becomes 20, 20 and 0x13 is 16, not 18, so the content draws.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as A0.t_2).h(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val impl = composer as A0.t_2
                impl.U(-1512243383)
                // Without a top bar, reserve its space with a spacer
                if ((payload as ((Any?, Any?) -> Any?)?) == null) {
                    h0.c_2.c(impl, c_2.e(modifierCompanion, Dimens.topInset))
                }
                impl.q(false)
                (callback as (Any?, Any?, Any?) -> Any?).invoke(scope, impl, changed and 0xe)
                Unit
            }
            // Kind 7: draws one bank account row from a BankConnectionAccountViewItem, split into
            // a left part with name and masked number and a right part with an optional balance
            // and an optional status text. All text colors come from the callback A0.k1_2, whose
            // value is read as T0.r_2 each time a color is needed.
            7 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                // The row gets modifier a_2.l with 24f and is arranged by h0.f0_2.a with h0.i_2.a
                // and M0.c_2.j.
                val rowModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 24f)
                val rowPolicy = h0.f0_2.a(h0.i_2.a, M0.c_2.j, composer, 0)
                val impl = composer as A0.t_2
                val rowKeyHash = impl.P
                val rowLocals = impl.n()
                val rowMaterialized = M0.a_2.c(composer, rowModifier)
                val nodeFactory = l1.j_2.b
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(composer, setLocals, rowLocals)
                val setKeyHash = l1.j_2.g
                if (impl.O || impl.I() != rowKeyHash) {
                    U0.s_2.t(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(composer, setModifier, rowMaterialized)
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                val leftWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                // Both halves get LayoutWeightElement with weight 1.0f and true, so neither half
                // has a larger weight than the other.
                val leftElement = LayoutWeightElement(leftWeight, true)
                val topArrangement = h0.i_2.c
                val startAlignment = M0.c_2.m
                val leftPolicy = h0.u_2.a(topArrangement, startAlignment, composer, 0)
                val leftKeyHash = impl.P
                val leftLocals = impl.n()
                val leftMaterialized = M0.a_2.c(composer, leftElement)
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, leftPolicy)
                A0.c_2.y(composer, setLocals, leftLocals)
                if (impl.O || impl.I() != leftKeyHash) {
                    U0.s_2.t(leftKeyHash, impl, leftKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, leftMaterialized)
                val item = payload as BankConnectionAccountViewItem
                val itemName = item.name
                val textColor = callback as A0.k1_2
                // The color is read from textColor.value at each use, so all texts in the row use
                // the value current at that moment.
                Texts.emphasis(itemName, null, (textColor.value as T0.r_2).a, null, 0, 0, null, null, null, null, composer, 0, 1018)
                val smallSpacing = 4f
                h0.c_2.c(composer, c_2.e(modifierCompanion, smallSpacing))
                val maskColor = (textColor.value as T0.r_2).a
                Texts.detail(item.maskedNumber, null, maskColor, null, 0, 0, null, null, null, null, composer, 0, 1018)
                impl.q(true)
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                val rightWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                val rightElement = LayoutWeightElement(rightWeight, true)
                val rightPolicy = h0.u_2.a(topArrangement, startAlignment, composer, 0)
                val rightKeyHash = impl.P
                val rightLocals = impl.n()
                val rightMaterialized = M0.a_2.c(composer, rightElement)
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, rightPolicy)
                A0.c_2.y(composer, setLocals, rightLocals)
                if (impl.O || impl.I() != rightKeyHash) {
                    U0.s_2.t(rightKeyHash, impl, rightKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, rightMaterialized)
                impl.U(405917645)
                // The balance and its 4f spacer appear only when showBalance is true; H1.k_2(6) is
                // passed as its alignment argument, and the same value is used for the status
                // text.
                if (item.showBalance) {
                    val balanceModifier = c_2.d(modifierCompanion, 1.0f)
                    val balanceColor = (textColor.value as T0.r_2).a
                    val endAlign = H1.k_2(6)
                    Texts.emphasis(item.balance, balanceModifier, balanceColor, endAlign, 0, 0, null, null, null, null, composer, 48, 1008)
                    h0.c_2.c(composer, c_2.e(modifierCompanion, smallSpacing))
                }
                impl.q(false)
                impl.U(405930221)
                if (item.showStatus) {
                    // isPrimary wins over the balance check: a primary item gets id 2131951828
                    // even with a balance; a non-primary item gets 2131952140 only when
                    // Xn.n_2.E(item.balance) is false, and otherwise no status text.
                    val statusRes: Int? = if (item.isPrimary) {
                        2131951828
                    } else if (!Xn.n_2.E(item.balance)) {
                        2131952140
                    } else {
                        null
                    }
                    // A null status id draws nothing, so showStatus true can still leave the
                    // status area empty.
                    if (statusRes != null) {
                        val statusText = statusRes.toInt()
                        val statusModifier = c_2.d(modifierCompanion, 1.0f)
                        Texts.detail(
                            Strings.get(composer, statusText), statusModifier, (textColor.value as T0.r_2).a, H1.k_2(6), 0,
                            0, null, null, null, null, composer, 48, 1008
                        )
                    }
                }
                g4.a_2.p(impl, false, true, true)
                Unit
            }
            // Kind 8: returns a modifier rather than drawing. It registers a new N0.j_2 autofill
            // node for the payload's types and callback, then extends the modifier from p1 with a
            // positioning callback and a focus callback. Focus is tracked in a Boolean state
            // created once, and an AutofillEffect runs keyed on that focus value and the node's
            // bounds.
            8 -> {
                val modifier = p1 as M0.r_2
                val composer = p2 as A0.m
                (p3 as Number).toInt()
                val impl = composer as A0.t_2
                impl.U(-889027291)
                val autofill = impl.l(m1.p0_2.b) as N0.g_2
                val autofillTree = impl.l(m1.p0_2.c) as N0.k_2
                val onFill = callback as (Any?) -> Any?
                val types = payload as List<*>
                // A new node is built on every call from the payload list and callback, and stored
                // in autofillTree.a under node.d.
                val node = N0.j_2(types, onFill)
                autofillTree.a.put(node.d, node)
                impl.U(2029802227)
                var focusedState = impl.I()
                if (focusedState === empty) {
                    // The focus state starts as false and is created only when I() returns the
                    // marker, so it persists across calls.
                    focusedState = A0.c_2.u(java.lang.Boolean.FALSE)
                    impl.f0(focusedState)
                }
                val focused = focusedState as A0.h0_2
                impl.q(false)
                val focusedValue = focused.value
                val bounds = node.b
                impl.U(2029805963)
                val anyChanged = impl.j(autofill) or impl.j(node)
                var effect = impl.I()
                if (anyChanged || effect === empty) {
                    // The effect is rebuilt when j reports the autofill value or the node as
                    // changed; since the node is new each call, the check runs against a fresh
                    // object.
                    effect = AutofillEffect(autofill, focused, node, null)
                    impl.f0(effect)
                }
                val effectBlock = effect as (Any?, Any?) -> Any?
                impl.q(false)
                // A0.c_2.g gets the focus value and the node's bounds as keys plus the effect
                // block.
                A0.c_2.g(focusedValue, bounds, effectBlock, impl)
                impl.U(2029815095)
                val nodeChanged = impl.j(node)
                var onPositioned = impl.I()
                if (nodeChanged || onPositioned === empty) {
                    // BoundsLambda with 7 captures the node and is rebuilt when j reports the node
                    // as changed.
                    onPositioned = BoundsLambda(node, 7)
                    impl.f0(onPositioned)
                }
                val positionedAction = onPositioned as (Any?) -> Any?
                impl.q(false)
                val positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, positionedAction)
                impl.U(2029818139)
                var onFocusChanged = impl.I()
                if (onFocusChanged === empty) {
                    // The focus handler BranchStateLambda with 1 is built once and writes to the
                    // same focus state read at 1170.
                    onFocusChanged = BranchStateLambda(focused, 1)
                    impl.f0(onFocusChanged)
                }
                val focusAction = onFocusChanged as (Any?) -> Any?
                impl.q(false)
                // The result is the p1 modifier extended first with the positioning callback and
                // then with the focus callback, in that order.
                val result = androidx.compose.ui.focus.a_2.c(positionedModifier, focusAction)
                impl.q(false)
                result
            }
            // Kind 9: draws map pin content: a selected ATM shows an accent-tinted icon and, when
            // present, a formatted label; a cluster shows one logo per entry from AtmLogos.of, or
            // the callback painter when there are none. Any other MapPin type throws what b0.v_2.s
            // returns.
            9 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val pin = payload as MapPin
                if (pin is AtmClusterItem.SelectedAtm) {
                    val impl = composer as A0.t_2
                    impl.U(1635954076)
                    val iconTint = ThemeColors.accent(impl)
                    AppIcons.icon(2131231077, null, c_2.l(modifierCompanion, 24f), 0.0f, iconTint, null, null, impl, 384, 106)
                    val label = (pin as AtmClusterItem.SelectedAtm).label
                    // A null label leaves only the icon, with no 8f spacer and no text.
                    if (label != null) {
                        h0.c_2.c(impl, c_2.p(modifierCompanion, 8f))
                        Texts.emphasis(
                            Strings.format(2131952778, arrayOf<Any?>(label), impl), null, ThemeColors.primaryText(impl),
                            null, 0, 0, null, null, null, null, impl, 0, 1018
                        )
                    }
                    impl.q(false)
                } else {
                    if (pin !is ClusterPin) {
                        throw b0.v_2.s(2130981733, composer as A0.t_2, false)
                    }
                    val impl = composer as A0.t_2
                    impl.U(1636613849)
                    val logos = AtmLogos.of(pin.atms)
                    // An empty logo list falls back to the callback, cast to Y0.b_2, as the single
                    // image.
                    if (logos.isEmpty()) {
                        impl.U(1636714506)
                        val logoModifier = c_2.l(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 4f), 16f)
                        Images.image(callback as Y0.b_2, null, logoModifier, null, null, 0.0f, null, impl, 432, 120)
                        impl.q(false)
                    } else {
                        impl.U(1637053429)
                        // The logo list is cast to ArrayList<AtmLogo>; a different list class from
                        // AtmLogos.of would throw ClassCastException here.
                        for (logo in logos as ArrayList<AtmLogo>) {
                            val logoModifier = c_2.l(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 4f), 16f)
                            Images.image(Painters.resource(logo.icon, 0, impl), null, logoModifier, null, null, 0.0f, null, impl, 432, 120)
                        }
                        impl.q(false)
                    }
                    impl.q(false)
                }
                Unit
            }
            // Kind 10: passes the items and selection of an AtmSheetState, plus the callback as an
            // event function, to CommonViews.atmSheet.
            10 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val state = payload as AtmSheetState
                CommonViews.atmSheet(state.items, callback as (Any?) -> Any?, state.selection, composer, 0)
                Unit
            }
            // Kind 11: shows snackbar data from p1 inside an animated container, with an enter
            // made of two parts and an exit of one. Here the payload is the event function and the
            // callback is the MessageHost, the reverse of most branches. The visibility state is
            // created once and kept across calls.
            11 -> {
                val snackbarData = p1 as w0.C1_2
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                // Same scope-aware check as at 178, but keyed on the snackbar data instead of a
                // layout scope.
                if (((if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).h(snackbarData)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val densityLocal = m1.p0_2.h
                val impl = composer as A0.t_2
                // The slide offset comes from g0 with 50f on the value read through m1.p0_2.h, so
                // it can differ between screens.
                val slideOffset = (impl.l(densityLocal) as J1.c_2).g0(50f)
                impl.U(-2059399828)
                var visibility = impl.I()
                if (visibility === empty) {
                    val initial = java.lang.Boolean.FALSE
                    // The state starts from false and a(TRUE) is called on it before f0 stores it,
                    // so this happens only on the call that creates it.
                    val transitionState = a0.N_2(initial)
                    visibility = transitionState
                    transitionState.a(java.lang.Boolean.TRUE)
                    impl.f0(visibility)
                }
                val visibleState = visibility as a0.N_2
                impl.q(false)
                val enterSpec = a0.d_2.r(200, 0, null, 6)
                impl.U(-2059386153)
                val offsetChanged = impl.f(slideOffset)
                var initialOffset = impl.I()
                // The SlideLambda is rebuilt when f reports the offset as changed, so a new offset
                // gives a new offset function.
                if (offsetChanged || initialOffset === empty) {
                    initialOffset = SlideLambda(slideOffset, 0)
                    impl.f0(initialOffset)
                }
                val offsetAction = initialOffset as (Any?) -> Any?
                impl.q(false)
                // The enter spec is built from a0.d_2.r with 200 and combined through .a with a
                // second part that uses another 200 spec; the exit uses 150.
                val enter = Z.y_2.d(enterSpec, offsetAction).a(Z.y_2.a(a0.d_2.r(200, 0, null, 6), 2))
                val exit = Z.y_2.b(a0.d_2.r(150, 0, null, 6), 2)
                val host = callback as MessageHost
                val onEvent = payload as (Any?) -> Any?
                androidx.compose.animation.a_2.c(
                    visibleState, null, enter, exit, null,
                    I0.j_2.d(620592230, SnackbarContent(onEvent, host, snackbarData, 3), impl), impl, 199680, 18
                )
                Unit
            }
            // Kind 12: builds a location search screen: an outer box, a column with a weighted
            // header box holding the search header and a spacer, then a results box of fixed
            // height. The header and results both read the LocationSearchState payload and share
            // the callback.
            12 -> {
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val configurationLocal = AndroidCompositionLocals_androidKt.a
                val impl = composer as A0.t_2
                // Half the screen height, minus a fixed margin
                val halfHeight = ((impl.l(configurationLocal) as Configuration).screenHeightDp / 2).toFloat() - 32
                val fillMaxSize = c_2.c
                val topStart = M0.c_2.a
                // The outer, header and results boxes all use h0.o_2.d with M0.c_2.a and false.
                val outerPolicy = h0.o_2.d(topStart, false)
                val outerKeyHash = impl.P
                val outerLocals = impl.n()
                val outerModifier = M0.a_2.c(impl, fillMaxSize)
                val nodeFactory = l1.j_2.b
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.c_2.y(impl, setMeasurePolicy, outerPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(impl, setLocals, outerLocals)
                val setKeyHash = l1.j_2.g
                if (impl.O || impl.I() != outerKeyHash) {
                    U0.s_2.t(outerKeyHash, impl, outerKeyHash, setKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(impl, setModifier, outerModifier)
                val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, impl, 0)
                val columnKeyHash = impl.P
                val columnLocals = impl.n()
                val columnModifier = M0.a_2.c(impl, fillMaxSize)
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(impl, setMeasurePolicy, columnPolicy)
                A0.c_2.y(impl, setLocals, columnLocals)
                if (impl.O || impl.I() != columnKeyHash) {
                    U0.s_2.t(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                A0.c_2.y(impl, setModifier, columnModifier)
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                // The header box gets weight 1.0f, so it takes the column space left by the spacer
                // below.
                val weightElement = LayoutWeightElement(1.0f, true)
                val headerPolicy = h0.o_2.d(topStart, false)
                val headerKeyHash = impl.P
                val headerLocals = impl.n()
                val headerModifier = M0.a_2.c(impl, weightElement)
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(impl, setMeasurePolicy, headerPolicy)
                A0.c_2.y(impl, setLocals, headerLocals)
                if (impl.O || impl.I() != headerKeyHash) {
                    U0.s_2.t(headerKeyHash, impl, headerKeyHash, setKeyHash)
                }
                A0.c_2.y(impl, setModifier, headerModifier)
                val state = payload as LocationSearchState
                val query = state.query
                val inputSaver = SearchInput.inputSaver
                val defaultCount = SearchOptions.defaultCount
                val input = state.input
                val results = state.results
                val selectedIndex = state.selectedIndex
                val searchLoading = state.isLoading
                val showClear = state.showClear
                val onEvent = callback as (Any?) -> Any?
                LocationSearchViews.header(query, input, results, selectedIndex, searchLoading, showClear, onEvent, fillMaxSize, impl, 12582912)
                impl.U(400364935)
                impl.q(false)
                impl.q(true)
                // The spacer is 16 less than halfHeight; for example, with halfHeight 368 it is
                // 352.
                h0.c_2.c(impl, c_2.e(modifierCompanion, halfHeight - 16))
                impl.q(true)
                val resultsPolicy = h0.o_2.d(topStart, false)
                val resultsKeyHash = impl.P
                val resultsLocals = impl.n()
                val resultsMaterialized = M0.a_2.c(impl, fillMaxSize)
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(impl, setMeasurePolicy, resultsPolicy)
                A0.c_2.y(impl, setLocals, resultsLocals)
                if (impl.O || impl.I() != resultsKeyHash) {
                    U0.s_2.t(resultsKeyHash, impl, resultsKeyHash, setKeyHash)
                }
                A0.c_2.y(impl, setModifier, resultsMaterialized)
                val resultsModifier = M0.a_2.d(
                    androidx.compose.foundation.layout.b_2.a.a(c_2.e(c_2.d(modifierCompanion, 1.0f), halfHeight), M0.c_2.h),
                    1.0f
                )
                // The results view gets state.results and state.highlighted, while the header
                // above gets state.selectedIndex.
                LocationSearchViews.results(state.results, state.highlighted, onEvent, resultsModifier, impl, 0)
                impl.q(true)
                impl.q(true)
                Unit
            }
            // Kinds 13 to 28 map one to one onto the private methods above; each gets the same
            // three arguments and returns Unit.
            13 -> renderSummaryHeader(p1, p2, p3)
            14 -> renderActionButtons(p1, p2, p3)
            15 -> renderContentBox(p1, p2, p3)
            16 -> renderDetailsScaffold(p1, p2, p3)
            17 -> renderLinkList(p1, p2, p3)
            18 -> renderHeaderSection(p1, p2, p3)
            19 -> renderDescriptionSection(p1, p2, p3)
            20 -> renderLocationDetails(p1, p2, p3)
            21 -> renderInfoSection(p1, p2, p3)
            22 -> renderStateContent(p1, p2, p3)
            23 -> renderSummaryCard(p1, p2, p3)
            24 -> renderFooter(p1, p2, p3)
            25 -> renderBottomSheet(p1, p2, p3)
            26 -> renderOffersList(p1, p2, p3)
            27 -> renderPanel(p1, p2, p3)
            28 -> renderStatusSheet(p1, p2, p3)
            else -> {
                // Any kind not in 0 to 28, such as 29 or -1, ends here, so an unknown kind draws
                // this payment form block instead of failing.
                val scope = p1 as h0.w_2
                val composer = p2 as A0.m
                val changed = (p3 as Number).toInt()
                // Same scope-aware check as at 178: with changed 16 and h(scope) false, the value
                // becomes 18 and the skip path can run.
                if (((if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).h(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = composer as A0.t_2
                    if (impl.y()) {
                        impl.O()
                        return Unit
                    }
                }
                val contentModifier = h0.w_2.c(scope, c_2.d(modifierCompanion, 1.0f), 1.0f)
                val centerAlignment = M0.c_2.j
                // Here the callback holds a PaymentFormState rather than an event function, and it
                // is passed into ContentLambda with 2.
                val formState = callback as PaymentFormState
                // The payload is cast to l0.d_2 and center alignment M0.c_2.j is passed, with
                // 1572864 and 16316 as the numbers in front.
                Layouts.scaffoldContent(
                    0.0f, 1572864, 16316, composer, I0.j_2.d(484958928, ContentLambda(formState, 2), composer),
                    centerAlignment, contentModifier, null, null, null, null, null, payload as l0.d_2, null, false
                )
                Unit
            }
        }
    }
}
