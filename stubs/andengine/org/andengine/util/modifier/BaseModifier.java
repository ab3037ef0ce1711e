// Stand-in for AndEngine's BaseModifier (no renderer): the finished flag and the listener told when a modifier starts and finishes.
package org.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	/**
	 * One listener, fixed at construction; AndEngine's keeps a changeable list.
	 */
	private final IModifierListener<T> mModifierListener;

	public BaseModifier() {
		this(null);
	}

	public BaseModifier(IModifierListener<T> pModifierListener) {
		mModifierListener = pModifierListener;
	}

	public boolean isFinished() { return mFinished; }

	protected void onModifierStarted(T pItem) {
		if (mModifierListener != null) {
			mModifierListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(T pItem) {
		if (mModifierListener != null) {
			mModifierListener.onModifierFinished(this, pItem);
		}
	}
}
