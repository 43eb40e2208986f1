package org.telmefen.feizhugongmen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.calvafen.base.R
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.utils.AppConfigInfoUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's part, as a device does it: start the manifest's content providers (androidx.startup
 * runs the modules' initializers), grant what the app asks for, run the main looper.
 */
object AppHost {
    const val PACKAGE = "org.telmefen.feizhugongmen"

    fun start(): Application {
        // androidx.startup keeps one AppInitializer per process; each test is a new process
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The authority is the one androidx.startup declares for its provider: the package name
        // plus ".androidx-startup".
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$PACKAGE.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        // Only what the manifest requests is granted; requestedPermissions is null when it
        // requests nothing, and !! then fails.
        val requested = app.packageManager.getPackageInfo(PACKAGE, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*requested!!)
        return app
    }

    /** The popup view of the dialog shown last. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> popup(): T =
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as T

    /** The ad ids as the splash screen stores them. */
    fun storeAdConfig(app: Application) {
        // Positional: app, splash, banner, interstitial, then reward video id.
        AppConfigInfoUtils.getInstance()!!.setAppConfigInfo(
            AppConfigInfo(
                app.getString(R.string.ad_app_id), app.getString(R.string.ad_splash_id), app.getString(R.string.ad_banner_id),
                app.getString(R.string.ad_interstitial_id), app.getString(R.string.ad_reward_video_id)
            )
        )
    }

    fun idle(millis: Long = 0) {
        // idleFor(0) runs only tasks already due; a delay also moves the looper clock on, so posts
        // due within it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The activity the app asked to start last, built and shown as the system would. */
    fun <T : Activity> next(app: Application, type: Class<T>): ActivityController<T> {
        var intent: Intent? = shadowOf(app).nextStartedActivity
        // Skips and drops activities started before the wanted one; if none matches, intent ends
        // null and !! fails.
        while (intent != null && intent.component?.className != type.name) intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(type, intent!!).setup()
    }
}

/** Runs the main looper until the condition holds, waiting for other threads (network, SDKs). */
fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
    // Wall-clock time, not looper time, because background threads need real time to finish.
    val end = System.nanoTime() + seconds * 1_000_000_000
    while (System.nanoTime() < end) {
        AppHost.idle()
        if (condition()) return
        // Lets other threads make progress between looper runs.
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached in $seconds s")
}

/** The game's server, stood in for by MockWebServer on this machine through the base-URL setting. */
object TestServer {
    val server: okhttp3.mockwebserver.MockWebServer by lazy {
        okhttp3.mockwebserver.MockWebServer().also {
            it.start()
            // Set only once, when the server first starts.
            System.setProperty("app.base.url", it.url("/").toString())
        }
    }

    fun enqueue(json: String) = server.enqueue(okhttp3.mockwebserver.MockResponse().setBody(json))
}
