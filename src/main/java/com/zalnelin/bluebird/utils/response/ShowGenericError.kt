package com.zalnelin.bluebird.utils.response

import androidx.lifecycle.MutableLiveData

/**
 * Puts the general error (from GenericErrorResponse's factory) into the page's error stream.
 */
fun showGenericError(factory: GenericErrorResponse.Companion, errorLiveData: MutableLiveData<GenericErrorResponse?>) {
    errorLiveData.value = factory.generalError()
}
