/*
 * Single callback taking elapsed seconds, which StateMachine forwards to its active state.
 */
package cn.bravelin.engine.stateMachine;

public interface IUpdate{
	void update(float pSecondsElapsed);
}
