// Stand-in for AndEngine's EngineOptions (no renderer): the camera the game asks for; fullscreen, orientation, resolution policy and wake lock are not acted on (the manifest sets the orientation and the engine stretches the camera over the view).
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }

	public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) { return this; }
}
