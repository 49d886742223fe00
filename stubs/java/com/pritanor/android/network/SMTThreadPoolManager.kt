// Stand-in (with Smartech.kt) for the Smartech SDK's background pool, which is not served.
package com.pritanor.android.network

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SMTThreadPoolManager {
    private val pool: ExecutorService = Executors.newFixedThreadPool(2) { r ->
        Thread(r, "smt-pool").apply { isDaemon = true }
    }

    @JvmStatic
    fun getInstance(): ExecutorService = pool
}
