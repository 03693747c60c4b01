/*
 * Stand-in for the cocos2d-x engine's Java library, which can't be had here: a plain Activity that shows the view
 * that onCreateView() returns. The engine itself (its native code, renderer and game loop) is not rebuilt.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
