/*
 * Loads articles and their attachments through GuideKitRepository, passing the string argument
 * through UrlNormalizer before delegating. It also decides whether a URL is an article link by
 * checking its host against the fetched config's host mapping and its path against a pattern.
 */
package app.article

import Xn.n_2
import app.statements.ui.UrlNormalizer
import cards.CardReorderHolder
import data.GuideKitRepository
import domain.ArticleRepository
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

class ArticleAttachmentRepository(
    val guideKitRepository: GuideKitRepository,
) : ArticleRepository {

    suspend fun loadArticleAttachments(
        articleId: Long,
        holder: CardReorderHolder,
        str: String
    ): Result<Any?> {
        return guideKitRepository.fetchAttachments(articleId, holder, UrlNormalizer.normalize(str))
    }

    suspend fun isArticleUrl(url: String): Boolean {
        // A failed config fetch gives false rather than an error, and so does any string that
        // java.net.URL cannot parse.
        val config = guideKitRepository.fetchConfig().getOrNull() ?: return false
        val hostMapping = config.hostMapping
        val parsedUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            return false
        }
        val host = parsedUrl.host
        // Only URLs on the mapped host whose path looks like /hc/<locale>/articles/<id>
        return if (n_2.t(host, hostMapping, false)) {
            // The pattern must match the whole path, and the query string is not part of it:
            // "/hc/en-us/articles/360001-intro" matches, while "/hc/EN/articles/1" fails on the
            // uppercase locale.
            Pattern
                .compile("/hc/([a-z-]+)/articles/(\\d+)(?:[/-]?.*)?$")
                .matcher(parsedUrl.path).matches()
        } else {
            false
        }
    }

    override suspend fun loadArticle(articleId: Long, holder: CardReorderHolder, str: String): Result<Any?> {
        return guideKitRepository.fetchArticle(articleId, holder, UrlNormalizer.normalize(str))
    }
}
