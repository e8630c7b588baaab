/*
 * Builds the terms screen in Compose and adds small Bundle write helpers. TermsScreen stacks a top
 * bar over the content. The content shows TermsList once the state is a TermsContent and a
 * fallback composable otherwise. TermsList draws a title and then either a fixed pair of links or
 * one row per loaded term. Every row tap sends TermsAction.OpenUrl with its url, and the close
 * button sends CloseClicked, so all navigation goes through the caller's onAction.
 */
package app.ui5

import android.os.Bundle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight

import com.alleria.R

import app.terms.TermsAction
import app.terms.TermsContent
import app.terms.TermsState

/*
 * Composables for the terms screen and Bundle write helpers.
 */
class TermsComponents {

    companion object {
        const val ZERO = 0

        fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }

        fun putStringValue(key: String, value: String, bundle: Bundle) {
            bundle.putString(key, value)
        }

        fun putNullString(bundle: Bundle, key: String) {
            // Stores a null String, so the key is present in the Bundle but has no value.
            bundle.putString(key, null as String?)
        }

        /**
         * putStringArrayList accepts only an ArrayList, so an ArrayList is passed through
         * unchanged and any other List is first copied into a new one.
         */
        fun putStringList(bundle: Bundle, key: String, value: List<String>) {
            val arrayList = when (value) {
                is ArrayList<*> -> value as ArrayList<String>
                else -> ArrayList(value)
            }
            bundle.putStringArrayList(key, arrayList)
        }

        @Composable
        fun TermsList(
            termsContent: TermsContent,
            onAction: (TermsAction) -> Unit
        ) {
            Column {
                // These values are fixed for the whole list. betweenSpacing is used both below the
                // title and as the closing gap at the end.
                val contentPadding = 16.dp
                val betweenSpacing = 24.dp
                TitleText(
                    stringResource(R.string.ui14_btn9),
                    modifier = Modifier.padding(start = contentPadding, bottom = betweenSpacing)
                )
                val isUpc = termsContent.isUpc
                // When isUpc is set, the terms in termsContent are ignored and the two fixed links
                // from TermsActions are shown instead.
                if (isUpc) {
                    TermsActions(onAction)
                } else {
                    for (term in termsContent.terms) {
                        term as com.alleria.models.api.terms.Term
                        TermItem(
                            term.displayName,
                            term.url,
                            onAction
                        )
                    }
                }
                Spacer(modifier = Modifier.height(betweenSpacing))
            }
        }

        @Composable
        fun TermsScreen(
            viewState: TermsState,
            actionHandler: (TermsAction) -> Unit
        ) {
            // The first lambda fills UiLibParent's content slot, so it is drawn beneath the top
            // bar.
            UiLibParent(
                { TermsScreenContent(state = viewState, onAction = actionHandler) },
                topBar = { TermsTopBar(onAction = actionHandler) }
            )
        }

        @Composable
        fun TermItem(
            name: String,
            url: String,
            onAction: (TermsAction) -> Unit
        ) {
            // Each row is a fixed 62dp high and clickable across its full width. A tap emits
            // OpenUrl carrying this row's url, and opening the link is left to the onAction
            // handler.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .appClickable(
                        onClick = { onAction(TermsAction.OpenUrl(url)) }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all the width the chevron leaves free, keeping the
                // icon at the row's end. Longer names wrap to at most two lines.
                BodyText(
                    name,
                    modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                    maxLines = 2
                )
                TrailingIcon(
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
        }

        /** The screen frame: [topBar] above [content]. */
        @Composable
        private fun UiLibParent(content: @Composable () -> Unit, topBar: @Composable () -> Unit) {
            Column(modifier = Modifier.fillMaxWidth()) {
                topBar()
                content()
            }
        }

        /** The term list once loaded; a loader before. */
        @Composable
        private fun TermsScreenContent(state: TermsState, onAction: (TermsAction) -> Unit) {
            // Any state that is not TermsContent takes the else branch.
            when (state) {
                is TermsContent -> TermsList(state, onAction)
                else -> app.statements.ui.ShowAnimatedVisibility()
            }
        }

        /** A top bar with a close button sending [app.terms.CloseClicked]. */
        @Composable
        private fun TermsTopBar(onAction: (TermsAction) -> Unit) {
            Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                // The click emits the CloseClicked action. Closing the screen is left to the
                // handler.
                androidx.compose.material3.IconButton(onClick = { onAction(app.terms.CloseClicked) }) {
                    androidx.compose.material3.Icon(
                        androidx.compose.material.icons.Icons.Filled.Close,
                        contentDescription = null,
                    )
                }
            }
        }

        /** The chevron at the end of a term row. */
        @Composable
        private fun TrailingIcon(modifier: Modifier = Modifier) {
            androidx.compose.material3.Icon(
                androidx.compose.material.icons.Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = modifier,
            )
        }

        /**
         * Each row takes both its label and its url from string resources, so changing a link
         * means changing those resources.
         */
        @Composable
        fun TermsActions(
            onAction: (TermsAction) -> Unit
        ) {
            Column {
                TermItem(
                    stringResource(2131953393),
                    stringResource(2131953404),
                    onAction
                )
                TermItem(
                    stringResource(2131953144),
                    stringResource(2131953145),
                    onAction
                )
            }
        }
    }
}
