/*
 * Renders one swipe page into the caller's column from a SwipePageContent, resolving each label
 * with the given context. Elements are emitted top to bottom: a full-width graphic box whose
 * height is spacing in dp, the title, an optional italic disclaimer, then an optional linked
 * disclaimer. The instance holds no mutable state, and each composition rebuilds everything from
 * the constructor values, so invoke must be called inside a composable column body.
 */
package app.onboarding.swipe

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import app.theme.AppTheme

internal class SwipePageContentsColumn(
    private val spacing: Float,
    private val pageContent: SwipePageContent,
    private val pageState: PaddingValues?,
    private val contentScale: ContentScale,
    private val context: Context,
) {
  /**
   * Runs with the ColumnScope as receiver, so every element below stacks vertically in the
   * caller's column.
   */
  @Composable
  operator fun invoke(p1: ColumnScope) = p1.run {
    Box(
        Modifier.fillMaxWidth()
            .height(spacing.dp)
            .background(AppTheme.currentSurfaceVariant),
        contentAlignment = Alignment.BottomCenter) {
      // A non-null pageState is applied as padding before fillMaxSize, so the graphic is scaled by
      // contentScale into the box minus that inset. A null pageState lets the graphic use the
      // whole box, which aligns it bottom-centre.
      Image(
          painterResource(pageContent.graphicRes),
          contentDescription = null,
          modifier = (if (pageState != null) Modifier.padding(pageState) else
            Modifier).fillMaxSize(),
          contentScale = contentScale)
    }
    Spacer(Modifier.height(24.dp))
    Text(
        AnnotatedString(pageContent.titleStringOrRes.resolveLabel(context)),
        Modifier.padding(horizontal = 16.dp), style = AppTheme.typography.title)
    // The plain disclaimer and its 16dp spacer appear only when disclaimerText is set.
    pageContent.disclaimerText?.resolveLabel(context)?.also {
      Spacer(Modifier.height(16.dp))
      Text(
          it, Modifier.padding(horizontal = 16.dp), AppTheme.currentOnSurfaceVariant,
          fontStyle = FontStyle.Italic)
    }
    // The linked disclaimer is built only when the prefix, link text and suffix are all set. If
    // any one of them is null, the whole line is skipped, even when url is present.
    val linkAnnotatedString =
        if (pageContent.disclaimerPrefixStringOrRes != null &&
        pageContent.disclaimerSuffixStringOrRes != null &&
        pageContent.disclaimerLinkTextStringOrRes != null) {
          val linkColor = AppTheme.currentPrimary
          val disclaimerPrefix =
              pageContent.disclaimerPrefixStringOrRes.resolveLabel(context)
          val disclaimerLinkText =
              pageContent.disclaimerLinkTextStringOrRes.resolveLabel(context)
          val disclaimerSuffix =
              pageContent.disclaimerSuffixStringOrRes.resolveLabel(context)
          buildAnnotatedString {
            append(disclaimerPrefix)
            // pop() returns Unit, so the elvis branch runs only when url is null. The link text is
            // then appended as plain text, without colour or underline.
            pageContent.url?.let {
              // The link is underlined in the primary colour. When onLinkClick is set, each click
              // passes the LinkAnnotation to it; otherwise the listener is null and Compose's
              // default link handling applies.
              pushLink(
                  LinkAnnotation.Url(
                      it,
                      TextLinkStyles(
                          SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
                      pageContent.onLinkClick?.let { onClick ->
                        LinkInteractionListener { link -> onClick.invoke(link) }
                      },
                  ))
              append(disclaimerLinkText)
              pop()
            } ?: append(disclaimerLinkText)
            append(disclaimerSuffix)
          }
        } else {
          null
        }
    // Sits 16dp below the element before it, either the title or the plain disclaimer.
    if (linkAnnotatedString != null) {
      Spacer(Modifier.height(16.dp))
      Text(
          linkAnnotatedString,
          Modifier.padding(horizontal = 16.dp),
          style =
              AppTheme.typography.bodyLarge.copy(
                  color = AppTheme.currentOnSurfaceVariant, fontStyle = FontStyle.Italic))
    }
  }
}
