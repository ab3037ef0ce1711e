// Stand-in for AndEngine's Sound (no audio output): keeps its state and counts how often it was played.
package org.andengine.audio.sound;

public class Sound {
	private int mLoopCount;
	private float mVolume = 1;
	private boolean mPlaying;
	private boolean mReleased;
	private int mPlayCount;

	/** How many times play() was called: tests tell from this that the sound was played. */
	public int getPlayCount() { return mPlayCount; }
	public boolean isPlaying() { return mPlaying; }

	public void play() {
		if(!mReleased) {
			mPlayCount++;
			mPlaying = true;
		}
	}

	public void stop() { mPlaying = false; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = !mReleased; }
	public int getLoopCount() { return mLoopCount; }
	public void setLoopCount(int pLoopCount) { mLoopCount = pLoopCount; }
	public void setVolume(float pVolume) { mVolume = pVolume; }
	public float getVolume() { return mVolume; }
	public boolean isReleased() { return mReleased; }

	public void release() {
		mPlaying = false;
		mReleased = true;
	}
}
