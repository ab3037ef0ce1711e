// Stand-in for AndEngine's ITexture (no GPU): a sized image; loading has nothing to upload to.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public void load();
}
