/*
 * Keeps one list of listeners per event type string. addEventListener creates the list the first
 * time a type is used. dispatchEvent sets the event's target and runs a copy of the type's list.
 * removeEventlistener deletes a type's entry once its list is empty, so willTrigger can answer
 * from key presence alone.
 */
package cn.bravelin.engine;

import cn.bravelin.engine.events.Event;
import cn.bravelin.engine.events.EventDispatcher;
import cn.bravelin.engine.events.EventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listeners by event type, run in the order they were added; one listener is kept once per type.
 */
public class EventDispatcherImpl implements EventDispatcher {
	/**
	 * A type is a key here only while it has at least one listener; removeEventlistener keeps that
	 * true.
	 */
	private HashMap<String, ArrayList<EventListener>> listeners = new HashMap<String, ArrayList<EventListener>>();

	@Override
	public void addEventListener(String type, EventListener listener) {
		ArrayList<EventListener> list = listeners.get(type);
		if (list == null) {
			list = new ArrayList<EventListener>();
			listeners.put(type, list);
		}
		// contains compares with equals, so adding the same listener twice leaves one entry and it
		// runs once.
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}

	/**
	 * Sets the event's target to this dispatcher; listeners removed during the call still get it.
	 */
	@Override
	public void dispatchEvent(Event event) {
		event.target = this;
		ArrayList<EventListener> list = listeners.get(event.type);
		if (list == null) {
			return;
		}
		// Iterating a copy lets a listener add or remove listeners without a
		// ConcurrentModificationException; a listener added during the call is first run on the
		// next dispatch.
		for (EventListener listener : new ArrayList<EventListener>(list)) {
			listener.run(event);
		}
	}

	@Override
	public void removeAllListeners() {
		listeners.clear();
	}

	@Override
	public void removeEventlistener(String type, EventListener listener) {
		ArrayList<EventListener> list = listeners.get(type);
		if (list != null) {
			list.remove(listener);
			// Dropping the emptied list keeps willTrigger false for a type whose last listener was
			// removed.
			if (list.isEmpty()) {
				listeners.remove(type);
			}
		}
	}

	@Override
	public boolean willTrigger(String type) {
		return listeners.containsKey(type);
	}
}
