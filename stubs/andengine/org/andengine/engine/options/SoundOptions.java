// Stand-in for AndEngine's SoundOptions (no renderer): how many sounds may play at once.
package org.andengine.engine.options;

public class SoundOptions {
	private int mMaxSimultaneousStreams = 5;

	public SoundOptions setMaxSimultaneousStreams(int pMaxSimultaneousStreams) {
		mMaxSimultaneousStreams = pMaxSimultaneousStreams;
		return this;
	}
}
