package app.contentcards;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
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
            // This branch expects the data-wipe event, which the callback does not read; any other
            // type throws ClassCastException before the callback runs.
            default:
                SdkDataWipeEvent wipeEvent = (SdkDataWipeEvent) obj;
                ContentCardsFragment.i(this.fragment);
                break;
        }
    }
}
