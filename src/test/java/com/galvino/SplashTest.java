/*
 * Plays the start sequence, which must be the first start of the host in the JVM for the splash
 * screen to still be showing. It waits for two logo colours and a prelude colour at the centre,
 * skips ahead with a select key, and waits for the any-key prompt before going on to the menu.
 */
package com.galvino;

import static org.junit.Assert.*;

import com.galvino.ui.GameTimer;
import com.galvino.ui.screen.MainMenuScreen;
import com.galvino.ui.screen.SplashScreen;

import org.junit.Test;

public class SplashTest {
    /**
     * Centre colours of the first logo, the second logo and the prelude, and the prompt colour.
     */
    private static final int SPLASH0 = 0xB41E1E, SPLASH1 = 0x1E3CA0, PRELUDE1 = 0x28AF78, ANY_KEY = 0xE6E6E6;

    @Test
    public void logosThenPreludeThenAnyKeyThenMenu() {
        Host.start();
        assertTrue(Host.screen() instanceof SplashScreen);
        assertEquals(0xFFFFFF, Host.rgb(5, 5));
        assertEquals(SPLASH0, Host.rgb(120, 160));
        assertTrue(Host.waitFor(() -> Host.rgb(120, 160) == SPLASH1, 3000));
        assertTrue(Host.waitFor(() -> Host.rgb(120, 160) == PRELUDE1, 4000));
        assertEquals(0, Host.rgb(5, 5));
        // At least 40 timer ticks have passed before the prelude shows.
        assertTrue(GameTimer.tick >= 40);

        Host.key(-5);
        // The key sets splashIndex to 6 and stays on the splash screen.
        assertEquals(6, SplashScreen.splashIndex);
        assertTrue(Host.screen() instanceof SplashScreen);
        // The prompt colour at (120, 278) must appear before the next key leads to the menu.
        assertTrue(Host.waitFor(() -> Host.rgb(120, 278) == ANY_KEY, 5000));
        Host.key(-5);
        assertTrue(Host.screen() instanceof MainMenuScreen);
    }
}
