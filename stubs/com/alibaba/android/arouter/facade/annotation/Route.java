/*
 * Stand-in for ARouter's @Route (com.alibaba:arouter-api, served but unable to run here: it finds
 * its routes only in the app's dex files or through its Gradle plugin). Kept at run time, so the
 * stand-in router reads the paths from the classes themselves.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /**
     * ARouter's also has group, name, priority.
     */
    String path();
}
