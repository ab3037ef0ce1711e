/*
 * Holds one timer entry: a type tag, the seconds left, and its UtilTimer.ITimer handler.
 */
package cn.torlefen.c6;

class OTimer {
    public int type;
    public float leftTime;

    public UtilTimer.ITimer handler;

    OTimer(int type, float second, UtilTimer.ITimer handler) {
        this.type = type;
        this.leftTime = second;
        this.handler = handler;
    }
}
