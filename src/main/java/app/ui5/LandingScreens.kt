/*
 * Builds a summary bottom sheet from ContinueViewState, with a continue button in the sheet's
 * bottom slot. The terms callback is passed from ContinueScreen through SummaryContent and
 * ItemList down to AnnotatedLabel, where a clickable link span fires it. ItemList picks how to
 * render each bullet by its runtime type, and every bullet becomes an InfoRow of icon, label and
 * value. A separate extension lists the descriptors that a resolution scope contributes.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlinx.collections.immutable.ImmutableList
import app.benefit.option.CashbackRewards
import landing.ContinueViewState
import landing.ListItem
import app.benefit.option.McSavingsAndRewards
import theme.AppColors
import theme.AppTypography
import theme.display1
import theme.inverseSurface
import theme.surfaceContainer
import theme.tertiaryContainer

@Composable
fun ContinueScreen(
    viewState: ContinueViewState,
    onContinueClicked: () -> Unit,
    onTermsClicked: (Unit) -> Unit,
) {
    // The summary fills sheetContent and the button fills sheetBottomContent; only the button
    // triggers onContinueClicked.
    AppBottomSheet(
        sheetContent = {
            SummaryContent(
                viewState = viewState,
                onTermsClicked = onTermsClicked,
            )
        },

        sheetBottomContent = {
            AppButton(
                buttonText = stringResource(R.string.button_continue),
                onClick = onContinueClicked,
            )
        },
    )
}

@Composable
fun SummaryContent(
    viewState: ContinueViewState,
    onTermsClicked: (Unit) -> Unit,
) {
    // A full-width column with 16dp side padding; fixed spacers, not an arrangement, set the gaps
    // between sections.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            ),
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // FillHeight scales the icon uniformly to the 144dp height, and it is centred across the
        // full width.
        Image(
            painter = painterResource(viewState.sidePress.iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(144.dp),
            contentScale = ContentScale.FillHeight,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Display1MText(
            text = viewState.headline,
        )

        Spacer(modifier = Modifier.height(16.dp))

        BodyCopyRegularText(
            text = viewState.intro,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The extra bullet and its trailing 16dp spacer appear only when viewState.uses is true,
        // so no gap is left otherwise.
        if (viewState.uses) {
            BodyCopyRegularText(
                text = stringResource(R.string.pledge_card_first_bullet),
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        ItemList(
            listItems = viewState.sidePress.bullets,
            itemOnClick = onTermsClicked,
        )

        Spacer(modifier = Modifier.height(24.dp))

        BodySmallRegularText(
            text = viewState.explanation,
            color = AppColors.tertiaryContainer,
        )

        Spacer(
            modifier = Modifier.height(8.dp),
        )
    }
}

@Composable
fun AnnotatedLabel(
    onTermsClicked: (Unit) -> Unit,
) {
    val card = stringResource(R.string.pledge_card_first_button)
    val criminal = stringResource(R.string.pledge_card_second_bullet)
    val terms = stringResource(R.string.terms_and_conditions)

    // Produces "<card> (<link>)" in tertiaryContainer colour, with only the text inside the
    // parentheses acting as a link, drawn italic and underlined in inverseSurface colour; the
    // terms string serves only as the link tag.
    val annotatedLabel = buildAnnotatedString {
        withStyle(style = SpanStyle(color = AppColors.tertiaryContainer)) {
            append(card)
            append(" (")
            val linkStyle = SpanStyle(
                color = AppColors.inverseSurface,
                fontStyle = FontStyle.Italic,
                textDecoration = TextDecoration.Underline,
            )
            // Keyed on onTermsClicked, so the listener is rebuilt when a new callback arrives and
            // reused otherwise; buildAnnotatedString is inline, which lets remember be called
            // inside it.
            val listener = remember(onTermsClicked) {
                LinkInteractionListener { onTermsClicked(Unit) }
            }
            withLink(
                LinkAnnotation.Clickable(
                    tag = terms,
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = listener,
                ),
            ) {
                append(criminal)
            }
            append(")")
        }
    }

    Text(
        text = annotatedLabel,
        style = AppTypography.display1,
    )
}

@Composable
fun ItemList(
    listItems: ImmutableList<ListItem>,
    itemOnClick: (Unit) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each item is matched by runtime type, and any type other than the two named ones uses
        // its label and value resources with no format arguments.
        listItems.forEach { item ->
            when (item) {
                is CashbackRewards -> {
                    // The value resource is formatted with the percent symbol as its argument, and
                    // the row shows AnnotatedLabel under the label so its terms link reaches
                    // itemOnClick.
                    InfoRow(
                        iconRes = item.itemIcon,
                        label = stringResource(item.label),
                        value = stringResource(
                            item.value,
                            stringResource(R.string.percent_symbol),
                        ),
                        infoIcon = {
                            AnnotatedLabel(onTermsClicked = itemOnClick)
                        },
                    )
                }

                is McSavingsAndRewards -> {
                    // Here the label, not the value, is the format string, filled with the savings
                    // amount resource.
                    InfoRow(
                        iconRes = item.itemIcon,
                        label = stringResource(
                            item.label,
                            stringResource(R.string.savings_rewards_amount),
                        ),
                        value = stringResource(item.value),
                    )
                }

                else -> {
                    InfoRow(
                        iconRes = item.itemIcon,
                        label = stringResource(item.label),
                        value = stringResource(item.value),
                    )
                }
            }
        }
    }
}

@Composable
fun InfoRow(
    iconRes: Int,
    label: String,
    value: String,
    infoIcon: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(12.dp))

        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            tint = AppColors.surfaceContainer,
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the text column all width left after the 12dp inset, 20dp icon and 16dp
        // gap, so long text wraps instead of pushing past the row.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            BodyCopySemiboldText(
                text = label,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The info icon, when given, takes the place of the value text
            infoIcon?.invoke() ?: BodySmallSemiboldText(
                text = value,
                color = AppColors.tertiaryContainer,
            )
        }
    }
}

/**
 * Forwards to getContributedDescriptors with the name filter that accepts every name, so only
 * kindFilter narrows the result; by default every kind is returned.
 */
fun ResolutionScope.contributedDescriptors(
    kindFilter: DescriptorKindFilter = DescriptorKindFilter.ALL,
): Collection<DeclarationDescriptor> =
    getContributedDescriptors(kindFilter, MemberScope.ALL_NAME_FILTER)
