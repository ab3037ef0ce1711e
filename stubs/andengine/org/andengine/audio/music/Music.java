// Stand-in for AndEngine's Music (no audio output): keeps playing, looping and position state.
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private int mPosition;
	private float mVolume = 1;

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		this.mMusicManager = pMusicManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = !this.mReleased;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPosition = 0;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = !this.mReleased;
	}

	/** Position in milliseconds. */
	public int getPosition() {
		return this.mPosition;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	/** The volume as it would sound: its own times the manager's master volume. */
	public float getActualVolume() {
		return this.mVolume * this.mMusicManager.getMasterVolume();
	}

	public boolean isReleased() {
		return this.mReleased;
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}
}
