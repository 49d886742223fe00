/*
 * Receives Firebase push messages and turns them into device notifications through one of two
 * paths. Each message goes to MyBBChatInstance.onMessageReceived, and the rest of the handling
 * runs in its callback. There, messages CleverTap recognises get a sound channel and extra loyalty
 * fields, then the CleverTap handler renders them on the main thread. Every other message becomes
 * a PushNotification, which is posted on EventBus, wrapped in a PendingIntent to MainActivity,
 * shown on a channel named after its audio file, and tracked. handleIntent sends chat SDK intents
 * to the chat library; otherwise it rebuilds a PushNotification from the intent extras for
 * tracking only.
 */
package com.zalnelin.bluebird.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.haroldadmin.cnradapter.invoke
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toNotification
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.pushNotificationSent
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import id.bluebird.chat.sdk.services.BBFirebaseMessagingUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

import timber.log.Timber

class PushNotificationListener : FirebaseMessagingService() {

    /**
     * Both dependencies are resolved lazily by Koin on first access, so the service must run under
     * an initialised Koin context.
     */
    val firebaseMessagingHelper: FirebaseMessagingHelper by inject()
    val getFileResourceUseCase: GetFileResourceUseCase by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MyBBChatInstance.onMessageReceived(remoteMessage) { msg ->
            val dataMessage = msg.data
            // CleverTapAPI.getNotificationInfo takes a Bundle, so the string data map is copied
            // into one key by key.
            val bundle = Bundle()
            dataMessage.forEach { bundle.putString(it.key, it.value) }
            val isFromCleverTap = CleverTapAPI.getNotificationInfo(bundle).fromCleverTap

            // toBooleanStrictOrNull accepts only the exact text "true"; "TRUE", "1" or a missing
            // key all give a non-loyalty message.
            val isLoyaltyNotification =
                dataMessage[NotificationTypeEnum.LOYALTY_NOTIFICATION.type]?.toBooleanStrictOrNull() == true
            // A channel is created for every message before the branch, so CleverTap finds one for
            // its sound. If creating it throws, an empty name falls back to the plain
            // "bluebird_channel" id.
            try {
                createChannelCleverTap(dataMessage["wzrk_sound"])
            } catch (e: Throwable) {
                createChannelCleverTap("")
            }
            if (isFromCleverTap) { // clevertap
                // Runs on IO because the loyalty branch calls the suspending buildLoyaltyUrl,
                // which fetches a file resource.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        if (!isLoyaltyNotification) {
                            // Only when notification_type is present are the three routing keys
                            // rewritten, with an empty string in place of a null value.
                            if (dataMessage.containsKey("notification_type")) {
                                dataMessage["notification_type"] =
                                    dataMessage["notification_type"] ?: ""
                                dataMessage["direct_to"] =
                                    dataMessage["direct_to"] ?: ""
                                dataMessage["id"] =
                                    dataMessage["id"] ?: ""
                            }
                        } else {
                            // The loyalty URL, path and event name are written into the same data
                            // map read from msg before createNotification is called.
                            dataMessage["url"] = buildLoyaltyUrl()
                            dataMessage["path"] =
                                dataMessage[NotificationTypeEnum.LOYALTY_PATH_DIRECTION.type] ?: ""
                            dataMessage["loyalty_event_name"] =
                                dataMessage[NotificationTypeEnum.LOYALTY_EVENT_TYPE.type] ?: ""
                        }
                        // Notification creation is switched back to the main thread after the IO
                        // work finishes.
                        withContext(Dispatchers.Main) {
                            CTFcmMessageHandler().createNotification(applicationContext, msg)
                        }
                    } catch (e: Exception) {
                        // The exception itself is logged, including its cause if any.
                        Timber.e(e)
                    }
                }
            } else { // else for the rest not from clevertap

                // The channel comes from notification_audio: "ding.mp3" gives
                // "bluebird_channel_ding", and a missing value gives "bluebird_channel".
                val channelId = getChannelId(dataMessage["notification_audio"])

                val pushNotification = msg.toNotification(context = this)

                // The EventBus post comes before notifyPush, so in-app listeners get the message
                // even when notifyPush returns early on a blank message.
                notifyEventBus(pushNotification)

                val pendingIntent = buildPendingIntent(pushNotification)

                notifyPush(pushNotification, pendingIntent, channelId)

                notifyEventTracker(pushNotification)
            }
        }
    }

    /**
     * Each refreshed token is passed straight to FirebaseMessagingHelper for registration.
     */
    override fun onNewToken(firebaseMessagingToken: String) {
        firebaseMessagingHelper.registerToken(firebaseMessagingToken)
    }

    /**
     * The notification id is the request code, so messages with different ids keep separate
     * PendingIntents. A repeated id reuses one and, with FLAG_UPDATE_CURRENT, replaces its extras.
     * TaskStackBuilder gives MainActivity a synthesised back stack.
     */
    fun buildPendingIntent(pushNotification: EventBusData.PushNotification): PendingIntent {
        val backIntent = MainActivity.getCallingIntent(
            context = this,
            notification = pushNotification
        )

        // From Android S, a PendingIntent must declare mutability, so FLAG_MUTABLE is added. Older
        // versions use the update flag alone. Either way, `!!` throws if the builder returns null.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            TaskStackBuilder.create(this)
                .addNextIntent(backIntent)
                .getPendingIntent(
                    pushNotification.id,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )!!
        } else {
            TaskStackBuilder.create(this)
                .addNextIntent(backIntent)
                .getPendingIntent(pushNotification.id, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }
    }

    /**
     * Failures while posting to EventBus are swallowed so they cannot stop the notification from
     * being shown.
     */
    fun notifyEventBus(pushNotification: EventBusData.PushNotification) {
        try {
            EventBus.getDefault().post(EventBusData(pushNotification))
        } catch (exc: Exception) {
            // DO NOTHING.
        }
    }

    /**
     * channelName is used as the channel id for both the builder and the NotificationChannel.
     */
    fun notifyPush(
        pushNotification: EventBusData.PushNotification,
        pendingIntent: PendingIntent,
        channelName: String
    ) {
        try {
            // A blank message shows nothing and creates no channel.
            if (pushNotification.message.isBlank()) return

            // "alert.wav" resolves to the app's raw/alert resource. A name without a recognised
            // extension makes getSoundUri return null, which fails the non-empty check and picks
            // the default notification sound.
            val soundUri: Uri? = try {
                val soundUri = pushNotification.sound.getSoundUri()
                if (soundUri?.toString()?.isNotEmpty() == true) {
                    soundUri
                } else {
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                }
            } catch (e: Exception) {
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }

            val notificationBuilder =
                NotificationCompat.Builder(
                    this,
                    channelName
                )
                    .apply {
                        setSmallIcon(R.drawable.ic_notification_small_white_v2)

                        setContentTitle(pushNotification.title)
                        setContentText(pushNotification.message)

                        // Priority only takes effect below Android O; from O the channel
                        // importance set below decides.
                        priority = NotificationCompat.PRIORITY_HIGH
                        setAutoCancel(true)
                        setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(pushNotification.message)
                        )
                        setSound(soundUri)

                        setContentIntent(pendingIntent)
                    }

            // Re-creating a channel with an existing id does not change its sound. So each sound
            // gets its own id from getChannelId, and the sound set here applies when that channel
            // is first created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH

                val notificationChannel = NotificationChannel(
                    channelName,
                    getString(R.string.notification_channel_name),
                    importance
                ).apply {
                    try {
                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .build()
                        setSound(soundUri, audioAttributes)
                    } catch (_: Exception) {
                    }
                }

                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(notificationChannel)

                // The notification is posted only when POST_NOTIFICATIONS is granted; otherwise it
                // is dropped without any error.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                )
                    notificationManager?.notify(
                        pushNotification.id,
                        notificationBuilder.build()
                    )
            } else {
                // Below Android O there is no channel, so the sound on the builder is the one that
                // plays.
                try {
                    notificationBuilder.setSound(soundUri)
                } catch (error: Exception) {
                }

                val notificationManager = NotificationManagerCompat.from(this)

                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                )
                    notificationManager.notify(pushNotification.id, notificationBuilder.build())
            }
        } catch (exc: Exception) {
            // DO NOTHING.
        }
    }

    /**
     * Does nothing below Android O. The channel id doubles as its visible name, and the file name
     * is passed as its sound. If that call throws, a default channel without the sound argument is
     * created instead.
     */
    fun createChannelCleverTap(filename: String?) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = getChannelId(filename)
            try {
                CleverTapAPI.createNotificationChannel(applicationContext, channelId, channelId, null, NotificationManager.IMPORTANCE_DEFAULT, true, filename ?: "")
            } catch (e: Exception) {
                CleverTapAPI.createNotificationChannel(
                    applicationContext,
                    "bluebird_channel",
                    "bluebird_channel",
                    null,
                    NotificationManager.IMPORTANCE_DEFAULT,
                    true
                )
            }
        }
    }

    /**
     * Removes the last four characters only when the name is longer than four. "ding.mp3" gives
     * "bluebird_channel_ding", and "a.mp" or null give "bluebird_channel". The four characters go
     * whatever they are, so "chime" gives "bluebird_channel_c".
     */
    fun getChannelId(fileName: String?): String {
        return try {
            val channelId = fileName.takeIf { it?.length ?: 0 > 4 }?.dropLast(4)?.let { "bluebird_channel_$it" } ?: "bluebird_channel"
            channelId
        } catch (e: Exception) {
            "bluebird_channel"
        }
    }

    fun String.getSoundUri(): Uri? {
        if (this.isNotEmpty()) {
            val soundRes = when {
                this.contains(".mp3") || this.contains(".ogg") || this.contains(".wav") -> this.substring(
                    0,
                    this.length - 4
                )
                else -> ""
            }
            if (soundRes.isNotEmpty()) {
                return Uri.parse("android.resource://" + applicationContext.packageName + "/raw/" + soundRes)
            }
        }
        return null
    }

    fun notifyEventTracker(pushNotification: EventBusData.PushNotification) {
        try {
            val trackingHelper =
                TrackingEventHelper(
                    context = this,
                    app = application
                )
            // Only an INSUFFICIENT_BALANCE match on the title sends an event, to Google Analytics,
            // with an empty user id if no user is stored. Every other title sends nothing.
            when (pushNotification.title) {
                NotificationTypeEnum.INSUFFICIENT_BALANCE.type -> {
                    trackingHelper.pushNotificationSent(
                        trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                        param = TrackingParams(
                            userId = UserUtil.getUser()?.userId ?: "",
                            notificationSentTime = pushNotification.sentTime,
                            notificationId = pushNotification.id,
                            notificationTitle = pushNotification.title
                        )
                    )
                }
            }
        } catch (exc: Exception) {
            // DO NOTHING.
        }
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // Chat SDK messages are handled by the chat library itself
        if (intent != null && BBFirebaseMessagingUtil.isBBChat(intent)) {
            BBFirebaseMessagingUtil.handleIntent(intent)
            return
        }
        // Flattens the extras into a key-to-value map, with each key read once from the Bundle.
        val intentExtras = intent?.extras?.keySet()?.map { mapOf(it to intent.extras?.get(it)) }
            ?.map { it.keys.first() to it.values.first() }?.toMap()

        // A missing key becomes the string "null", which fails toIntOrNull, so a random id from 1
        // to 100000 is used.
        val notificationId =
            intentExtras?.get("notification_id").toString().toIntOrNull() ?: (1..100000).random()
        val type = NotificationTypeEnum.search(intentExtras?.get("type")?.toString() ?: "")
        // With no title or body extra, these fields hold the literal text "null".
        val title = intentExtras?.get("title").toString()
        val message = intentExtras?.get("gcm.notification.body").toString()
        val orderId = intentExtras?.get("order_id").toString().toLongOrNull()
        val productType = intentExtras?.get("product_type")?.toString()?.let {
            ProductEnum.fromValue(it)
        }
        val payload = intentExtras?.get("payload").toString()

        val pushNotification = EventBusData.PushNotification(
            id = notificationId,
            type = type,
            title = title,
            message = message,
            orderId = orderId.orZero(),
            productType = productType,
            payload = payload
        )
        // Tracking here happens only when isInForeground is false.
        if (!isInForeground) notifyEventTracker(pushNotification)
    }

    /**
     * Calls the use case, then invokes its result, casting it to RetrofitResponse. The app
     * language defaults to "in", which maps to "id". The result is the resource URL plus
     * "?language=id&firsttimeuser=<state>", and it starts with "?" when no URL comes back.
     */
    suspend fun buildLoyaltyUrl() = withContext(Dispatchers.IO) {
        val fileResourceRes =
            getFileResourceUseCase.invoke(FileResourceIdentifierEnum.LOYALTY_MICROSITE)() as RetrofitResponse?
        val appLanguage = LocaleHelper.retrieveAppLanguage(applicationContext, "in")
        val locale = if (appLanguage == "in") {
            "id"
        } else {
            appLanguage
        }
        val firstTimeUser = StateUtil.getEZPointHomeState()
        "${(fileResourceRes?.data as FileResourceResponse?)?.url.orEmpty()}?language=$locale&firsttimeuser=$firstTimeUser"
    }
}
