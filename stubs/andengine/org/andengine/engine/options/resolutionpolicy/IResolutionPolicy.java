// Stand-in for AndEngine's IResolutionPolicy (no renderer): how the camera fits the surface; the engine always stretches it.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
