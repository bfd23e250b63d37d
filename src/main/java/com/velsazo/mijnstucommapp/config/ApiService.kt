/*
 * Lists two API service values, TERRA and EXPLORER.
 */
package com.velsazo.mijnstucommapp.config

enum class ApiService {
    TERRA,
    EXPLORER
}
