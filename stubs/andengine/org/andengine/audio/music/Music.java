// Stand-in for AndEngine's Music (no audio output): playing, looping and seeking have nothing to act on; nothing releases it here.
package org.andengine.audio.music;

public class Music {
	/**
	 * In this stub, play() is empty, unlike AndEngine's Music, which plays through a MediaPlayer.
	 */
	public void play() { }
	public void pause() { }
	public void resume() { }
	public void seekTo(int pMilliseconds) { }
	public void setLooping(boolean pLooping) { }
	public boolean isReleased() { return false; }
}
