/*
 * Runs app-wide setup once when the process starts: passes this application and
 * AppInitializer.INSTANCE to o.j, then constructs an AppOpenManager with this application.
 */
package com.galvador.decibelmeter;

import android.app.Application;

import com.galvador.decibelmeter.utils.AppOpenManager;

import app.main.AppInitializer;

import d.c.b.a.a.o;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        o.j(MyApplication.this, AppInitializer.INSTANCE);
        new AppOpenManager(MyApplication.this);
    }
}
