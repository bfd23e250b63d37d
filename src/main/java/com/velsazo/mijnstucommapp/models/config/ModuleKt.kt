/*
 * Extension for reading the root_page_id attribute of a Module.
 */
@file:JvmName("ModuleKt")

package com.velsazo.mijnstucommapp.models.config

/**
 * Returns null when the key is absent; a non-String value throws ClassCastException.
 */
fun Module.getRootPageId(): String? = attributes()["root_page_id"] as String?
