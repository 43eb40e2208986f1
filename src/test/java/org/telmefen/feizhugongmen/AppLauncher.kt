package org.telmefen.feizhugongmen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (not a test: surefire does not pick it): starts the app from its launcher entry
 * in Robolectric and does what the host and a first-time user do: start each screen the app asks
 * for, accept the privacy dialog, wait. It prints each screen it reaches and saves a picture of the
 * game's home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val app = AppHost.start()
        var intent = app.packageManager.getLaunchIntentForPackage(AppHost.PACKAGE)
        var screen: Activity? = null
        // Up to 40 rounds of 500 ms of looper time; without the home screen by then, the picture
        // is of the last screen reached.
        for (step in 0 until 40) {
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(type, intent).setup().get()
                println("Screen: ${type.name}")
                // Stops before any later intent is taken, so the picture is of the game's home.
                if (type.name == "com.calvafen.game.ui.activity.HomeActivity") break
            }
            val dialog = ShadowDialog.getLatestDialog()
            val popup = dialog?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            // Only a showing confirm popup is accepted; other dialogs are left open.
            if (dialog != null && dialog.isShowing && popup is ConfirmPopupView) {
                println("Dialog: ${popup.titleTextView.text} -> ${popup.confirmTextView.text}")
                popup.confirmTextView.performClick()
            }
            // Moves looper time on so that delayed steps can run.
            AppHost.idle(500)
            intent = shadowOf(app).nextStartedActivity
        }
        // screen is null when no activity was ever started, and !! then fails.
        val root = screen!!.window.decorView
        // createBitmap throws on a zero size, so the screen must have been laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("app.screenshot", "target/screenshots/game_home.png")).absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $out (${bitmap.width}x${bitmap.height})")
    }
}

/** mvn -q test-compile exec:java@run-app */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // JUnitCore runs the class under the Robolectric runner, which sets up the Android sandbox
        // that a plain main lacks.
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.testHeader + ": " + it.trace) }
        println("RunApp: " + if (result.wasSuccessful()) "OK" else "FAILED")
        // Robolectric leaves a non-daemon main thread behind
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
