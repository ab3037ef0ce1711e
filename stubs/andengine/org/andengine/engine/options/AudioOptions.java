// Stand-in for AndEngine's AudioOptions (no audio output): whether the game needs sound and music has nothing to act on.
package org.andengine.engine.options;

public class AudioOptions {
	private final SoundOptions mSoundOptions = new SoundOptions();

	public SoundOptions getSoundOptions() { return mSoundOptions; }
	public AudioOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
	public AudioOptions setNeedsSound(boolean pNeedsSound) { return this; }
}
