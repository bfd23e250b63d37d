/*
 * Holds the parsed configuration as a map from key to top-level Module.
 */
package com.velsazo.mijnstucommapp.models.config

class Config(
  val modules: Map<String, Module>
)
