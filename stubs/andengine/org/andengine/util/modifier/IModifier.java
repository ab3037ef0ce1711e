// Stand-in for AndEngine's IModifier (no renderer): a change applied to an item over time, stepped by its owner.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public void reset();
	public boolean isFinished();
	public boolean isAutoUnregisterWhenFinished();
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished);
	public IModifier<T> deepCopy() throws DeepCopyNotSupportedException;
	public float getSecondsElapsed();
	public float getDuration();
	/** Returns the seconds this step used up. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);
	public void addModifierListener(final IModifierListener<T> pModifierListener);
	public boolean removeModifierListener(final IModifierListener<T> pModifierListener);

	public static interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);
		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}

	public static class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
