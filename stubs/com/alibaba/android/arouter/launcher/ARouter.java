/*
 * Stand-in for ARouter (com.alibaba:arouter-api). The real one finds its routes by scanning dex
 * files, which the host has none of; this one reads the @Route paths of the activities that the
 * manifest declares.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private final Map<String, Class<?>> routes = new HashMap<>();
    private Context context;

    public static void init(Application application) {
        INSTANCE.context = application;
        INSTANCE.routes.clear();
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                Class<?> type = Class.forName(info.name);
                Route route = type.getAnnotation(Route.class);
                if (route != null) INSTANCE.routes.put(route.path(), type);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the instance even before init, when context() is still null; ARouter's own
     * getInstance throws InitException until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Context context() {
        return context;
    }

    public Class<?> find(String path) {
        return routes.get(path);
    }
}
