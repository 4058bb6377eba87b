/*
 * Moves from the first main menu item to the fifth with four down presses, then presses OK. It
 * checks that the MIDlet ends, seen when its context leaves the MicroEmulator bridge within three
 * seconds.
 */
package com.galvino;

import static org.junit.Assert.*;

import com.galvino.ui.screen.MainMenuScreen;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitDestroysTheMidlet() {
        Host.start();
        Host.toMenu();
        assertNotNull(MIDletBridge.getMIDletContext(ShowSword.midlet));
        Host.key(-2);
        Host.key(-2);
        Host.key(-2);
        Host.key(-2);
        assertEquals(4, MainMenuScreen.selectedItem);
        Host.key(-5);
        assertTrue(Host.waitFor(() -> MIDletBridge.getMIDletContext(ShowSword.midlet) == null, 3000));
    }
}
