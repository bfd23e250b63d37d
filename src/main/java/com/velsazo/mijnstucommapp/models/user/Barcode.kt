/*
 * Pairs a barcode type with its value; both may be null, and the class supports Java
 * serialization.
 */
package com.velsazo.mijnstucommapp.models.user

import java.io.Serializable

data class Barcode(val type: String?, val value: String?): Serializable
