// Stand-in for AndEngine's IModifier (no renderer): a change applied to an item over time, stepped by its owner.
package org.andengine.util.modifier;

/**
 * AndEngine's also has addModifierListener and removeModifierListener; this has neither.
 */
public interface IModifier<T> {
	public void reset();
	public boolean isFinished();
	public IModifier<T> deepCopy() throws DeepCopyNotSupportedException;
	public float getSecondsElapsed();
	public float getDuration();
	/** Returns the seconds this step used up. */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);
		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}

	public static class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
