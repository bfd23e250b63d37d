/*
 * Shared contract for configuration modules, implemented both by real Module entries and by
 * EmptyModule, which reports isEmpty as true.
 */
package com.velsazo.mijnstucommapp.models.config

interface ConfigModule {
  fun attributes(): Map<String, Any>
  fun contentDescription(): String
  fun isEmpty(): Boolean
  fun modules(): List<ConfigModule>
  fun name(): String
  fun visibility(): List<String>
}
