// Stand-in for the Insider marketing SDK, which Maven Central does not serve. A marketing service
// is not rebuilt: this plain stand-in keeps the set-up, the user attributes, the logs and the
// deep-link data of the last Insider push in memory, so that the old app's calls run.
package com.pelteno.insider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum Insider {
    Instance;

    private String partnerName;
    private Class<? extends Activity> landingActivity;
    private Class<? extends Activity> splashActivity;
    private final Map<String, Object> userAttributes = new HashMap<>();
    private final Map<String, Object> deepLinkData = new HashMap<>();
    private final List<String> logs = new ArrayList<>();

    public synchronized void init(Application application, String partnerName, String senderId,
                                  Class<? extends Activity> landingActivity, boolean debug, int sessionTimeout) {
        this.partnerName = partnerName;
        this.landingActivity = landingActivity;
    }

    public synchronized void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
    }

    /** An Insider push ("source" = "Insider") carries its deep-link data; others are not Insider's. */
    public synchronized void handleNotification(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!"Insider".equals(data.get("source"))) return;
        deepLinkData.clear();
        deepLinkData.putAll(data);
    }

    public synchronized Object getDeepLinkData(String key) {
        return deepLinkData.get(key);
    }

    public synchronized void setUserAttributes(HashMap<String, Object> attributes) {
        userAttributes.putAll(attributes);
    }

    public synchronized Map<String, Object> getUserAttributes() {
        return new HashMap<>(userAttributes);
    }

    public synchronized void putLog(Exception e) {
        logs.add(String.valueOf(e));
    }

    public synchronized void putLog(String event, String message, boolean isError) {
        logs.add(event + ": " + message);
    }
}
