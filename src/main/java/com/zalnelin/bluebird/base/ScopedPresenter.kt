package com.zalnelin.bluebird.base

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A presenter whose gateway calls run on the main thread's scope; destroy() cancels the calls
 * still running, so no answer reaches a screen that has gone.
 */
abstract class ScopedPresenter : BasePresenter() {
    protected val scope: CoroutineScope = MainScope()

    /**
     * Runs one gateway call and hands the screen its body, or the error text (the server's
     * message, else the failure's).
     */
    protected fun <T> call(
        request: suspend () -> NetworkResponse<T, GenericErrorResponse>,
        onError: (String) -> Unit,
        onSuccess: (T) -> Unit,
    ): Job = scope.launch {
        when (val response = request()) {
            is NetworkResponse.Success -> onSuccess(response.body)
            is NetworkResponse.ServerError -> onError(response.body?.message.orEmpty())
            is NetworkResponse.NetworkError -> onError(response.error.message.orEmpty())
            is NetworkResponse.UnknownError -> onError(response.error.message.orEmpty())
        }
    }

    override fun destroy() {
        scope.cancel()
        super.destroy()
    }
}
