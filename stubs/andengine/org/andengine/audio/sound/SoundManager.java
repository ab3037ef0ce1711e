// Stand-in for AndEngine's SoundManager (no audio output): keeps the master volume.
package org.andengine.audio.sound;

public class SoundManager {
	private float mMasterVolume = 1;

	public float getMasterVolume() { return mMasterVolume; }
	public void setMasterVolume(float pMasterVolume) { mMasterVolume = pMasterVolume; }
}
