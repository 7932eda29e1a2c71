/*
 * Stand-in for ARouter (com.alibaba:arouter-api), which finds its routes by scanning dex files
 * and so cannot start in the host. Marks an activity with the path it is reached by.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-retained so init can read it by reflection, unlike ARouter's own Route, which is
 * class-retained.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
