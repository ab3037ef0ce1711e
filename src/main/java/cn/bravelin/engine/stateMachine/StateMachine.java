/*
 * Keeps states keyed by their getState id and forwards update calls to the one active state, which
 * switchState exits and enters.
 */
package cn.bravelin.engine.stateMachine;

import cn.bravelin.engine.utils.Bug;

import java.util.HashMap;

public class StateMachine implements IStateMachine {
	
	protected IState mCurrentState;
	private HashMap<Integer,IState> mStateDict=new HashMap<Integer,IState>();
	
	@Override
	public void registerState(IState pState) {
		// A duplicate id keeps the first registered state and only logs.
		if(!mStateDict.containsKey(pState.getState())){
			mStateDict.put(pState.getState(), pState);
		}else{
			Bug.e("StateMachine::registerState>>"+pState.getState());
		}
	}

	@Override
	public void switchState(int pState) {
		// The old state exits before the lookup, so an unknown id leaves no state active.
		if(mCurrentState!=null){
			mCurrentState.exit();
			mCurrentState=null;
		}

		if(true==mStateDict.containsKey(pState)){
			mCurrentState=mStateDict.get(pState);
			mCurrentState.enter();
		}
	}
		
	@Override
	public void update(float pSecondsElapsed) {
		if(mCurrentState!=null)mCurrentState.update(pSecondsElapsed);
	}
	
}
