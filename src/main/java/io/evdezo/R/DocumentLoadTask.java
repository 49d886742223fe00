/*
 * Runs on the runtime's thread, after its thread check. It builds a new NodeTree from the
 * runtime's document root and stores it as rootDocument, which syncTree and NodeUpdater read old
 * nodes from. Failures are only logged.
 */
package io.evdezo.R;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.runtime.DocumentRoot;
import io.evdezo.runtime.InspectorRuntime;

public final class DocumentLoadTask implements Runnable {
    public final DocumentContext document;

    public DocumentLoadTask(DocumentContext document) {
        this.document = document;
    }

    @Override
    public final void run() {
        try {
            DocumentContext documentContext = this.document;
            InspectorRuntime runtime = documentContext.getRuntime();
            runtime.threadHandler.checkThread();
            DocumentRoot root = runtime.root;
            documentContext.rootDocument = new NodeTree(root);
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(throwable);
        }
    }
}
