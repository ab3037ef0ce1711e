// Stand-in for AndEngine's SoundManager (no audio output): the master volume has nothing to act on.
package org.andengine.audio.sound;

public class SoundManager {
	public void setMasterVolume(float pMasterVolume) { }
}
