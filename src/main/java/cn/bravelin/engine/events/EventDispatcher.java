/*
 * Registers listeners by event type string, dispatches an Event to them, and reports whether a
 * type has any listeners.
 */
package cn.bravelin.engine.events;

public interface EventDispatcher {
	void addEventListener(String type, EventListener listener);

	void dispatchEvent(Event event);

	void removeAllListeners();

	void removeEventlistener(String type, EventListener listener);

	boolean willTrigger(String type);
}
