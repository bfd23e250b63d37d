/*
 * Returns a new NewsRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.NewsRepository

object NewsProvider : () -> NewsRepository {
    override fun invoke() = NewsRepository()
}
