package app.contentcards;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.contentcards.ContentCardsFragment;

/**
 * Event subscriber shared by two fragment callbacks, chosen by caseIndex.
 */
public final class ContentCardsSubscriber implements IEventSubscriber {
    public final int caseIndex;
    public final ContentCardsFragment fragment;

    public ContentCardsSubscriber(ContentCardsFragment contentCardsFragment, int i) {
        this.caseIndex = i;
        this.fragment = contentCardsFragment;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ContentCardsFragment.h(this.fragment, (ContentCardsUpdatedEvent) obj);
                break;
            // This branch expects a null event; any non-null object throws ClassCastException
            // before the callback runs.
            default:
                if (obj != null) {
                    throw new ClassCastException();
                }
                ContentCardsFragment.i(this.fragment);
                break;
        }
    }
}
