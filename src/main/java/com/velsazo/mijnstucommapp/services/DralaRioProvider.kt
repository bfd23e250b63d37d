/*
 * Returns a new DralaRioRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.DralaRioRepository

object DralaRioProvider : () -> DralaRioRepository {
    override fun invoke() = DralaRioRepository()
}
