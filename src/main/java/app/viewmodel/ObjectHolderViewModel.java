/*
 * A ViewModel owning one ObjectList, made by the shared FACTORY with kind 0; onCleared resets that
 * list when the ViewModel is cleared.
 */
package app.viewmodel;

import app.collection.ObjectList;

import androidx.lifecycle.ViewModel;

public class ObjectHolderViewModel extends ViewModel {

    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);

    public final ObjectList objects = new ObjectList(0);

    @Override
    public final void onCleared() {
        super.onCleared();
        ObjectList objectList = this.objects;
        // A non-empty list is rejected before clearing.
        if (objectList.size() > 0) {
            objectList.get(0).getClass();
            throw new ClassCastException();
        }
        // Nulls every slot below size so the backing array drops its references, then sets size to
        // 0 and clears the locked flag.
        int count = objectList.size;
        Object[] elements = objectList.elements;
        for (int index = 0; index < count; index++) {
            elements[index] = null;
        }
        objectList.size = 0;
        objectList.locked = false;
    }
}
