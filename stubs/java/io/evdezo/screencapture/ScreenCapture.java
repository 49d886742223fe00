// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: the owner of a
// test-device screen capture as the bundled capture classes use it (the captured bitmap and the
// latch its waiter blocks on). The upload to the SDK's dashboard socket is not rebuilt.
package io.evdezo.screencapture;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

public class ScreenCapture {
    public volatile Bitmap bitmap;
    public CountDownLatch latch;
}
