/*
 * Tears down a document on the runtime's thread. It drops the node tree, releases every cached
 * object through its descriptor, then clears the runtime so the next getRuntime call builds a
 * fresh one. Any failure is logged, not rethrown.
 */
package io.evdezo.R;

import io.evdezo.core.logger.HSLLogger;

public final class DocumentCleanupTask implements Runnable {
    public final DocumentContext document;

    public DocumentCleanupTask(DocumentContext document) {
        this.document = document;
    }

    @Override
    public final void run() {
        try {
            HSLLogger.d("cleanUp Document");
            DocumentContext document = this.document;

            document.rootDocument = null;

            document.objectCache.releaseAll();
            document.getRuntime().threadHandler.checkThread();
            document.runtime = null;
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(throwable);
        }
    }
}
