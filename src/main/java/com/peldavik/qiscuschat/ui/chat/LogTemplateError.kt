package com.peldavik.qiscuschat.ui.chat

import android.util.Log

internal object LogTemplateError : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // The stack trace goes to standard error; the logged text is the throwable's message, with
        // its stack trace.
        throwable?.printStackTrace()
        Log.e("error", throwable?.message.toString(), throwable)
    }

}
