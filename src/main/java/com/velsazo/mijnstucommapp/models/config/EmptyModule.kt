/*
 * Null-object ConfigModule: isEmpty is true and every getter returns an empty value, except
 * visibility.
 */
package com.velsazo.mijnstucommapp.models.config

class EmptyModule : ConfigModule {
  override fun attributes(): Map<String, Any> = HashMap()
  override fun contentDescription(): String = ""
  override fun isEmpty() = true
  override fun modules(): List<EmptyModule> = emptyList()
  override fun name(): String = ""
  /**
   * Unlike Module's default empty list, this list holds one fixed entry.
   */
  override fun visibility(): List<String> = listOf("non-existent-visibility")
}
