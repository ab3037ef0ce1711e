// Stand-in for AndEngine's WakeLockOptions (no renderer): the wake lock asked for, only a value.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
