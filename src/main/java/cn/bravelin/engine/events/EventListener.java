/*
 * Callback whose run method receives a dispatched Event.
 */
package cn.bravelin.engine.events;

public interface EventListener {
	public abstract void run(Event e);
}
