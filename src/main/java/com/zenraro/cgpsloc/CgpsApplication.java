/*
 * Initializes the preference helper once at process start, before any activity can use it.
 */
package com.zenraro.cgpsloc;

import android.app.Application;

import com.zenraro.cgpsloc.commons.PrefHelper;

public class CgpsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefHelper.init(this);
    }
}
