/*
 * Runs the SDK's network calls on a shared pool of five worker threads, so each public method
 * submits a single task and returns at once. Every task resolves a URL through RequestHelper from
 * string keys, sends a JSON body with RequestHelper.sendRequest, and passes any exception to
 * Insider.Instance.putLog instead of to the caller. The advertising ID result goes into
 * Insider.Instance.setUserAttributes, and recommendation results go to the caller's Recommendation
 * callback on the worker thread. Tasks from separate calls can run at the same time, so nothing
 * here fixes their order.
 */
package com.pelteno.insider;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.pelteno.insider.config.LogEvent;
import com.pelteno.insider.config.RequestType;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestUtils {
    /**
     * Context given to the constructor; every RequestHelper call and the Play Services lookup use
     * it.
     */
    private Context mApplicationContext;
    /**
     * Shared by all five request methods: up to five tasks run at once and later ones wait in the
     * pool's queue.
     */
    private ExecutorService mExecutorService;

    /**
     * Called on a pool thread, not the main thread. It is called only when the response parses as
     * a JSON array; otherwise the parse exception is logged and the callback is skipped.
     */
    public interface Recommendation {
        void loadRecommendationData(JSONArray recommendationData);
    }

    RequestUtils(Context context) {
        this.mApplicationContext = context;
        this.mExecutorService = Executors.newFixedThreadPool(5);
    }

    /**
     * get Advertising ID and update user attributes
     */
    public void getAdvertisingID() {
        // getAdvertisingIdInfo blocks and may not run on the main thread, so the lookup runs on
        // the pool.
        mExecutorService.execute(new Runnable() {
            public void run() {
                try {
                    // Without Play Services the lookup is skipped and the user attributes stay
                    // unchanged.
                    if (RequestHelper.isPlayServicesAvailable(mApplicationContext)) {
                        AdvertisingIdClient.Info adInfo =
                                AdvertisingIdClient.getAdvertisingIdInfo(mApplicationContext);
                        if (adInfo != null) {
                            String advertisingId = adInfo.getId();
                            // A null ID writes nothing; a present one is stored under the
                            // attribute key "idfa".
                            if (advertisingId != null) {
                                HashMap<String, Object> atr = new HashMap<>();
                                atr.put("idfa", advertisingId);
                                Insider.Instance.setUserAttributes(atr);
                            }
                        }
                    }
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignored) {
                } catch (Exception e) {
                    // The IO and Play Services exceptions in the previous catch are dropped
                    // silently; any other exception is logged here.
                    Insider.Instance.putLog(e);
                }
            }
        });
    }

    /**
     * get Product Recommendation Data
     * @param productID
     * @param recommendation
     */

    public void getRecommendationData(final String productID, final Recommendation recommendation) {
        mExecutorService.execute(new Runnable() {
            public void run() {
                try {
                    // String.format fills the template's placeholders with the product ID first,
                    // then RecommendationKeys.urlParameter. Extra arguments are ignored, and a
                    // missing one throws MissingFormatArgumentException, which this catch logs.
                    String urlString = RequestHelper.getUrl(mApplicationContext, "insider_rec_engine");
                    urlString = String.format(urlString, productID, RecommendationKeys.urlParameter);
                    // The request body is an empty JSON object; the product is identified only
                    // through the URL.
                    String recommendationData = RequestHelper.sendRequest(urlString, new JSONObject(), mApplicationContext, false, RequestType.RECOMMENDATION);
                    // An unparseable response makes the JSONArray constructor throw, which also
                    // skips the log line below.
                    recommendation.loadRecommendationData(new JSONArray(recommendationData));
                    String logMessage = "productID: " + productID + "recommendationData: " + recommendationData;
                    Insider.Instance.putLog(LogEvent.getRecommendationData.name(), logMessage, false);
                } catch (Exception e) {
                    Insider.Instance.putLog(e);
                }
            }
        });
    }
    /**
     * post device token to Insider
     * @param userAtr device token request data
     */

    public void postDeviceToken(final JSONObject userAtr) {
        mExecutorService.execute(new Runnable() {
            public void run() {
                try {
                    // Resolves the URL from three keys (custom endpoint, custom device-token path,
                    // default device-token path). The GDPR and stop requests use the same pattern.
                    String URLSuffix = RequestHelper.getCustomUrl(mApplicationContext, new String[]{"insider_custom_endpoint", "insider_custom_device_token", "insider_device_token"});
                    // The response is discarded; unlike the GDPR and stop requests, the boolean
                    // argument here is false.
                    RequestHelper.sendRequest(URLSuffix, userAtr, mApplicationContext, false, RequestType.DEVICE_TOKEN);
                } catch (Exception e) {
                    Insider.Instance.putLog(e);
                }
            }
        });
    }


    /**
     * post gdpr consent to Insider
     * @param consentObject gdpr consent status data
     */
    public void postGDPRData(final JSONObject consentObject) {
        mExecutorService.execute(new Runnable() {
            public void run() {
                try {
                    String URLSuffix = RequestHelper.getCustomUrl(mApplicationContext, new String[]{"insider_custom_endpoint", "insider_custom_gdpr_consent_set", "insider_gdpr_consent_set"});
                    // Same pattern as postDeviceToken, but with the GDPR keys, the true flag and
                    // RequestType.GDPR_SET.
                    RequestHelper.sendRequest(URLSuffix, consentObject, mApplicationContext, true, RequestType.GDPR_SET);
                } catch (Exception e) {
                    Insider.Instance.putLog(e);
                }
            }
        });
    }

    /**
     * post stop request and error log
     * @param stopObject stop request data
     * @param errorObject error log data
     */
    public void postStopData(final JSONObject stopObject, final JSONObject errorObject) {
        mExecutorService.execute(new Runnable() {
            public void run() {
                try {
                    String URLSuffix = RequestHelper.getCustomUrl(mApplicationContext, new String[]{"insider_custom_endpoint", "insider_session_custom_stop", "insider_session_stop"});
                    // Both requests share one try, so if the stop request throws, the error log is
                    // never sent.
                    RequestHelper.sendRequest(URLSuffix, stopObject, mApplicationContext, true, RequestType.STOP);
                    // An error object with no keys sends nothing; one or more keys triggers a
                    // second request.
                    if (errorObject.length() != 0) {
                        // The error log goes to the plain "insider_error_log" URL, with no
                        // custom-endpoint lookup.
                        RequestHelper.sendRequest(RequestHelper.getUrl(mApplicationContext, "insider_error_log"), errorObject, mApplicationContext, false, RequestType.EXCEPTION);
                    }
                } catch (Exception e) {
                    Insider.Instance.putLog(e);
                }
            }
        });
    }
}
