package com.velsazo.mijnstucommapp.controller.screens.login

/**
 * Each value keeps a display label, with Dutch labels for acceptance and production.
 */
internal enum class Environment(private val label: String) {
  TEST("test"),
  ACCEPTANCE("acceptatie"),
  PRODUCTION("productie");

  companion object {
    /**
     * Get a list with all possible enum titles
     *
     * @return All possible titles for enum values
     */
    @JvmStatic
    val labels: List<String>
      get() {
        // Labels are returned in declaration order: test, acceptatie, productie.
        val labels = mutableListOf<String>()

        for (value in values()) {
          labels.add(value.label)
        }

        return labels
      }
  }
}
