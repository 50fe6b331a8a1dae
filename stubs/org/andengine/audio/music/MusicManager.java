/* Stand-in for AndEngine's MusicManager: handed to the factory; nothing is mixed here. */
package org.andengine.audio.music;

public class MusicManager {
}
