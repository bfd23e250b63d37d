/*
 * Builds the app's navigation entries from the "menu" config module. The configured child modules
 * form one ordered list, with a survey entry appended when feedback is visible and no survey
 * module is configured. That list is split by position: the first four modules go to the bottom
 * bar, followed by a fixed More entry, and the rest go to the More menu. Each module is mapped to
 * a NavigationItem whose title, icon, nav id and badge come from config, resources and
 * NavDestinations. The lists are rebuilt on every property read, so survey state is re-checked on
 * each access.
 */
package com.velsazo.mijnstucommapp.config

import android.util.Log
import app.resources2.StringIds
import app.util.GeneralUtils
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.config.ConfigModule
import com.velsazo.mijnstucommapp.models.config.EmptyModule
import com.velsazo.mijnstucommapp.models.config.Module
import com.velsazo.mijnstucommapp.models.config.getRootPageId
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem
import keys.ConfigKeys
import navigation.NavDestinations
import app.survey.SurveyRepository
import kotlin.math.min

/**
 * Provides the menu configuration needed by the bottom navigation and the More menu
 */
class ConfigProviderMenuItems : BaseConfigProvider() {
    private val configProviderLecturerInfo: ConfigProviderLecturerInfo = ConfigProviderLecturerInfo()
    private val moreMenuModule: Module = Module("more_menu")
    /**
     * The content description is fixed when the provider is created, using the open survey count
     * at that moment; the badge count, by contrast, is read again each time the items are built.
     */
    private val surveyMenuModule: Module = Module("survey", getContentDescriptionForSurveyModule(
        SurveyRepository.getOpenSurveys().size))

    // The first visible modules fill the bottom bar, the last slot is reserved for the More menu
    val bottomNavigationItems: List<NavigationItem>
        get() {
            // Example: with 7 visible modules, indices 0 to 3 are pinned and the More entry makes
            // 5 items; with 2 visible modules, both are pinned and More is added. The More entry
            // is added even when the More menu would be empty.
            val visibleMenuModules = visibleMenuModulesFromConfig
            val pinnedModules: MutableList<ConfigModule> = mutableListOf()
            val numberToFill = min(MAX_BOTTOM_BAR_ITEMS - 1, visibleMenuModules.size)
            for (i in 0 until numberToFill) {
                pinnedModules.add(visibleMenuModules[i])
            }
            pinnedModules.add(moreMenuModule)
            return getNavigationItemsFromModules(pinnedModules)
        }

    fun getIconFromModuleName(moduleName: String): Int {
        // The More entry is never among the configured modules, so its icon has to be resolved
        // here, before the lookup.
        if (moduleName.equals("more_menu", ignoreCase = true)) {
            return R.drawable.ic_more_menu
        }
        val module = visibleMenuModulesFromConfig.firstOrNull {
            it.name().equals(moduleName, ignoreCase = true)
        } ?: EmptyModule()
        return if (!module.isEmpty()) {
            NavDestinations.forModule(module.name()).iconRes
        } else {
            0
        }
    }

    val moreMenuItems: List<NavigationItem>
        get() {
            val visibleMenuItems = visibleMenuModulesFromConfig
            // Starts where the bottom bar stops; with 4 or fewer visible modules the range is
            // empty and an empty list is returned.
            val startIndex = MAX_BOTTOM_BAR_ITEMS - 1
            val modulesForMoreMenu: MutableList<ConfigModule> = ArrayList()
            for (i in startIndex until visibleMenuItems.size) {
                modulesForMoreMenu.add(visibleMenuItems[i])
            }
            return getNavigationItemsFromModules(modulesForMoreMenu)
        }

    fun getTitleFromModule(module: ConfigModule): String {
        if (module.name().equals("customer_dynamic_content", ignoreCase = true) ||
            module.name().equals("faq", ignoreCase = true)
        ) {
            // These two modules can carry a custom title; an empty custom title falls through to
            // the menu_<name> string resource.
            val customTitle = getStringWithVisibilityCheck(ConfigKeys.titleKey(), module)
            if (customTitle.isNotEmpty()) {
                return customTitle
            }
        } else if (module.name().equals("Staffmembers", ignoreCase = true)) {
            return configProviderLecturerInfo.lecturerTitle
        }
        return ResourcesUtils.getStringOrEmpty(GeneralUtils.getResourceId(
            "menu_" + module.name(),
            StringIds::class.java
        ))
    }

    val visibleMenuModulesFromConfig: List<ConfigModule>
        get() {
            val visibleMenuModules: MutableList<ConfigModule> = module.modules().toMutableList()
            // The survey entry is appended last, so when more than four modules are configured it
            // ends up in the More menu.
            if (shouldAddSurveyMenuItem(visibleMenuModules)) {
                visibleMenuModules.add(surveyMenuModule)
            }
            return visibleMenuModules
        }

    fun isNavDestinationInMoreMenu(navId: Int): Boolean {
        // Returns true for any navId missing from the bottom bar, including ids that belong to no
        // menu item at all.
        for (item in bottomNavigationItems) {
            if (item.navId == navId) {
                return false
            }
        }
        return true
    }

    fun menuItemIsVisible(className: String): Boolean {
        val visibleMenuItems = visibleMenuModulesFromConfig
        for (module in visibleMenuItems) {
            if (module.name().equals(className, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun shouldUseTrueColorLogo(): Boolean {
        return getBooleanWithVisibilityCheck("use_true_logo_color")
    }

    private fun getNavigationItemsFromModules(modules: List<ConfigModule>): List<NavigationItem> {
        val items: MutableList<NavigationItem> = ArrayList()
        for ((index, module) in modules.withIndex()) {
            items.add(NavigationItem().apply {
                // Ids are positions within the list passed in, so bottom bar items and More menu
                // items both start at 0.
                id = index
                title = getTitleFromModule(module)
                navId = getNavIdFromModule(module)
                moduleKey = module.name()
                icon = getIconFromModuleName(module.name())
                badgeCount = getCountForModule(module)
                // Falls back to the title computed just above, which is why title must be assigned
                // first.
                contentDescription =
                    if (module.contentDescription().isNotEmpty())
                        module.contentDescription()
                    else title
                if (moduleKey == "menu_education") Log.e("ConfigProvMenuItems", "module=$module")
                rootPageId = if (module is Module) module.getRootPageId() else null
            })
        }
        return items
    }

    private fun getNavIdFromModule(module: ConfigModule): Int = NavDestinations.forModule(module.name()).navId

    override fun moduleName(): String = "menu"

    private fun getCountForModule(module: ConfigModule) =
        if (module.name().equals("survey", ignoreCase = true)) {
            SurveyRepository.getOpenSurveys().size
        } else 0

    private fun getContentDescriptionForSurveyModule(count: Int) = if (count > 1) {
        ResourcesUtils.getFormattedString(R.string.menu_survey_content_description_2, count.toString())
    } else {
        ResourcesUtils.getStringOrEmpty(R.string.menu_survey_content_description_1)
    }

    companion object {
        private const val MAX_BOTTOM_BAR_ITEMS = 5
        private fun shouldAddSurveyMenuItem(visibleMenuModules: List<ConfigModule>): Boolean =
            SurveyRepository().isVisibleForFeedback() &&
                visibleMenuModules.none { it.name().equals("survey", ignoreCase = true) }
    }
}
