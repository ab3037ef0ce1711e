// Stand-in for AndEngine's AudioOptions (no renderer): whether the game needs sound and music.
package org.andengine.engine.options;

public class AudioOptions {
	private final SoundOptions mSoundOptions = new SoundOptions();
	private boolean mNeedsMusic;
	private boolean mNeedsSound;

	public SoundOptions getSoundOptions() { return mSoundOptions; }

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}
}
