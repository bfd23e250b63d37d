/*
 * Returns a new PushTokenRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.PushTokenRepository

object PushTokenStoreProvider : () -> PushTokenRepository {
    override fun invoke() = PushTokenRepository()
}
