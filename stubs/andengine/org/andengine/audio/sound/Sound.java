// Stand-in for AndEngine's Sound (no audio output): keeps its state and counts how often it was played.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;
	private int mLoopCount;
	private float mVolume = 1;
	private boolean mPlaying;
	private boolean mReleased;
	private int mPlayCount;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mSoundManager = pSoundManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	/** How many times play() was called: tests tell from this that the sound was played. */
	public int getPlayCount() {
		return this.mPlayCount;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		if(!this.mReleased) {
			this.mPlayCount++;
			this.mPlaying = true;
		}
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = !this.mReleased;
	}

	public int getLoopCount() {
		return this.mLoopCount;
	}

	public void setLoopCount(final int pLoopCount) {
		this.mLoopCount = pLoopCount;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	/** The volume as it would sound: its own times the manager's master volume. */
	public float getActualVolume() {
		return this.mVolume * this.mSoundManager.getMasterVolume();
	}

	public boolean isReleased() {
		return this.mReleased;
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}
}
