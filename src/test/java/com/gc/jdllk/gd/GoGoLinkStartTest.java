/*
 * Checks that launching the package through its launcher intent creates GoGoLink under
 * GoGoLinkApplication, registers it as the static context, fills the content view with the GL
 * surface, and keeps its window attached across a pause and resume; launch() is shared with
 * PaymentTest.
 */
package com.gc.jdllk.gd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game starts as Android's launcher starts it, from the manifest's MAIN/LAUNCHER entry. */
@RunWith(RobolectricTestRunner.class)
public class GoGoLinkStartTest {

	/** Starts the manifest's launcher activity, as the launcher does. */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// The package manager resolves the manifest's MAIN/LAUNCHER activity; the intent carries
		// its component, whose class name is loaded next.
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume and makes the activity visible, so the content
		// view exists when the test inspects it.
		return Robolectric.buildActivity(launcher, main).setup();
	}

	@Test
	public void startsTheGame() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		Activity activity = controller.get();

		assertEquals(GoGoLink.class, activity.getClass());
		assertTrue(activity.getApplication() instanceof GoGoLinkApplication);
		assertSame(activity, GoGoLink.getContext());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

		controller.pause().resume();
		assertTrue(controller.get().getWindow().getDecorView().isAttachedToWindow());
	}
}
