/*
 * Contract for a state that has an integer id, enter and exit hooks, and updates.
 */
package cn.bravelin.engine.stateMachine;

public interface IState extends IUpdate{
	void enter();
	void exit();
	int getState();
}
