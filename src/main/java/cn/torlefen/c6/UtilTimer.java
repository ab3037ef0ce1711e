/*
 * Keeps a static list of countdown timers; update takes elapsed seconds off each one and, when one
 * reaches zero or below, calls its handler with its type and removes it.
 */
package cn.torlefen.c6;

import java.util.ArrayList;

public class UtilTimer {

	public static interface ITimer {
		public void onComplete(int type);
	}

	private static ArrayList<OTimer> timers = new ArrayList<OTimer>();

	public static void update(float pSecond) {

		for (int i = 0; i < timers.size(); i++) {
			OTimer timer = timers.get(i);
			timer.leftTime -= pSecond;
			if (timer.leftTime <= 0) {
				timer.handler.onComplete(timer.type);
				// Stepping i back keeps the element that shifts into this slot from being skipped.
				timers.remove(i--);
			}
		}
	}

	public static void register(int type, float second, ITimer handler) {
		timers.add(new OTimer(type, second, handler));
	}

	public static void clear() {
		timers.clear();
	}


}
