/*
 * Contract for registering states by id and switching the active one.
 */
package cn.bravelin.engine.stateMachine;

public interface IStateMachine extends IUpdate{
	void registerState(IState pState);
	void switchState(int pState);
}
