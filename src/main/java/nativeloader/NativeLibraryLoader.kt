/*
 * Loads a native library by file path when it sits in the app's native library folder, and
 * otherwise by name from the system search path. A link failure is logged rather than thrown;
 * other errors still propagate.
 */
package nativeloader

import android.content.Context
import android.util.Log
import java.io.File

/** Loads a native library from the app's library folder, else from the system path. */
object NativeLibraryLoader {

    @JvmStatic
    fun loadLibrary(context: Context, library: String) {
        // mapLibraryName turns a name such as foo into libfoo.so on Android.
        val file = File(context.applicationInfo.nativeLibraryDir ?: "", System.mapLibraryName(library))
        try {
            if (file.exists()) System.load(file.absolutePath) else System.loadLibrary(library)
        } catch (e: UnsatisfiedLinkError) {
            // A host without the library starts without the native crash plugins.
            Log.w("NativeLibraryLoader", "$library not loaded", e)
        }
    }
}
