/*
 * Stand-in for ARouter's Postcard: a path and its extras, started as an activity by navigation().
 */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** Starts the activity registered for the path; an unknown path starts nothing. */
    public Object navigation() {
        Context context = ARouter.getInstance().context();
        Class<?> target = ARouter.getInstance().find(path);
        if (target == null) return null;
        context.startActivity(new Intent(context, target).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return null;
    }
}
