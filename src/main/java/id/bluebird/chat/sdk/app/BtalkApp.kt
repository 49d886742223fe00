/*
 * Holds the chat SDK's process-wide state and its one thread for timed work. init must run before
 * anything reads appContext, pref or analyticsHelper, because those lazy properties are built from
 * appContext, and a lateinit read before init throws. setupWorkManager and the companion's
 * @Synchronized members all lock the same companion instance. So the executor, the renewal future
 * and the reconnect list only change under one lock. shutdownExecutors drops the thread, and the
 * next read of scheduler starts a fresh one.
 */
package id.bluebird.chat.sdk.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import id.bluebird.chat.Environment
import id.bluebird.chat.R
import id.bluebird.chat.analytics.FirebaseAnalyticsHelper
import id.bluebird.chat.io.rest.model.body.ClientInfo
import id.bluebird.chat.methods.ErrorBirdtalkData
import id.bluebird.chat.methods.generateNewToken
import id.bluebird.chat.network.repository.TokenRepository
import id.bluebird.chat.sdk.ClientInfoProvider
import id.bluebird.chat.sdk.demos.message.BirdtalkUserType
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Set-up of the chat SDK: [init] keeps the context, the environment and the organisation's
 * credentials, makes the message channel and fetches the first REST token; [setupWorkManager]
 * keeps that token fresh.
 */
class BtalkApp {

    fun init(
        context: Context,
        env: Environment,
        orgSlug: String,
        secretKey: String,
        userType: BirdtalkUserType,
        onError: (ErrorBirdtalkData) -> Unit
    ) {
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not held for the life of the process.
        appContext = context.applicationContext
        environment = env
        Companion.userType = userType
        // Each call replaces the credentials as a whole. The volatile field lets other threads see
        // the new object.
        ClientInfoProvider.clientInfo = ClientInfo(clientId = orgSlug, clientSecret = secretKey)
        // Notification channels exist only from API 26. On a later init, the same "new_message" id
        // updates the existing channel rather than adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(
                    "new_message",
                    appContext.getString(R.string.new_message_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        // Only this first token request reports failures to onError. The scheduled renewals pass
        // null.
        generateNewToken(TokenRepository(), onError)
    }

    /** Renews the REST token before it runs out, every [TOKEN_RENEW_MINUTES]. */
    fun setupWorkManager() {
        // Cancelling the old future first means repeated calls leave a single renewal schedule.
        // cancel(false) lets a renewal that is already running finish.
        synchronized(Companion) {
            tokenRenewal?.cancel(false)
            // With a fixed delay, the first renewal runs 30 minutes after this call, and each
            // later one 30 minutes after the previous one ends. Under ScheduledExecutorService
            // rules, a run that throws stops all later runs.
            tokenRenewal = scheduler.scheduleWithFixedDelay(
                { generateNewToken(TokenRepository(), null) },
                TOKEN_RENEW_MINUTES, TOKEN_RENEW_MINUTES, TimeUnit.MINUTES
            )
        }
    }

    companion object {
        private const val TOKEN_RENEW_MINUTES = 30L

        lateinit var appContext: Context

        var environment: Environment = Environment.PRODUCTION

        var userType: BirdtalkUserType = BirdtalkUserType.CUSTOMER

        /**
         * Built from appContext on first read, so it needs init to have run first.
         */
        val pref: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(appContext) }

        private val analytics by lazy { FirebaseAnalyticsHelper(FirebaseAnalytics.getInstance(appContext)) }

        @JvmStatic
        internal val analyticsHelper: FirebaseAnalyticsHelper
            @JvmName("getAnalyticsHelper") get() = analytics

        private var executor: ScheduledExecutorService? = null
        private var tokenRenewal: ScheduledFuture<*>? = null
        private val reconnects = mutableListOf<ScheduledFuture<*>>()

        /** The SDK's one background thread for timed work (token renewal, reconnects). */
        internal val scheduler: ScheduledExecutorService
            /**
             * The executor is made on first use and cached under the companion's lock. Its daemon
             * thread does not keep the process alive.
             */
            @Synchronized get() = executor ?: Executors.newSingleThreadScheduledExecutor { task ->
                Thread(task, "birdtalk").apply { isDaemon = true }
            }.also { executor = it }

        @Synchronized
        internal fun scheduleReconnect(delaySeconds: Long, block: () -> Unit) {
            // Futures are kept so cancelPendingReconnects can stop the waiting ones. Finished
            // futures stay in the list until that call clears it.
            reconnects += scheduler.schedule(block, delaySeconds, TimeUnit.SECONDS)
        }

        @Synchronized
        fun cancelPendingReconnects() {
            // cancel(false) does not interrupt a reconnect already running. It only stops those
            // still waiting for their delay.
            reconnects.forEach { it.cancel(false) }
            reconnects.clear()
        }

        @Synchronized
        fun shutdownExecutors() {
            // shutdownNow already drops the queued renewal, so its reference is only cleared here.
            // The next read of scheduler builds a new executor.
            tokenRenewal = null
            executor?.shutdownNow()
            executor = null
        }
    }
}
