package com.velsazo.mijnstucommapp.models.navigation

import java.io.Serializable

/**
 * Model that represents a navigation item.
 *
 * @param icon The icon to show in the view
 * @param title The title to show in the view
 * @param contentDescription The content description used by TalkBack for accessibility
 * @param id Used to identify an item
 */
data class NavigationItem(
    var icon: Int = 0,
    var title: String = "",
    var contentDescription: String = title,
    var badgeCount: Int = 0,
    var id: Int = 0,
    var navId: Int = 0,
    var moduleKey: String? = null,
    var rootPageId: String? = null,
) : Serializable

/**
 * Returns true if the menu item is DynamicContent and false if not.
 */
val NavigationItem.isDynamicContent: Boolean
    get() = this.moduleKey != null && this.moduleKey?.equals("customer_dynamic_content") == true
