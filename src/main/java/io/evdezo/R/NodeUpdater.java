/*
 * Brings one changed node's recorded children in line with its new children during syncTree. Each
 * step fires an insert or removal event on the document's listener pool. The old list comes from
 * rootDocument and the new one from the TreeUpdate, and the work happens in the document's shared
 * ChildList.
 */
package io.evdezo.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class NodeUpdater {
    public final DocumentContext document;
    public final TreeUpdate source;
    public final HashSet processed;

    public NodeUpdater(DocumentContext document, TreeUpdate source) {
        this.document = document;
        this.source = source;
        this.processed = new HashSet();
        new NodeUpdaterCallback(this);
    }

    /**
     * Objects without a cache id, and those already in processed, are skipped.
     */
    public final void update(Object object) {
        ObjectCache objectCache = this.document.objectCache;
        Object lock = objectCache.lock;
        boolean updated;
        synchronized (lock) {
            updated = objectCache.idsByObject.containsKey(object);
        }

        if (updated && !this.processed.contains(object)) {

            NodeInfo oldNode = (NodeInfo) this.document.rootDocument.nodesByObject.get(object);
            NodeInfo newNode = source.resolve(object);
            List oldChildren;
            if (oldNode != null) {
                oldChildren = oldNode.children;
            } else {
                oldChildren = Collections.EMPTY_LIST;
            }

            List newChildren = newNode.children;

            DocumentContext documentContext = this.document;
            ChildList temp = documentContext.childListCache;
            if (temp == null) {
                temp = new ChildList(documentContext);
            }
            documentContext.childListCache = null;

            temp.parentNode = object;
            if (object != null) {
                Integer id = temp.document.objectCache.getId(object);
                id.getClass();
            }

            int position;
            Object obj;
            NodeInfo node;

            // Seeds the working list with old children that still have ids. It drops any child
            // that the update resolves under a different parent, since syncTree's reparent check
            // handles those; unresolved children are kept.
            for (position = 0; position < oldChildren.size(); ++position) {
                obj = oldChildren.get(position);
                if (this.document.objectCache.containsObject(obj)) {
                    node = source.resolve(obj);
                    if (node != null && node.parent != object) {
                        continue;
                    }

                    temp.add(obj);
                }
            }

            // Each time position advances, temp and newChildren agree up to it. Example: temp
            // [A,B,C] and new [B,A]. At 0, B moves forward (one removal, one insert), giving
            // [B,A,C]. At 1, A matches. At 2, C is surplus and removed. At 2 again both lists end.
            // Result: two removals and one insert.
            position = 0;
            while (position <= temp.size()) {
                if (position == temp.size()) {
                    if (position == newChildren.size()) {
                        break;
                    }

                    obj = newChildren.get(position);
                    // Past the end of the working list, the remaining new children are appended,
                    // one per pass.
                    temp.insertAt(position, obj);
                } else if (position == newChildren.size()) {
                    // surplus child: remove it and look at the same position again
                    obj = temp.remove(position);
                    Integer id = temp.document.objectCache.getId(obj);
                    id.getClass();
                    temp.document.pool.onChildRemoved();
                    continue;
                } else {
                    obj = temp.get(position);
                    Object newChild = newChildren.get(position);
                    if (obj != newChild) {
                        // A new child not in the list is inserted. One found later is moved: it is
                        // removed, a removal fires, and it is reinserted at this position.
                        int index = temp.indexOf(newChild);
                        if (index == -1) {
                            temp.insertAt(position, newChild);
                        } else {
                            obj = temp.remove(index);
                            Integer objectId = temp.document.objectCache.getId(obj);
                            objectId.getClass();
                            temp.document.pool.onChildRemoved();
                            temp.insertAt(position, newChild);
                        }
                    }
                }
                ++position;
            }

            // The list is emptied and unparented before it is offered back. It is kept only if the
            // shared slot is still empty.
            DocumentContext owner = this.document;
            temp.clear();
            temp.parentNode = null;
            if (owner.childListCache == null) {
                owner.childListCache = temp;
            }
        }
    }
}
