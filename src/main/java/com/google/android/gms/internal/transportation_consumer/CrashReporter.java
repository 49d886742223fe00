/*
 * Writes crash reports for the consumer SDK into the Android DropBox. init stores the DropBox
 * service, a numeric version code, the build id and a crash listener in static fields, and
 * reportCrash reads them. A call to reportCrash before init therefore writes nothing and notifies
 * no listener.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

public final class CrashReporter {
  public static DropBoxManager dropBoxManager;
  public static CrashDetector listener;
  public static long versionCode;
  public static String version;
  public static String buildId;

  public static CrashReporter init(
      Context context, String clientType, String buildId, CrashDetector listener) {
    Object dropBox = context.getSystemService(Context.DROPBOX_SERVICE);
    // If the service is unavailable, the field keeps its previous value, which is null before the
    // first init.
    if (dropBox != null) {
      dropBoxManager = (DropBoxManager) dropBox;
    }
    version = "4.0.0";
    // Keeps only the part before any "-" suffix. For "4.0.0" that is the whole string.
    String semanticVersion = (String) TextSplitter.onString("-").splitToList(version).get(0);
    TextSplitter versionSplitter = TextSplitter.onMatcher(
        CharSelector.forChar('.'));
    long versionCode = 0;
    for (Object segment : versionSplitter.split(semanticVersion)) {
      int segmentInt = Integer.parseInt((String) segment);
      // Packs each dot-separated segment into two decimal digits: 4, 0, 0 gives ((4)*100+0)*100+0
      // = 40000. A non-numeric segment throws NumberFormatException.
      versionCode = (versionCode * 100) + segmentInt;
    }
    // The class name is needed here because the local variable shadows the static field.
    CrashReporter.versionCode = versionCode;
    CrashReporter.buildId = buildId;
    CrashReporter.listener = listener;
    return CrashReporter.INSTANCE;
  }

  public static void reportCrash(Throwable throwable) {
    // An InterruptedException is reported nowhere: not to DropBox and not to the listener.
    if (!(throwable instanceof InterruptedException)) {
      // The text is written only when the DropBox has this tag enabled. The listener below is
      // still called when it is disabled.
      if (dropBoxManager != null && dropBoxManager.isTagEnabled("system_app_crash")) {
        StringBuilder crashMessage = new StringBuilder(1024)
            .append(
                "Package: com.google.android.libraries.mapsplatform.transportation.consumer v")
            .append(versionCode)
            .append(" (")
            .append(version)
            .append(
                ")\nBuild: ")
            .append(buildId)
            .append("\n\n")
            .append(Log.getStackTraceString(throwable));
        dropBoxManager.addText("system_app_crash", crashMessage.toString());
      }
      if (listener != null) {
        listener.clearSdkCrashMarker();
      }
    }
  }

  public static final CrashReporter INSTANCE = new CrashReporter();
}
