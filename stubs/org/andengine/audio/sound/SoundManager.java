/* Stand-in for AndEngine's SoundManager: handed to the factory; nothing is mixed here. */
package org.andengine.audio.sound;

public class SoundManager {
}
