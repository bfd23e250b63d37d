/*
 * Launches the app under Robolectric with native graphics while the backend from BackendStandIn
 * runs. It prints the activity it ends on, that activity's view tree and any dialog over it, and
 * writes a PNG of the window with the dialog drawn on top. The finally block stops the backend
 * even when the launch throws.
 */
package com.velsazo.mijncheapp

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import java.io.File

/**
 * Starts the app in its host: the stand-in backend, then the launcher activity from the merged
 * manifest and the activities it opens; prints the last one's name and visible view tree (and a
 * dialog shown over it) and saves a picture of the screen to target/launch.png.
 * Not matched by surefire's default includes; run it with: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        val backend = BackendStandIn().start()
        try {
            val activity = AppStart.launch()
            println("activity: ${activity.javaClass.name}")
            val root = activity.window.decorView
            print(AppStart.tree(root))
            val dialog = AppStart.overlay(activity)?.dialog?.window?.decorView
            dialog?.let { print("dialog over it:\n" + AppStart.tree(it)) }
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            root.draw(canvas)
            dialog?.let {
                // The dialog's decor view is drawn at the centre of the screen picture. For
                // example, a 360x640 root and a 300x200 dialog shift it by 30 and 220 px.
                canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
                it.draw(canvas)
            }
            // The launch.png system property chooses another output path.
            val out = File(System.getProperty("launch.png", "target/launch.png"))
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${out.absolutePath} (${root.width}x${root.height})")
        } finally {
            backend.stop()
        }
    }
}
