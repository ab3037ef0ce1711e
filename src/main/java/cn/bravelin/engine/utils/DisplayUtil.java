/*
 * Adds the entity's x and y to those of each ancestor except the topmost, parent-less one, so the
 * resulting PointF is the position relative to that root.
 */
package cn.bravelin.engine.utils;

import android.graphics.PointF;

import org.andengine.entity.IEntity;

public class DisplayUtil {
	public static PointF localToGlobal(IEntity display) {
		float difX = display.getX();
		float difY = display.getY();
		IEntity parent = display.getParent();
		while (parent != null) {
			if (parent.getParent() == null) {
				break;
			}
			difX += parent.getX();
			difY += parent.getY();
			parent = parent.getParent();
		}
		return new PointF(difX, difY);
	}
}
