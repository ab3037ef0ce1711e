// Stand-in for AndEngine's Music (no audio output): keeps playing, looping and position state.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private int mPosition;

	public boolean isPlaying() { return mPlaying; }
	public void play() { mPlaying = !mReleased; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = !mReleased; }

	/** Position in milliseconds. */
	public int getPosition() { return mPosition; }
	public void seekTo(int pMilliseconds) { mPosition = pMilliseconds; }
	public boolean isLooping() { return mLooping; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
	public boolean isReleased() { return mReleased; }

	public void release() {
		mPlaying = false;
		mReleased = true;
	}
}
