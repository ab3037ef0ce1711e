// Stand-in for AndEngine's MusicManager (no audio output): the master volume has nothing to act on.
package org.andengine.audio.music;

public class MusicManager {
	public void setMasterVolume(float pMasterVolume) { }
}
