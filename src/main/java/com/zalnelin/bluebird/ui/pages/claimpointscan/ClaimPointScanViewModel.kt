/*
 * Sends a scanned code together with the user's phone number, email and full name through the scan
 * use case on viewModelScope, with the loading widget shown around the call. Every NetworkResponse
 * outcome ends up as a single value on streetHailingScanLiveData. A success posts the body's data.
 * Each failure posts a StreetHailingScanResponse whose first two fields are null and whose third
 * carries an integer code.
 */
package com.zalnelin.bluebird.ui.pages.claimpointscan

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingScanResponse
import com.zalnelin.bluebird.domain.streethailing.ScanStreetHailingUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class ClaimPointScanViewModel(
    private val scanStreetHailingUseCase: ScanStreetHailingUseCase
) : BaseViewModel() {

    val streetHailingScanLiveData = PostLiveData<StreetHailingScanResponse?>()
    val streetHailingFailScanLiveData = PostLiveData<Boolean>()

    fun sendingScanQR(
        textQrCode: String,
        phoneNumber: String,
        email: String,
        fullName: String
    ) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = scanStreetHailingUseCase(
                textQrCode,
                phoneNumber,
                email,
                fullName
            )) {
                is NetworkResponse.Success -> streetHailingScanLiveData.value =
                    response.body.data

                is NetworkResponse.ServerError -> {
                    (response.body as? GenericErrorResponse).let {
                        // The code is 400 when the error body cannot be read as a
                        // GenericErrorResponse. Otherwise its errorCode string is parsed and
                        // passed through orZero, so a body with errorCode "1203" posts 1203.
                        streetHailingScanLiveData.value =
                            StreetHailingScanResponse(
                                null,
                                null,
                                if (it == null) 400 else it.errorCode?.toIntOrNull().orZero()
                            )
                    }
                }

                is NetworkResponse.NetworkError -> {
                    response.error.let {
                        // A failure without a server body is posted as code 400.
                        streetHailingScanLiveData.value = StreetHailingScanResponse(
                            null,
                            null,
                            400
                        )
                    }
                }

                is NetworkResponse.UnknownError -> {
                    // An unknown error is treated like a network error and posts the same 400
                    // code.
                    response.error.let {
                        streetHailingScanLiveData.value = StreetHailingScanResponse(
                            null,
                            null,
                            400
                        )
                    }
                }
            }
            // Reached after the branch has posted its value, so observers see the result before
            // the loading widget is hidden.
            hideLoadingWidget()
        }
    }
}
