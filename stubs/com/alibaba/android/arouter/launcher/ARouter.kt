/*
 * Stand-in for ARouter (com.alibaba:arouter-api): served, but the real one finds its routes only in
 * the app's dex files or through its Gradle plugin, neither of which exists here. This one reads the
 * @Route annotations of the app's classes on the class path when it is initialised.
 */
package com.alibaba.android.arouter.launcher

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File
import java.net.JarURLConnection

class ARouter private constructor() {

    fun build(path: String): Postcard = Postcard(path)

    /**
     * No class of the app has an injected field, so there is nothing to fill.
     */
    fun inject(thiz: Any?) {}

    /**
     * A path of the app: navigation() starts its activity from the application, or hands back the
     * one instance of its provider; an unknown path gives null.
     */
    class Postcard(val path: String) {
        fun navigation(): Any? {
            val target = routes[path] ?: return null
            if (IProvider::class.java.isAssignableFrom(target)) {
                return providers.getOrPut(path) {
                    (target.getDeclaredConstructor().newInstance() as IProvider).also { it.init(application) }
                }
            }
            application.startActivity(Intent(application, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return null
        }
    }

    companion object {
        private val router = ARouter()
        private lateinit var application: Application
        private val routes = HashMap<String, Class<*>>()
        private val providers = HashMap<String, IProvider>()

        /**
         * Works before init here; ARouter throws until init has run.
         */
        @JvmStatic
        fun getInstance(): ARouter = router

        @JvmStatic
        fun init(application: Application?) {
            this.application = application ?: return
            routes.clear()
            providers.clear()
            val loader = ARouter::class.java.classLoader!!
            for (root in setOf("com/calvafen", application.packageName.replace('.', '/'))) {
                for (url in loader.getResources(root)) {
                    val names = when (url.protocol) {
                        "file" -> File(url.toURI()).let { dir ->
                            dir.walk().filter { it.isFile }.map { root + "/" + it.relativeTo(dir).invariantSeparatorsPath }
                        }
                        "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                            .map { it.name }.filter { it.startsWith("$root/") }
                        else -> emptySequence()
                    }
                    names.filter { it.endsWith(".class") && '$' !in it }.forEach { register(loader, it) }
                }
            }
        }

        private fun register(loader: ClassLoader, file: String) {
            val type = Class.forName(file.removeSuffix(".class").replace('/', '.'), false, loader)
            type.getAnnotation(Route::class.java)?.let { routes[it.path] = type }
        }
    }
}
