// Stand-in for AndEngine's DrawType (no renderer): the buffer usage hint, kept only as a value.
package org.andengine.opengl.vbo;

/**
 * AndEngine also has DYNAMIC and STREAM.
 */
public enum DrawType {
	STATIC
}
