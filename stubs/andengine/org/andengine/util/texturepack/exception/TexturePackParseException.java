// Stand-in for AndEngine's TexturePackParseException: a texture pack that could not be read.
package org.andengine.util.texturepack.exception;

public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(String pMessage, Throwable pThrowable) { super(pMessage, pThrowable); }
}
