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
 * manifest and the activities it opens; prints the last one's name and visible view tree and
 * saves a picture of the screen to target/launch.png.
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
            val root = AppStart.topView(activity)
            print(AppStart.tree(root))
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val out = File(System.getProperty("launch.png", "target/launch.png"))
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${out.absolutePath} (${root.width}x${root.height})")
        } finally {
            backend.stop()
        }
    }
}
