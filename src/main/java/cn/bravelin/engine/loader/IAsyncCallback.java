/*
 * Abstract callback pairing a unit of work with a completion hook.
 */
package cn.bravelin.engine.loader;

public abstract class IAsyncCallback {
	public abstract void workToDo();

	public abstract void onComplete();
}
