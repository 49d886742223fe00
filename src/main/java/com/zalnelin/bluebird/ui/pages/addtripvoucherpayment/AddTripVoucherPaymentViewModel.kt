/*
 * Validates a trip voucher code and submits it to add a payment method. The code is checked
 * locally, with any error posted as a string resource. It is then sent as SHA-256 hashes of the
 * code and the user's email plus phone, each hashed with a caller-supplied key. A coroutine calls
 * the use case and routes the result to the success LiveData or to the base class's network and
 * generic error LiveData.
 */
package com.zalnelin.bluebird.ui.pages.addtripvoucherpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.request.AddTripVoucherRequest
import com.zalnelin.bluebird.domain.payment.AddTripVoucherUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.EncryptionUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule

import kotlinx.coroutines.launch

class AddTripVoucherPaymentViewModel(
    private val addTripVoucherUseCase: AddTripVoucherUseCase
) : BaseViewModel() {

    internal val tripVoucherValidationLiveData: MutableLiveData<Int?> = MutableLiveData()
    val addTripVoucherLiveData: PostLiveData<PaymentMethod> = PostLiveData()

    /**
     * Blank and shorter-than-five inputs post the same message. A valid code posts null so
     * observers can clear a shown error.
     */
    fun isValidateTripVoucher(password: String): Boolean {
        var errorMessage: Int? = null
        when {
            !NotBlankValidationRule().validate(password) -> {
                errorMessage = R.string.add_trip_voucher_voucher_code_min_characters_error
            }
            !MinCharacterValidationRule(minCharacter = 5).validate(password) -> {
                errorMessage = R.string.add_trip_voucher_voucher_code_min_characters_error
            }
        }

        tripVoucherValidationLiveData.postValue(errorMessage)
        return errorMessage == null
    }

    fun addTripVoucher(key: String, voucherCode: String) {
        // Voucher code and user profile are hashed with the given key before sending
        val voucherCodeHash = EncryptionUtils.sha256(key, voucherCode)
        // The email and phone are concatenated before hashing. With Kotlin's nullable plus, a
        // missing user or field contributes the text "null".
        val profileHash = EncryptionUtils.sha256(key, UserUtil.getUser()?.email + UserUtil.getUser()?.phone)

        viewModelScope.launch {
            showLoadingWidget()
            val response = addTripVoucherUseCase(AddTripVoucherRequest(
                htv = voucherCodeHash,
                hprofile = profileHash
            ))

            when (response) {
                is NetworkResponse.Success -> {
                    // The unchecked cast throws if the body's data is not a PaymentMethod.
                    val data = response.body.data as PaymentMethod
                    hideLoadingWidget()
                    addTripVoucherLiveData.post(data)
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Error branches rely on this call to hide the loader. On success it follows the
            // earlier hide.
            hideLoadingWidget()
        }
    }
}
