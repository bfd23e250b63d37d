/*
 * Finds a continuation's module name by reflectively calling Class.getModule, Module.getDescriptor
 * and ModuleDescriptor.name. The three methods are looked up once and cached in cachedModuleInfo.
 * If any lookup throws, the fallback is cached instead and every later call returns null at once.
 * A class in an unnamed module has a null descriptor, which also yields null.
 */
package coroutines.internal

import java.lang.reflect.Method

/**
 * Determines the module name of a continuation's class via reflection,
 * caching the looked-up methods.
 */
internal object ModuleNameResolver {
    private val fallback =
        ModuleInfo(
            moduleMethod = null,
            descriptorMethod = null,
            nameMethod = null
        )

    private var cachedModuleInfo: ModuleInfo? = null

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val info = cachedModuleInfo ?: buildModuleInfo(continuation)
        if (info === fallback) return null // what if it is badly concurrent -- we'll waste time in reflection

        // Each step is skipped through the safe calls once an earlier step yields null.
        val module = info.moduleMethod?.invoke(continuation.javaClass)
        val descriptor = module?.let { info.descriptorMethod?.invoke(module) }
        return descriptor?.let { info.nameMethod?.invoke(descriptor) } as? String
    }

    private fun buildModuleInfo(continuation: BaseContinuationImpl): ModuleInfo = try {
        val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
        val moduleClass = continuation.javaClass.classLoader.loadClass("java.lang.Module")
        val getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor")
        val descriptorClass =
            continuation.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
        val getNameMethod = descriptorClass.getDeclaredMethod("name")
        ModuleInfo(getModuleMethod, getDescriptorMethod, getNameMethod)
            .also { cachedModuleInfo = it }
    } catch (e: Exception) {
        // Caching the fallback keeps failed lookups from being retried on each call.
        fallback.also { cachedModuleInfo = it }
    }

    private class ModuleInfo(
        val moduleMethod: Method?,
        val descriptorMethod: Method?,
        val nameMethod: Method?
    )
}
