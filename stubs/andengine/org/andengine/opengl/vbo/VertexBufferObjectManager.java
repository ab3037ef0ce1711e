// Stand-in for AndEngine's VertexBufferObjectManager (no renderer): there are no buffers, so it only gets passed around.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
