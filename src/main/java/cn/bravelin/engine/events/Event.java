/*
 * Carries an event's type name, a free-form data table and its target dispatcher.
 */
package cn.bravelin.engine.events;

import java.util.Hashtable;

public class Event {
	public String type;
	public Hashtable data;
	public EventDispatcher target;

	public Event(String type) {
		this.type = type;
		data = new Hashtable();
	}
}
