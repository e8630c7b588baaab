/*
 * Creates request objects and parses article URLs of the form /hc/locale/articles/id into an
 * ArticleUrl that holds the URL, the numeric id and the mapped locale.
 */
package app.ui5

import app.bucket.BucketIndex
import app.guide.ArticleUrl
import app.request.RequestMethod
import app.request.RequestUrl
import app.requests.Request
import zendesk.guidekit.android.exception.InvalidGuideArticleUrl

object RequestFactory {
    const val ZERO_A = 0
    const val ZERO_B = 0

    @JvmStatic
    fun createRequest(method: RequestMethod, url: RequestUrl, bucketName: String? = null, bucketIndex: BucketIndex? = null): Request = Request(
        method,
        url,
        bucketName,
        bucketIndex
    )

    @Throws(InvalidGuideArticleUrl::class)
    @JvmStatic
    fun parseArticleUrl(url: String): ArticleUrl {
        // Group 1 is the locale, group 2 the numeric article id
        val regex = Regex("/hc/([a-z-]+)/articles/(\\d+)(?:[/-]?.*)?$")
        // The pattern is anchored only at the end. For example, /hc/en-us/articles/360-some-title
        // yields locale en-us and id 360.
        val regexMatch = regex.find(url)

        val locale = regexMatch?.groups?.get(1)?.value
        val id = regexMatch?.groups?.get(2)?.value?.toLong()

        // A failed match leaves both values null. A digit run too long for a Long makes toLong
        // throw NumberFormatException before this check is reached.
        if (locale == null || id == null) {
            throw InvalidGuideArticleUrl("Url: $url is an invalid article url")
        } else {
            return ArticleUrl(url, id, GuideLocales.fromTag(locale))
        }
    }

}
