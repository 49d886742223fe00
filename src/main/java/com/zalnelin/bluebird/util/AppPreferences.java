package com.zalnelin.bluebird.util;

import android.app.Activity;
import android.net.Uri;

import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.utils.UserUtil;

import java.util.List;

/**
 * What the running app remembers between its older screens: the signed-in session (access token,
 * device), a message or trip voucher waiting for the next screen, and the deep link that opened the
 * booking home (which payment, service type, shuttle, EasyRide, menu, next booking or page it asks
 * for), and the gateway's verification of a changed phone number that the code screen finishes.
 * Kept for the life of the process.
 */
public final class AppPreferences {
    private static String deviceId;
    private static String pendingMessage;
    private static String pendingExtra;
    private static String pendingTripVoucher;
    private static boolean hasPendingTripVoucher;
    private static String paymentDeepLink;
    private static CarType.Selection serviceTypeDeepLink;
    private static boolean shuttleDeepLink;
    private static boolean easyRideDeepLink;
    private static boolean menuDeepLink;
    private static boolean nextBookingDeepLink;
    private static String pageDeepLink;
    private static Integer pendingVerificationId;

    private AppPreferences() {
    }

    /**
     * Reads the deep link of the screen's intent, such as bluebird://payment?id=12,
     * bluebird://service?id=3, bluebird://shuttle, bluebird://easyride, bluebird://menu,
     * bluebird://booking or bluebird://page?name=promo.
     */
    public static void handleDeepLink(Activity activity) {
        Uri data = activity.getIntent().getData();
        if (data == null || data.getHost() == null) return;
        switch (data.getHost()) {
            case "payment":
                paymentDeepLink = data.getQueryParameter("id");
                break;
            case "service":
                String id = data.getQueryParameter("id");
                serviceTypeDeepLink = id != null && id.matches("\\d+") ? new CarType.Selection(Integer.parseInt(id)) : null;
                break;
            case "shuttle":
                shuttleDeepLink = true;
                break;
            case "easyride":
                easyRideDeepLink = true;
                break;
            case "menu":
                menuDeepLink = true;
                break;
            case "booking":
                nextBookingDeepLink = true;
                break;
            case "page":
                pageDeepLink = data.getQueryParameter("name");
                break;
            default:
                break;
        }
    }

    public static boolean isLoggedIn() {
        String accessToken = getAccessToken();
        return accessToken != null && !accessToken.isEmpty();
    }

    /** The session is the app's own (UserUtil), the one the gateway's repositories send. */
    public static String getAccessToken() {
        return UserUtil.INSTANCE.getToken();
    }

    public static void setAccessToken(String token) {
        UserUtil.INSTANCE.setToken(token == null ? "" : token);
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    /** The verification the gateway opened for a changed phone number, until its code is checked. */
    public static Integer getPendingVerificationId() {
        return pendingVerificationId;
    }

    public static void setPendingVerificationId(Integer id) {
        pendingVerificationId = id;
    }

    public static String getPendingMessage() {
        return pendingMessage;
    }

    public static void setPendingMessage(String message) {
        pendingMessage = message;
    }

    public static void setPendingExtra(String extra) {
        pendingExtra = extra;
    }

    public static boolean hasPendingTripVoucher() {
        return hasPendingTripVoucher;
    }

    public static void setHasPendingTripVoucher(boolean pending) {
        hasPendingTripVoucher = pending;
    }

    public static String getPendingTripVoucher() {
        return pendingTripVoucher;
    }

    public static void setPendingTripVoucher(String voucher) {
        pendingTripVoucher = voucher;
    }

    public static boolean hasPaymentDeepLink() {
        return paymentDeepLink != null;
    }

    /** The rider's method that the payment deep link names; null when none does. */
    public static PaymentMethod findPaymentMethod(List<PaymentMethod> paymentMethods) {
        for (PaymentMethod method : paymentMethods) {
            if (paymentDeepLink != null && paymentDeepLink.equals(method.getId())) return method;
        }
        return null;
    }

    public static void clearPaymentDeepLink() {
        paymentDeepLink = null;
    }

    public static boolean hasServiceTypeDeepLink() {
        return serviceTypeDeepLink != null;
    }

    public static CarType.Selection getServiceTypeDeepLink() {
        return serviceTypeDeepLink;
    }

    public static void clearServiceTypeDeepLink() {
        serviceTypeDeepLink = null;
    }

    public static boolean hasShuttleDeepLink() {
        return shuttleDeepLink;
    }

    public static void setShuttleDeepLink(boolean value) {
        shuttleDeepLink = value;
    }

    public static boolean hasEasyRideDeepLink() {
        return easyRideDeepLink;
    }

    public static void setEasyRideDeepLink(boolean value) {
        easyRideDeepLink = value;
    }

    public static boolean hasMenuDeepLink() {
        return menuDeepLink;
    }

    public static void setMenuDeepLink(boolean value) {
        menuDeepLink = value;
    }

    public static boolean hasNextBookingDeepLink() {
        return nextBookingDeepLink;
    }

    public static void setNextBookingDeepLink(boolean value) {
        nextBookingDeepLink = value;
    }

    public static boolean hasPageDeepLink() {
        return pageDeepLink != null;
    }

    public static String getPageDeepLink() {
        return pageDeepLink;
    }

    public static void setPageDeepLink(String page) {
        pageDeepLink = page;
    }
}
