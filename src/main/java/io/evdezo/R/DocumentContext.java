/*
 * Holds one inspected document's state: its node tree, the object-to-id cache, the change
 * listeners and a lazily built runtime. syncTree applies a TreeUpdate in fixed stages: collect
 * removed ids, report moved nodes, release removed objects, diff each changed node's children
 * through NodeUpdater, then commit into the update's tree. cleanUp schedules DocumentCleanupTask
 * on the runtime's thread and empties the listener pool.
 */
package io.evdezo.R;

import android.app.Application;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.module.IMessageBroker;
import io.evdezo.render.Renderer;
import io.evdezo.runtime.InspectorConfig;
import io.evdezo.runtime.InspectorRuntime;
import io.evdezo.thread.ThreadBoundObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

public final class DocumentContext extends ThreadBoundObject {
    public final InspectorConfig config;
    public final ObjectCache objectCache;
    public int nodeCount = 0;
    public NodeTree rootDocument;
    public final UpdateListeners pool;
    public InspectorRuntime runtime;
    public final Queue taskQueue = new ArrayDeque();
    public Renderer linkedRenderer;
    /**
     * A single reusable ChildList lent to NodeUpdater.update. It is null while borrowed and before
     * its first use.
     */
    public ChildList childListCache;

    public DocumentContext(InspectorConfig config) {
        super(config);
        this.config = config;
        this.objectCache = new ObjectCache(this);
        this.pool = new UpdateListeners();
    }

    /**
     * Requires source.tree to be in its updating state. That check runs only after the earlier
     * stages have already released objects and fired events, and it then throws
     * IllegalStateException.
     */
    public final void syncTree(TreeUpdate source) {
        ArrayList orphaned = new ArrayList();
        source.forEachRemoved(new RemovedIdCollector(this, source, orphaned));
        // Sorted so that the reparent check can binary-search the removed ids.
        Collections.sort(orphaned);
        ReparentChecker reparenter = new ReparentChecker(this, source, orphaned);
        ArrayList candidates = new ArrayList(source.changedNodes.keySet());

        for (int i = 0; i < candidates.size(); ++i) {
            Object candidate = candidates.get(i);

            // A changed node whose id is not among the removed ids and that exists in rootDocument
            // counts as moved when its resolved parent differs by reference from its old one; one
            // removal event fires. A node with no id throws at getClass; the error is logged and
            // the loop continues.
            try {
                Integer id = reparenter.document.objectCache.getId(candidate);
                id.getClass();
                if (Collections.binarySearch(reparenter.removedIds, id) < 0) {
                    NodeInfo oldNode = (NodeInfo) reparenter.document.rootDocument.nodesByObject.get(candidate);
                    if (oldNode != null) {
                        Object newParent = reparenter.source.resolve(candidate).parent;
                        Object oldParent = oldNode.parent;
                        if (newParent != oldParent) {
                            reparenter.document.objectCache.getId(oldParent).getClass();
                            reparenter.document.pool.onChildRemoved();
                        }
                    }
                }
            } catch (Throwable e) {
                HSLLogger.printStackTrace(e);
            }
        }

        // release the objects whose ids were collected as removed
        int size = orphaned.size();
        for (int i = 0; i < size; ++i) {
            ObjectCache cache = this.objectCache;
            int id = (Integer) orphaned.get(i);
            Object lock = cache.lock;
            Object removed;
            // Both maps are cleared under the cache lock, and an id that is already gone is
            // skipped. continue leaves the synchronized block, so the lock is released. The
            // descriptor release runs after the lock is dropped.
            synchronized (lock) {
                removed = cache.objectsById.get(id);
                if (removed == null) continue;

                cache.objectsById.remove(id);
                cache.idsByObject.remove(removed);
            }

            cache.document.threadHandler.checkThread();
            NodeDescriptor descriptor = (NodeDescriptor) cache.document.getRuntime().getDescriptor(removed);
            descriptor.host.threadHandler.checkThread();
            descriptor.release(removed);
        }

        NodeUpdater updater = new NodeUpdater(this, source);
        ArrayList updated = new ArrayList(source.changedNodes.keySet());

        for (int i = 0; i < updated.size(); ++i) {
            updater.update(updated.get(i));
        }

        // Changed nodes are added before removed objects go to TreeUpdate.removeFrom. Clearing
        // updating makes a later syncTree on this tree throw until the flag is set again.
        NodeTree tree = source.tree;
        if (!tree.updating) {
            throw new IllegalStateException();
        }
        tree.nodesByObject.putAll(source.changedNodes);
        ArrayList removedObjects = new ArrayList(source.removedObjects);

        for (int i = 0; i < removedObjects.size(); ++i) {
            Object removed = removedObjects.get(i);
            TreeUpdate.removeFrom(source.tree.nodesByObject, removed);
        }

        source.tree.updating = false;
    }

    /**
     * Hands the cleanup task to the runtime's thread handler, creating the runtime first if
     * needed. Listeners and their snapshot are cleared here under the pool's monitor.
     */
    public final void cleanUp() {
        ThreadBoundObject current = this.getRuntime();
        DocumentCleanupTask task = new DocumentCleanupTask(this);
        current.threadHandler.execute(task);
        UpdateListeners pool = this.pool;
        synchronized (pool) {
            pool.listeners.clear();
            pool.snapshot = null;
        }
    }

    /**
     * Builds the runtime from the config's application and message broker on first use, and again
     * after cleanup sets it to null.
     */
    public final InspectorRuntime getRuntime() {
        if (this.runtime == null) {
            InspectorConfig cfg = this.config;
            Application application = cfg.application;
            IMessageBroker messageBroker = cfg.messageBroker;
            List emptyList = Collections.EMPTY_LIST;
            this.runtime = new InspectorRuntime(application, messageBroker, cfg);
        }
        return this.runtime;
    }
}
