// Stand-in for AndEngine's MusicManager (no audio output): keeps the master volume.
package org.andengine.audio.music;

public class MusicManager {
	private float mMasterVolume = 1;

	public float getMasterVolume() { return mMasterVolume; }
	public void setMasterVolume(float pMasterVolume) { mMasterVolume = pMasterVolume; }
}
