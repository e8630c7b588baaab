// Stand-in for Zendesk guidekit's InvalidGuideArticleUrl (SDK not served on Maven Central).
package zendesk.guidekit.android.exception;

public class InvalidGuideArticleUrl extends Exception {
    public InvalidGuideArticleUrl(String message) {
        super(message);
    }
}
