/*
 * Drives the card entry screen once the card library has answered. On creation it loads the
 * profile and, only when the answer carries data, hands the screen the user and lets it register
 * for the library's results. registerIxvilinCard wraps the library's registration values in a
 * CardInfo for the verifying payment. saveCreditCard registers the card at the gateway by its id
 * and token, then fetches the payment methods; a failure of either request ends loading and
 * reports through onSaveFailed.
 */
package com.zalnelin.bluebird.payment.creditcard

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.payment.request.RegisterCreditCardRequest
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.payment.CardInfo
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.user.toUser
import javax.inject.Inject

/**
 * The card entry's payment manager: it loads the rider (the merchant registration the card is
 * kept under), hands the card library's registration on for the verifying payment, saves the
 * verified card at the gateway and answers with the rider's payment methods.
 */
class PaymentManager @Inject constructor(
    private val view: CreditCardContract.PaymentCallback,
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {
    private var accessToken: String? = null
    private var selectedPaymentMethod: PaymentMethod? = null

    /**
     * Runs during construction, so the profile request starts before any other call; an answer
     * without data reaches the screen neither as a user nor as a receiver registration.
     */
    init {
        call({ userRepository.getProfile() }, view::onMrgRegisterFailed) { response ->
            response.data?.let { profile ->
                view.onUserLoaded(profile.toUser())
                view.registerNetworkReceiver()
            }
        }
    }

    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    fun registerIxvilinCard(key: String?, secret: String?, userId: String?, session: String?) {
        view.onCardInfoLoaded(CardInfo(key, secret, userId, session))
    }

    fun saveCreditCard(
        bankId: String?, bankName: String?, cardNumber: String?, cardId: String?, token: String?,
        cardHolder: String?, cardType: String?, expires: String?, merchantCode: String?,
    ) {
        view.onLoadingStarted()
        // A null card id or token is sent as an empty string.
        call({ paymentRepository.registerWebViewCreditCard(RegisterCreditCardRequest(cardId.orEmpty(), token.orEmpty())) }, ::onSaveFailed) {
            // Nested in the registration's success block, so the methods are only requested after
            // the gateway accepted the card.
            call({ paymentRepository.getPaymentMethods(null, null, null, null) }, ::onSaveFailed) { response ->
                view.onLoadingFinished()
                // Missing data becomes an empty list, so the screen still gets a list, each entry
                // mapped by PaymentMethod.from.
                view.onPaymentMethodsLoaded(response.data.orEmpty().map(PaymentMethod::from))
            }
        }
    }

    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        selectedPaymentMethod = paymentMethod
    }

    private fun onSaveFailed(message: String) {
        view.onLoadingFinished()
        view.onPaymentFailed(message)
    }
}
