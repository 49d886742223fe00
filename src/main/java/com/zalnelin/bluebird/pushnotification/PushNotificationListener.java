/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens for the app. Each incoming
 * message goes to exactly one handler: Insider when the data field source equals "Insider", the
 * Marketing Cloud SDK when it recognises the message, and otherwise this class's own data
 * handling. That handling parses the type, order id and flags from the data map, picks the
 * activity to open from the type, and posts a notification only when localized text is present.
 * lastOrderId is the state shared between parsing and posting, because it becomes the notification
 * id.
 */
package com.zalnelin.bluebird.pushnotification;

import timber.log.Timber;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.booking.advance.AdvanceBookingActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.rating.RatingActivity;
import com.zalnelin.bluebird.booking.state.BookingStatesActivity;
import com.zalnelin.bluebird.data.network.response.LocalizedMessage;
import com.zalnelin.bluebird.util.DeviceInfo;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.VersionUtils;
import com.zalnelin.bluebird.referral.ReferralActivity;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.BookingShuttleHomeActivity;
import com.zalnelin.bluebird.shuttle.ui.summarybooking.SummaryBookingActivity;
import com.zalnelin.bluebird.triphistory.TripHistoryActivity;
import com.zalnelin.bluebird.welcome.WelcomeActivity;
import com.pelteno.insider.Insider;

import java.util.Map;

public class PushNotificationListener extends FirebaseMessagingService {

  /**
   * Most recent non-zero order id seen by this service instance, used as the id passed to notify;
   * starts at 0.
   */
  private int lastOrderId = 0;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String source = remoteMessage.getData().get("source");
    // Because of the containsKey and null checks, a missing or null source falls through to the
    // other handlers.
    if (remoteMessage.getData().containsKey("source") && source != null && source.equals("Insider")) {
      /*If source is "Insider" pass remoteMessage to InsiderSdk's handleNotification method*/
      Insider.Instance.handleNotification(getApplicationContext(), remoteMessage);
    } else if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
      // The message is handed over in a callback once the SDK instance is ready.
      MarketingCloudSdk.requestSdk(cloud -> cloud.getPushMessageManager().handleMessage(remoteMessage));
    } else {
      handleDataMessage(remoteMessage);
    }
  }

  @Override
  public void onNewToken(String token) {
    // Each new token is saved on the device and triggers a fresh subscription to the global topic.
    Timber.d("Token :" + token);
    DeviceInfo.saveToken(this, token);
    subscribeToGlobalTopic();
  }

  private void subscribeToGlobalTopic() {
    // The outcome is only logged; a failed subscription is not retried here.
    FirebaseMessaging.getInstance().subscribeToTopic("global")
        .addOnCompleteListener(task -> {
          String msg = task.isSuccessful() ? "FCM subscribe topic success" : "FCM subscribe topic error";
          Timber.d(msg);
        });
  }

  private void handleDataMessage(RemoteMessage message) {
    // Defaults apply when a key is absent: empty type, order id 0 and both flags false, so an
    // empty type routes to the default case.
    String typePayload = "";
    long orderIdPayload = 0;
    boolean isRatedPayload = false;
    boolean isAdvanceBooking = false;

    Map<String, String> data = message.getData();

    if (data != null) {
      if (data.get("type") != null) {
        typePayload = data.get("type");
      }

      if (data.get("order_id") != null) {
        // A non-numeric order_id makes Long.valueOf throw NumberFormatException, which stops
        // handling of this message.
        orderIdPayload = Long.valueOf(data.get("order_id"));
      }

      if (data.get("is_rated") != null) {
        // Boolean.parseBoolean yields true only for "true" in any letter case; any other text
        // gives false.
        isRatedPayload = Boolean.parseBoolean(data.get("is_rated"));
      }

      if (data.get("is_advance_booking") != null) {
        isAdvanceBooking = Boolean.parseBoolean(data.get("is_advance_booking"));
      }

      // A zero order id leaves lastOrderId unchanged, so such a message is posted under the
      // previous order's notification id. The cast keeps only the low 32 bits, e.g. 4294967297
      // becomes 1.
      if (orderIdPayload != 0) {
        lastOrderId = (int) orderIdPayload;
      }

      routeDataMessage(typePayload, isAdvanceBooking, isRatedPayload, orderIdPayload, data);
    }
  }

  private void routeDataMessage(String type, boolean isAdvance, boolean isRated, long orderId,
      Map data) {
    Gson gson = new GsonBuilder().create();
    String msg = "";
    Intent intent;

    // The localized text is parsed from a JSON string; the English field is used when the app
    // language setting is exactly "English", and getId() is used otherwise.
    if (data.get("localized_message") != null) {
      LocalizedMessage localizedMessage = gson.fromJson((String) data.get("localized_message"),
          LocalizedMessage.class);
      msg = AppSettings.getLanguage(this).equals("English") ? localizedMessage.getEn()
          : localizedMessage.getId();
    }

    // type is never null here, since handleDataMessage defaults it to an empty string; unknown or
    // empty types open WelcomeActivity.
    switch (type) {
      case "order_created":
        if (isAdvance) {
          intent = createAdvanceBookingIntent(orderId);
        } else {
          intent = createBookingStatesIntent(orderId);
        }
        break;
      case "taxi_dispatched":
      case "taxi_approaching":
      case "passenger_pick_up":
        intent = createBookingStatesIntent(orderId);
        break;
      case "order_completed":
      case "order_started":
      case "order_shuttle_created":
        intent = new Intent(this, BookingShuttleHomeActivity.class);
        break;
      case "referral_update":
        intent = new Intent(this, ReferralActivity.class);
        break;
      case "rating_reminder":
      case "trip_ended":
        // Already-rated trips open BookingHomeActivity; unrated ones open the rating screen with
        // the order id.
        if (isRated) {
          intent = new Intent(this, BookingHomeActivity.class);
        } else {
          intent = new Intent(this, RatingActivity.class);
          intent.putExtra("order_id", orderId);
        }
        break;
      case "charge_failed":
        intent = new Intent(this, TripHistoryActivity.class);
        intent.putExtra("select_unpaid_tab", true);
        break;
      case "order_cancelled":
        intent = new Intent(this, BookingHomeActivity.class);
        break;
      case "upcoming_order":
        // order_data is a JSON string that is parsed and then serialised again into the extra for
        // the summary screen.
        BookingShuttleDetail bookingShuttleModel = gson.fromJson((String) data.get("order_data"), BookingShuttleDetail.class);
        intent = new Intent(this, SummaryBookingActivity.class);
        intent.putExtra("is_summary", false);
        intent.putExtra("is_onprogress", false);
        intent.putExtra("booking_shuttle_model", new Gson().toJson(bookingShuttleModel));
        break;
      default:
        intent = new Intent(this, WelcomeActivity.class);
    }

    // The intent is built for every type, but nothing is posted when no localized message was
    // found or the text for the chosen language is empty.
    if (!TextUtils.isEmpty(msg)) {
      showNotification(msg, intent, (int) orderId);
    }
  }

  private Intent createAdvanceBookingIntent(long orderId) {
    Intent intent = new Intent(this, AdvanceBookingActivity.class);
    intent.putExtra("order_id", orderId);
    return intent;
  }

  private Intent createBookingStatesIntent(long orderId) {
    Intent intent = new Intent(this, BookingStatesActivity.class);
    intent.putExtra("order_id", orderId);
    return intent;
  }

  private void showNotification(String message, Intent intent, int orderId) {
    // With CLEAR_TOP, a target activity already in the task comes to the front and the activities
    // above it are removed.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Using the order id as the request code keeps pending intents for different orders apart,
    // while FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(this, orderId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
    String channelId = "bluebird_channel";
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle((CharSequence) getString(R.string.title_notification))
            .setContentText(message)
            .setAutoCancel(true)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

    // From Android O a notification is shown only on a registered channel, so the channel is
    // created before notify; creating an existing channel id again does not make a duplicate.
    if (VersionUtils.isOreoOrLater()) {
      CharSequence name = getString(R.string.notification_channel_name);
      NotificationChannel channel =
          new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
      // Register the channel with the system
      NotificationManager notificationManager =
          getSystemService(NotificationManager.class);
      notificationManager.createNotificationChannel(channel);
    }

    // The id is lastOrderId rather than the orderId argument, so a later notification with the
    // same id replaces the earlier one.
    NotificationManagerCompat.from(this).notify(lastOrderId, notificationBuilder.build());
  }
}
