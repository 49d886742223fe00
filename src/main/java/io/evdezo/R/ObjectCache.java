/*
 * Assigns reference-based ids to inspected objects. It keeps object-to-id and id-to-object maps,
 * and every access reads or writes them under one lock. Releasing an object goes through the
 * descriptor the runtime returns for it.
 */
package io.evdezo.R;

import android.util.SparseArray;

import java.util.IdentityHashMap;

public final class ObjectCache {
    public final DocumentContext document;
    public final Object lock;
    public final IdentityHashMap idsByObject;
    public int nextId;
    public SparseArray objectsById;

    public ObjectCache(DocumentContext document) {
        this.document = document;
        this.lock = new Object();
        this.idsByObject = new IdentityHashMap();
        this.nextId = 1;
        this.objectsById = new SparseArray();
    }

    /**
     * Swaps in empty maps under the lock, then releases the detached objects outside it, so
     * descriptor calls never run while the lock is held.
     */
    public final void releaseAll() {
        SparseArray currentObjects;
        synchronized (this.lock) {
            currentObjects = this.objectsById;
            this.idsByObject.clear();
            this.objectsById = new SparseArray();
        }

        int size = currentObjects.size();

        for (int i = 0; i < size; ++i) {
            currentObjects.keyAt(i);
            Object object = currentObjects.valueAt(i);
            this.document.threadHandler.checkThread();
            NodeDescriptor holder = (NodeDescriptor) this.document.getRuntime().getDescriptor(object);
            holder.host.threadHandler.checkThread();
            holder.release(object);
        }

        currentObjects.clear();
    }

    /**
     * Returns null when the object has no entry. Lookup compares by reference, so an equal but
     * distinct object has no id.
     */
    public final Integer getId(Object object) {
        synchronized (this.lock) {
            return (Integer) this.idsByObject.get(object);
        }
    }

    public final boolean containsObject(Object object) {
        synchronized (this.lock) {
            return this.idsByObject.containsKey(object);
        }
    }
}
