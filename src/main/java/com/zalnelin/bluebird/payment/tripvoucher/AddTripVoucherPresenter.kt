/*
 * Backs the add trip voucher screen. loadData restores a saved lockout and loads the profile.
 * addTripVoucher sends the code and sorts the answer into added, cooldown, attempts left or error.
 * The lockout's start and length sit in shared preferences that the screen writes through the two
 * save methods and reads back through loadData. The gateway object from the last successful add is
 * kept for savePaymentMethod.
 */
package com.zalnelin.bluebird.payment.tripvoucher

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.payment.request.AddTripVoucherRequest
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.utils.PaymentUtil
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.zalnelin.bluebird.data.payment.models.PaymentMethod as GatewayPaymentMethod

/**
 * Adding a trip voucher at the gateway with the hashed code and profile. A wrong code answers
 * with the attempts left, or with a lockout whose start and length are kept on the device so a
 * reopened screen goes on counting down.
 */
class AddTripVoucherPresenter @Inject constructor(
    private val view: AddTripVoucherContract.AddTripVoucherView,
    private val context: Context,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
) : ScopedPresenter() {
    private val prefs get() = context.getSharedPreferences("trip_voucher_lock", Context.MODE_PRIVATE)
    private var added: GatewayPaymentMethod? = null

    fun loadData() {
        // getLong gives 0 for a value never saved, and the view receives that 0 as is.
        view.onStartTimeLoaded(prefs.getLong("lock_start_time", 0L))
        view.onLockDurationLoaded(prefs.getLong("lock_duration", 0L))
        call({ userRepository.getProfile() }, view::showError) { response ->
            response.data?.let { view.onProfileLoaded(it.toUser()) }
        }
    }

    fun saveLockStartTime(timeInMillis: Long) {
        // apply writes to disk in the background, so the value is readable at once but may not be
        // persisted yet when this returns.
        prefs.edit().putLong("lock_start_time", timeInMillis).apply()
    }

    fun saveLockDuration(timeInMillis: Long) {
        prefs.edit().putLong("lock_duration", timeInMillis).apply()
    }

    fun addTripVoucher(code: String?, auth: String?) {
        view.showProgress()
        scope.launch {
            val response = paymentRepository.addTripVoucher(AddTripVoucherRequest(code.orEmpty(), auth.orEmpty()))
            // Progress is hidden before branching, so every outcome ends it.
            view.hideProgress()
            when (response) {
                is NetworkResponse.Success -> response.body.data?.let {
                    added = it
                    view.onVoucherAdded(PaymentMethod.from(it))
                } ?: view.showError("")
                is NetworkResponse.ServerError -> {
                    val message = response.body?.message.orEmpty()
                    val error = response.body?.errorData
                    when {
                        // A soft ban wins over attempts: softBan true with softBanTime 300 passes
                        // 300 to onCooldownStarted even if remainingAttempt is set. softBan false
                        // with remainingAttempt 2 shows 2 attempts. With no error data, only the
                        // message is shown.
                        error?.softBan == true -> view.onCooldownStarted(message, error.softBanTime ?: 0)
                        error?.remainingAttempt != null -> view.showRemainingAttempts(message, error.remainingAttempt ?: 0)
                        else -> view.showError(message)
                    }
                }
                is NetworkResponse.NetworkError -> view.showError(response.error.message.orEmpty())
                is NetworkResponse.UnknownError -> view.showError(response.error.message.orEmpty())
            }
        }
    }

    /** The added voucher becomes the rider's selected payment. */
    fun savePaymentMethod(voucher: PaymentMethod) {
        // The kept object is reused only for the same voucher, so its other fields reach
        // setSelected. Any other voucher falls back to the three fields below.
        val gateway = added?.takeIf { it.identifier == voucher.id }
            ?: GatewayPaymentMethod(identifier = voucher.id, type = voucher.code, display = voucher.displayName)
        PaymentUtil.setSelected(gateway)
    }
}
