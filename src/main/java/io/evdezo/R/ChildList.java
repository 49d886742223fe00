/*
 * Holds the ordered children of one parent while NodeUpdater reshapes them, and reports each
 * insertion to the document's listener pool.
 */
package io.evdezo.R;

import java.util.ArrayList;

public final class ChildList extends ArrayList {
    public final DocumentContext document;
    public Object parentNode;

    public ChildList(DocumentContext document) {
        super();
        this.parentNode = null;
        this.document = document;
    }

    /**
     * The child just before index must have an id in the object cache. getClass on a null id
     * throws NullPointerException, so an unregistered predecessor stops the call before the list
     * changes.
     */
    public final void insertAt(int index, Object child) {
        Object previousChild;
        if (index == 0) {
            previousChild = null;
        } else {
            previousChild = this.get(index - 1);
        }

        if (previousChild != null) {
            Integer id = this.document.objectCache.getId(previousChild);
            id.getClass();
        }

        this.add(index, child);
        this.document.pool.onChildInserted();
    }
}
