/*
 * Checked exception raised when a plist cannot be opened, read or parsed, carrying the underlying
 * exception as its cause.
 */
package cn.bravelin.engine.particle;

public class ParticleLoadException extends Exception {

	public ParticleLoadException() {
		super();
	}

	public ParticleLoadException(String pDetailMessage, Throwable pThrowable) {
		super(pDetailMessage, pThrowable);
	}

	public ParticleLoadException(String pDetailMessage) {
		super(pDetailMessage);
	}

	public ParticleLoadException(Throwable pThrowable) {
		super(pThrowable);
	}
}
