package org.telmefen.feizhugongmen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$PACKAGE.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        val requested = app.packageManager.getPackageInfo(PACKAGE, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*requested!!)
        return app
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The activity the app asked to start last, built and shown as the system would. */
    fun <T : Activity> next(app: Application, type: Class<T>): ActivityController<T> {
        var intent: Intent? = shadowOf(app).nextStartedActivity
        while (intent != null && intent.component?.className != type.name) intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(type, intent!!).setup()
    }
}
