/*
 * Click listener for an article header view that reports which header button was pressed, using
 * the index fixed at construction.
 */
package app.ui.articleheader;

import android.view.View;

import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView;

public final class ArticleHeaderClickListener implements View.OnClickListener {

    public final int button;
    public final ArticleHeaderView view;

    public ArticleHeaderClickListener(ArticleHeaderView articleHeaderView, int i) {
        this.button = i;
        this.view = articleHeaderView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 sends BACK, 1 sends CLOSE and any other value sends SHARE to the onButtonClick
        // callback, which is read from the view's s field on each click.
        switch (this.button) {
            case 0:
                this.view.s.onButtonClick.invoke(ArticleHeaderButton.BACK);
                break;
            case 1:
                this.view.s.onButtonClick.invoke(ArticleHeaderButton.CLOSE);
                break;
            default:
                this.view.s.onButtonClick.invoke(ArticleHeaderButton.SHARE);
                break;
        }
    }
}
