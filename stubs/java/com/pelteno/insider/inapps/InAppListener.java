// Stand-in (with Insider.java) for the Insider marketing SDK's in-app listener, which the SDK hands
// to InsiderView; not served, and a marketing service is not rebuilt. Called member only.
package com.pelteno.insider.inapps;

public interface InAppListener {
    /** An in-app action: its kind, its source and its value (the link a tap in the page opens). */
    void handleAction(int actionType, int source, String value);
}
