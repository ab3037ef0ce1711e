// Stand-in for AndEngine's GLState (no renderer): there is no GL state, so the switches do nothing.
package org.andengine.opengl.util;

public class GLState {
	public void enableScissorTest() {
	}

	public void disableScissorTest() {
	}
}
