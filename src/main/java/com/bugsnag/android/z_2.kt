/*
 * Sends each logging call to Android's Log under one fixed tag. The seven overrides map onto the
 * info, error, debug and warning levels, and some also pass a throwable.
 */
package com.bugsnag.android

import android.util.Log

object z_2 : k1_2 {
    private val TAG: String = "Bugsnag"

    override fun a(msg: String) {
        Log.i(TAG, msg)
    }

    override fun b(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * Unlike f, this logs its throwable at debug level.
     */
    override fun c(msg: String, throwable: Throwable) {
        Log.d(TAG, msg, throwable)
    }

    override fun d(msg: String, throwable: Throwable) {
        Log.w(TAG, msg, throwable)
    }

    override fun e(msg: String) {
        Log.d(TAG, msg)
    }

    override fun f(msg: String, throwable: Throwable) {
        Log.e(TAG, msg, throwable)
    }

    override fun g(msg: String) {
        Log.w(TAG, msg)
    }
}
