/*
 * Checks that one second after launch the splash scene is on the engine and its frame text holds
 * the full-screen background and the animated strip at its expected tile, place and size.
 */
package com.quararel.sallymakeupsalon;

import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends GameTest {
    @Test
    public void launchShowsTheSplashBuiltFromItsPack() {
        waitFor(1);
        assertSame(SplashScene.getInstance(), scene());
        String frame = frame();
        assertTrue(frame, frame.contains("Sprite splash_bg.png at 0,0 size 480x800"));
        assertTrue(frame, frame.contains("AnimatedSprite gfx/splash.png tile 3 at 180,540 size 120x40"));
    }
}
