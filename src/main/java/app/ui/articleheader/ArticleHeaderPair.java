/*
 * Copies the click callback and the header state out of the object passed in, casting each to its
 * expected type at construction.
 */
package app.ui.articleheader;

import callback.Function1;

import app.dispatch12.ZendeskDataCleaner;

public final class ArticleHeaderPair {

    public final Function1 onButtonClick;
    public final ArticleHeaderState state;

    public ArticleHeaderPair(ZendeskDataCleaner zendeskDataCleaner) {
        this.onButtonClick = (Function1) zendeskDataCleaner.onButtonClick;
        this.state = (ArticleHeaderState) zendeskDataCleaner.state;
    }
}
