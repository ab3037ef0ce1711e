// Stand-in for AndEngine's IUpdateHandler (no renderer): something stepped once per frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);
}
