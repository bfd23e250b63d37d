/*
 * Configuration module built from a name, a content description, visibility tags, free-form
 * attributes and nested child modules. Children are passed through BaseConfigProvider.isVisible on
 * every modules() call, so callers only ever see the visible ones.
 */
package com.velsazo.mijnstucommapp.models.config

import com.velsazo.mijnstucommapp.config.BaseConfigProvider

class Module(
  private val name: String = "",
  private val contentDescription: String = "",
  private val visibility: List<String> = emptyList(),

  private val attributes: Map<String, Any> = HashMap(),

  private val modules: List<Module> = emptyList()
) : ConfigModule {
  override fun attributes(): Map<String, Any> = attributes
  override fun contentDescription(): String = contentDescription
  override fun isEmpty() = false

  /**
   * The filter returns a new list each call and leaves the stored list unchanged.
   */
  override fun modules(): List<Module> {
    val modules = this.modules

    return modules.filter { BaseConfigProvider.isVisible(it) }
  }

  override fun name(): String = name
  override fun visibility(): List<String> = visibility
}
