package io.evdezo.nudge;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.media.MediaEntry;
import io.evdezo.media.ZipDownloadCallback;
import io.evdezo.media.ZipDownloadTask;
import io.evdezo.segments.HSLSegmentModule;

import java.util.TimerTask;

/**
 * Timer task that retries a media bundle download after a delay. It builds a fresh download
 * callback with the retry count raised by one. It then schedules a ZipDownloadTask for the entry's
 * bundle URL on the module's network task handler.
 */
public final class ZipDelayTask extends TimerTask {

    private final MediaEntry zipRequest;
    private final HSLSegmentModule module;

    public ZipDelayTask(HSLSegmentModule module, MediaEntry zipRequest) {
        this.module = module;
        this.zipRequest = zipRequest;
    }

    @Override
    public void run() {
        try {
            // With no module context nothing is scheduled.
            if (module.context != null) {
                // For example, an entry with retryCount 2 yields a callback created with 3.
                ZipDownloadCallback zipCallback = new ZipDownloadCallback(module.context, zipRequest, module.getLinkedMessageBroker(), zipRequest.retryCount + 1);
                ZipDownloadTask zipDownloadTask = new ZipDownloadTask(module.context, zipRequest.bundleUrl, zipCallback);
                module.moduleInitializationData.networkTaskHandler.schedule(zipDownloadTask);
            }
        } catch (Throwable error) {
            HSLLogger.printStackTraceMin(error, "Error in zip delay");
        }
    }
}
