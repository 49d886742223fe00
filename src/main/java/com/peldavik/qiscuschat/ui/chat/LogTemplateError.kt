package com.peldavik.qiscuschat.ui.chat

import android.util.Log

internal object LogTemplateError : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // The stack trace goes to standard error; the logged text is printStackTrace's result, not
        // the throwable.
        val printed = throwable?.printStackTrace()
        Log.e("error", printed.toString())
    }

}
