/*
 * Application subclass that adds nothing to the default startup.
 */
package com.gc.jdllk.gd;

import android.app.Application;

public class GoGoLinkApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();

	}

}
