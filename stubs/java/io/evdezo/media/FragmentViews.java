// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: its view
// look-ups, as the bundled screen capture calls them.
package io.evdezo.media;

import android.app.Activity;
import android.view.Window;

public final class FragmentViews {
    private FragmentViews() {
    }

    public static Window getWindow(Activity activity) {
        return activity.getWindow();
    }
}
