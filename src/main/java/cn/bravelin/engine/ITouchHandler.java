/*
 * Callback for a touch at a point, reported with a controller id.
 */
package cn.bravelin.engine;

public interface ITouchHandler {

	boolean onTouch(int pControllerID, float pX, float pY);
}
