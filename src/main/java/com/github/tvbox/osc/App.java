/*
 * Application subclass that, once the platform's own onCreate has run, passes itself to
 * CommonUtils.initApplication.
 */
package com.github.tvbox.osc;

import android.app.Application;

import com.lorretec.CommonUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonUtils.initApplication(this);
    }
}
