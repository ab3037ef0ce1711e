// Stand-in for AndEngine's SoundOptions (no audio output): how many sounds may play at once has nothing to act on.
package org.andengine.engine.options;

public class SoundOptions {
	public SoundOptions setMaxSimultaneousStreams(int pMaxSimultaneousStreams) { return this; }
}
