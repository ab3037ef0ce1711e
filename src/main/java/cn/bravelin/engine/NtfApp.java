/*
 * Negative integer codes that identify app-level events.
 */
package cn.bravelin.engine;

// APP级别事件
public class NtfApp {
	public static final int PLAY_SOUND = -1001;
	public static final int FTE_EVENT = -2001;
	public static final int CLICK_EVENT = -2002;
	public static final int ACTIVITY_RESULT = -3001;
}
