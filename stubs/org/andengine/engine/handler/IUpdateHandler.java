/* Stand-in for AndEngine's IUpdateHandler: work done on each engine tick. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
