// Stand-in for AndEngine's Sound (no audio output): counts how often it was played; nothing releases it here.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	/** How many times play() was called: tests tell from this that the sound was played. */
	public int getPlayCount() { return mPlayCount; }
	public void play() { mPlayCount++; }
	public void pause() { }
	public void setLoopCount(int pLoopCount) { }
	public boolean isReleased() { return false; }
}
