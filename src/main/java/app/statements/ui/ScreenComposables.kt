/*
 * Builds the Compose UI for an account main screen: MainScreen stacks a top bar and a
 * pull-to-refresh container whose content is AccountMainList, and the remaining composables draw
 * single pieces such as an organization header, a KYC upgrade card, icon rows, section headers and
 * a version footer. Every interactive piece gets the same actionHandler and wraps it in a
 * remembered ActionInvoker or NavigationClickHandler built with a fixed integer. All text, colors
 * and icons come from the passed view state or cell models and from numeric resource ids. Nothing
 * here keeps state besides those remembered click objects.
 */
package app.statements.ui

import android.text.InputFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import accounttype.ui.ValteTecCell
import accounttype.ui.Header
import accounttype.ui.NavigationCell
import accounttype.ui.SectionHeaderItem
import com.alleria.account.core.impl.main.AccountMainActions
import com.alleria.account.core.impl.main.AccountMainArguments
import com.alleria.account.core.impl.main.AccountMainTitle
import com.alleria.account.core.impl.main.AccountMainViewState
import com.alleria.account.core.impl.main.NavigationClickHandler
import com.alleria.models.api.wallet.kyc.KycStatus
import components.IconWithLabel
import content.AccountListContent
import designsystem.AppTopBar
import designsystem.BodyText
import designsystem.CaptionText
import designsystem.HeadingText
import designsystem.LabelText
import designsystem.LinkText
import designsystem.PullRefreshContainer
import designsystem.ResourceImage
import app.ui5.StringResolver
import designsystem.SubtitleText
import designsystem.TitleText
import designsystem.VerticalList
import designsystem.circleBackground
import designsystem.conditional
import designsystem.themedClickable
import handlers.ActionInvoker
import images.RemoteImage
import insets.SystemBarInsets
import theme.ThemeColors
import theme.badgeBorder
import theme.badgeFill
import theme.primary
import theme.secondaryText
import theme.tagBackground
import theme.tagText
import theme.textPrimary
import theme.textSecondary

/**
 * The composables live in the companion with JvmStatic, so they are called without an instance;
 * the abstract members are left for subclasses to provide.
 */
abstract class ScreenComposables {

    companion object {

        @JvmStatic
        @Composable
        fun AccountMainList(viewState: AccountMainViewState, actionHandler: (Any?) -> Unit) {
            // The list content is remembered with both actionHandler and viewState as keys, so
            // AccountListContent is rebuilt whenever either changes and reused across
            // recompositions otherwise.
            VerticalList(
                modifier = Modifier.fillMaxSize(),
                content = remember(actionHandler, viewState) { AccountListContent(9, viewState, actionHandler) }
            )
        }

        // ---- Screens composable ------------
        @JvmStatic
        @Composable
        fun MainScreen(viewState: AccountMainViewState, actionHandler: (Any?) -> Unit) {
            // Title and actions are lambdas that receive the same viewState and handler as the
            // list, so the bar and the list always render from one state snapshot.
            AppTopBar(
                title = { AccountMainTitle(viewState, actionHandler) },
                showNavigationIcon = false,
                actions = { AccountMainActions(viewState, actionHandler) },
                windowInsets = SystemBarInsets.StatusBar
            )
            // The refresh indicator follows viewState.isRefreshing, while the third argument is an
            // ActionInvoker built with 17 and remembered per handler, so the same object is passed
            // on each recomposition until actionHandler changes.
            PullRefreshContainer(
                viewState.isRefreshing,
                { AccountMainList(viewState, actionHandler) },
                remember(actionHandler) { ActionInvoker(actionHandler, 17) }
            )
        }

        /**
         * Renders a title with a small trailing icon as one clickable unit; the whole row is the
         * click target, not just the text.
         */
        @JvmStatic
        @Composable
        fun LinkRow(arguments: AccountMainArguments, actionHandler: (Any?) -> Unit) {
            // The outer box is at least 32dp tall and centers the inner row, which is at least
            // 18dp, so the clickable area stays larger than the visible content.
            Box(
                modifier = Modifier
                    .heightIn(min = 32.dp)
                    .themedClickable(onClick = remember(actionHandler) { ActionInvoker(actionHandler, 18) }),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.heightIn(min = 18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HeadingText(stringResource(arguments.titleRes))
                    Spacer(modifier = Modifier.width(10.dp))
                    // The icon is decorative (null contentDescription) and tinted with
                    // secondaryText at 13dp.
                    Icon(
                        painter = loadPainterResource(2131231074),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = ThemeColors.secondaryText
                    )
                }
            }
        }

        /**
         * Draws one KYC status row whose look depends on upgradeStatus and isVerified; only the
         * EligibleForUpgrade status makes it clickable.
         */
        @JvmStatic
        @Composable
        fun KycUpgradeStatusCard(upgradeCell: ValteTecCell, actionHandler: (Any?) -> Unit) {
            // The clickable modifier and its remember call are built on every composition because
            // Kotlin evaluates the argument before conditional picks it, so the remembered
            // ActionInvoker (20) exists even when the row is not clickable.
            Row(
                modifier = Modifier.fillMaxWidth().conditional(
                    upgradeCell.upgradeStatus == KycStatus.UpgradeStatus.EligibleForUpgrade,
                    Modifier.themedClickable(onClick = remember(actionHandler) { ActionInvoker(actionHandler, 20) }),
                    Modifier
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // InReview draws the same base image with a badge on top; every other status draws
                // the bare image with identical padding, so both layouts line up.
                if (upgradeCell.upgradeStatus == KycStatus.UpgradeStatus.InReview) {
                    InReviewIcon()
                } else {
                    ResourceImage(2131231021, Modifier.padding(start = 16.dp).padding(vertical = 16.dp))
                }
                // Failed is the only status shown in textPrimary; InReview, EligibleForUpgrade and
                // any other value use textSecondary for both title and subtitle.
                val textColor = if (upgradeCell.upgradeStatus == KycStatus.UpgradeStatus.Failed) {
                    ThemeColors.textPrimary
                } else {
                    ThemeColors.textSecondary
                }
                // weight(1f) lets the text column take all leftover width, pushing the optional
                // tag and trailing icon to the end.
                Column(
                    modifier = Modifier.weight(1f).padding(start = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    BodyText(stringResource(upgradeCell.titleRes), color = textColor)
                    // When subtitleRes is null both the 4dp spacer and the caption are skipped, so
                    // a title-only cell has no extra gap.
                    upgradeCell.subtitleRes?.let {
                        Spacer(modifier = Modifier.height(4.dp))
                        CaptionText(stringResource(it), color = textColor)
                    }
                }
                // The pill tag is shown only for unverified cells, between the text and the
                // trailing icon.
                if (!upgradeCell.isVerified) {
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 8.dp)
                            .background(ThemeColors.tagBackground, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        LabelText(
                            stringResource(2131952496),
                            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            color = ThemeColors.tagText
                        )
                    }
                }
                // Verified cells get one icon with 28dp end padding on a textPrimary circle;
                // unverified ones get another icon with 32dp on a textSecondary circle.
                val (iconRes, endPadding, iconBackground) = if (upgradeCell.isVerified) {
                    Triple(2131231105, 28.dp, ThemeColors.textPrimary)
                } else {
                    Triple(2131231019, 32.dp, ThemeColors.textSecondary)
                }
                Image(
                    painter = loadPainterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp, end = endPadding).circleBackground(iconBackground)
                )
            }
        }

        /**
         * Shows the header name, then either the organization group row or, when there is no
         * group, a link row built from item.arguments; if both are null only the name appears.
         */
        @JvmStatic
        @Composable
        fun OrganizationInfo(item: Header, actionHandler: (Any?) -> Unit) {
            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
                // The name is split on single spaces and only the first two parts are formatted
                // through a string resource, e.g. "Ana Maria Lopez" gives ["Ana", "Maria",
                // "Lopez"] and Lopez is dropped; "Ana" alone is shown unchanged, and a double
                // space yields an empty second part.
                val nameParts = item.name.split(" ")
                if (nameParts.isNotEmpty()) {
                    val displayName = if (nameParts.size > 1) {
                        stringResource(2131952501, nameParts[0], nameParts[1])
                    } else {
                        nameParts[0]
                    }
                    TitleText(displayName)
                }
                val organizationGroup = item.organizationGroup
                if (organizationGroup != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The logo is drawn only when logoUrl is set; without it the label starts
                        // at the row's edge.
                        organizationGroup.logoUrl?.let {
                            RemoteImage(it, Modifier.size(24.dp).padding(4.dp), null)
                        }
                        LabelText(organizationGroup.name)
                    }
                } else {
                    val arguments = item.arguments
                    if (arguments != null) {
                        // A 4dp spacer precedes the link row, while the group row uses 16dp top
                        // padding instead.
                        Spacer(modifier = Modifier.height(4.dp))
                        LinkRow(arguments, actionHandler)
                    }
                }
            }
        }

        /**
         * Maps the cell's type ordinal to a fixed icon and title pair, and uses badge to switch
         * color, weight and, for ordinal 5, the icon.
         */
        @JvmStatic
        @Composable
        fun TypedItemRow(item: NavigationCell, actionHandler: (Any?) -> Unit) {
            val textColor = if (item.badge) ThemeColors.primary else ThemeColors.textPrimary
            val fontWeight = if (item.badge) FontWeight.Bold else FontWeight.Normal
            // Only ordinals 0 to 8 are mapped; any other ordinal throws
            // NoWhenBranchMatchedException during composition, so adding a type value needs new
            // branches in both tables.
            val iconRes = when (item.type.ordinal) {
                0 -> 2131231124
                1 -> 2131231044
                2 -> 2131231127
                3 -> 2131231064
                4 -> 2131231146
                5 -> if (item.badge) 2131230938 else 2131231137
                6 -> 2131231083
                7 -> 2131231093
                8 -> 2131231095
                else -> throw NoWhenBranchMatchedException()
            }
            // This table must stay in the same ordinal order as the icon table above so each type
            // keeps a matching icon and title.
            val titleRes = when (item.type.ordinal) {
                0 -> 2131951671
                1 -> 2131952113
                2 -> 2131952941
                3 -> 2131953368
                4 -> 2131953539
                5 -> 2131951681
                6 -> 2131952991
                7 -> 2131951794
                8 -> 2131952629
                else -> throw NoWhenBranchMatchedException()
            }
            // The click handler is keyed on actionHandler and item, so a new item yields a new
            // NavigationClickHandler; details is null when the item has no subtitle.
            IconWithLabel(
                iconRes,
                stringResource(titleRes),
                remember(actionHandler, item) { NavigationClickHandler(0, actionHandler, item) },
                details = item.subtitle?.let { StringResolver(it, LocalContext.current) },
                textColor = textColor,
                fontWeight = fontWeight
            )
        }

        /**
         * Puts 24dp above and 16dp below an uppercased title indented by 16dp.
         */
        @JvmStatic
        @Composable
        fun SectionHeader(item: SectionHeaderItem) {
            Column {
                Spacer(modifier = Modifier.height(24.dp))
                // Kotlin's uppercase() uses invariant locale rules, so the result does not depend
                // on the device locale.
                HeadingText(
                    stringResource(item.sectionTitleRes).uppercase(),
                    Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        /**
         * Draws a clickable link followed by a row with the version caption and, only for verified
         * email, a dot and a second clickable caption.
         */
        @JvmStatic
        @Composable
        fun AccountDetailsSection(viewState: AccountMainViewState, actionHandler: (Any?) -> Unit) {
            Column(modifier = Modifier.padding(top = 16.dp)) {
                // The link's click uses an ActionInvoker built with 21, remembered per handler.
                LinkText(
                    stringResource(2131953327),
                    Modifier
                        .padding(start = 16.dp)
                        .themedClickable(onClick = remember(actionHandler) { ActionInvoker(actionHandler, 21) }),
                    ThemeColors.primary,
                    0,
                    0,
                    null,
                    null
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row {
                    // The version caption is formatted from viewState.versionName through a string
                    // resource.
                    CaptionText(
                        stringResource(2131953534, viewState.versionName),
                        Modifier.padding(start = 16.dp),
                        color = ThemeColors.textPrimary
                    )
                    // This block is composed only when isEmailVerified is true, so its remembered
                    // ActionInvoker (22) is created and dropped as the flag flips.
                    if (viewState.isEmailVerified) {
                        Spacer(modifier = Modifier.width(4.dp))
                        // Small dot separating the two texts
                        Box(
                            Modifier
                                .align(Alignment.CenterVertically)
                                .circleBackground(ThemeColors.textPrimary)
                                .size(4.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        CaptionText(
                            stringResource(2131953481),
                            Modifier.themedClickable(onClick = remember(actionHandler) { ActionInvoker(actionHandler, 22) }),
                            color = ThemeColors.secondaryText
                        )
                    }
                }
                // A 16dp bottom spacer matches the gap between link and version row.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        /**
         * The whole row is one click target using an ActionInvoker built with 19; the trailing
         * image switches on viewState.isExpanded.
         */
        @JvmStatic
        @Composable
        fun AccountDetailsToggleRow(viewState: AccountMainViewState, actionHandler: (Any?) -> Unit) {
            Row(
                modifier = Modifier.themedClickable(onClick = remember(actionHandler) { ActionInvoker(actionHandler, 19) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SubtitleText(stringResource(2131953375))
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = loadPainterResource(if (viewState.isExpanded) 2131231003 else 2131231112),
                    contentDescription = null
                )
            }
        }

        /**
         * Overlays a circular badge on the bottom-right corner of the same base image used by the
         * other branch of the status card.
         */
        @JvmStatic
        @Composable
        fun InReviewIcon() {
            Box {
                ResourceImage(2131231021, Modifier.padding(start = 16.dp).padding(vertical = 16.dp))
                // The 24dp badgeBorder circle behind a 20dp badgeFill circle leaves a 2dp ring;
                // the offset shifts the badge 8dp right and 6dp up from the bottom-end corner, and
                // RoundedCornerShape(50) means 50 percent, which gives a circle.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd)
                        .offset(8.dp, (-6).dp)
                        .background(ThemeColors.badgeBorder, RoundedCornerShape(50)),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(ThemeColors.badgeFill, RoundedCornerShape(50)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The 16dp image sits centered inside the 20dp fill circle, leaving 2dp on
                        // each side.
                        Image(
                            painter = loadPainterResource(2131231073),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
        }

        // ------ helpers ---------
        // Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP
        @JvmStatic
        @Composable
        fun loadPainterResource(iconRes: Int): Painter = painterResource(iconRes)
    }

    /**
     * Declared for subclasses; nothing in the companion calls it or the other abstract members.
     */
    abstract fun filterInputs(inputFilters: Array<InputFilter>): Array<InputFilter>

    abstract fun isActive(): Boolean

    abstract fun setVisible(visible: Boolean)

    abstract fun setChecked(checked: Boolean)
}
