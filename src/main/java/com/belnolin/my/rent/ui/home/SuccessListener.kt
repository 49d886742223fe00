/*
 * Adapts a Kotlin lambda to the Play services OnSuccessListener interface.
 */
package com.belnolin.my.rent.ui.home

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener<T>(private val function: (T) -> Unit) : OnSuccessListener<T> {

    override fun onSuccess(result: T) {
        function(result)
    }
}
