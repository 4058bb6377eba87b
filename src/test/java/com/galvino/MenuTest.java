/*
 * Drives the main menu, About and Help screens through key presses and taps on the running MIDlet.
 * Each check reads the shown screen, the static selection and pixel colours from screenshots. The
 * helpers below scan a screenshot's left 215 columns for red or white rows and compare two shots
 * offset by one text row, which tests the Help screen's scrolling.
 */
package com.galvino;

import static org.junit.Assert.*;

import com.galvino.ui.screen.AboutScreen;
import com.galvino.ui.screen.HelpScreen;
import com.galvino.ui.screen.MainMenuScreen;
import com.galvino.ui.screen.SlotSelectScreen;

import java.awt.image.BufferedImage;
import java.util.function.IntPredicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    /**
     * Strongly red pixels, with green and blue both below 100, mark the selected menu item.
     */
    private static final IntPredicate RED = c -> (c >> 16 & 255) > 128 && (c >> 8 & 255) < 100 && (c & 255) < 100;
    /** Text drawn in white, left of the back image's corner. */
    private static final IntPredicate WHITE = c -> (c >> 16 & 255) > 100 && (c >> 8 & 255) > 100 && (c & 255) > 100;
    /**
     * The colour of the back image's bottom-right corner.
     */
    private static final int BACK = 0xC8C8C8;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Before
    public void menu() {
        // selectedItem is static and outlives each test, so it is reset before every test starts
        // from the menu.
        MainMenuScreen.selectedItem = 0;
        Host.toMenu();
    }

    @Test
    public void upAndDownMoveTheRedItemWrappingBothWays() {
        // Up from item 0 wraps to the last item, 4, and down from 4 wraps back to 0.
        Host.key(-1);
        assertEquals(4, MainMenuScreen.selectedItem);
        Host.key(-2);
        assertEquals(0, MainMenuScreen.selectedItem);
        // The MIDP KEY_NUM8 (56) and KEY_NUM2 (50) codes also move down and up: 0 goes to 1 and
        // then to 2 with -2, and KEY_NUM2 brings it back to 1.
        Host.key(56);
        Host.key(-2);
        assertEquals(2, MainMenuScreen.selectedItem);
        Host.key(50);
        assertEquals(1, MainMenuScreen.selectedItem);
        BufferedImage shot = Host.shot();
        // Item 1's band, rows 122 to 139, is red, while the band above holds white text and no
        // red.
        assertTrue(rowsHold(shot, 122, 140, RED));
        assertFalse(rowsHold(shot, 102, 120, RED));
        assertTrue(rowsHold(shot, 102, 120, WHITE));
    }

    @Test
    public void okFiveAndLeftSoftkeyOpenTheSelectedItem() {
        // OK on item 0 opens slot select without a pending load, and KEY_NUM5 (53) on item 1 opens
        // it with one.
        Host.key(-5);
        assertTrue(Host.screen() instanceof SlotSelectScreen);
        assertFalse(SlotSelectScreen.pendingLoad);
        Host.toMenu();
        Host.key(-2);
        Host.key(53);
        assertTrue(Host.screen() instanceof SlotSelectScreen);
        assertTrue(SlotSelectScreen.pendingLoad);
        // Key -7 returns to the menu and clears the pending load.
        Host.key(-7);
        assertFalse(SlotSelectScreen.pendingLoad);
        assertTrue(Host.screen() instanceof MainMenuScreen);
        Host.key(-2);
        Host.key(-6);
        assertTrue(Host.screen() instanceof AboutScreen);
    }

    @Test
    public void aTapOpensTheItemWhoseBoxHoldsItWithExclusiveBounds() {
        // None of the first four taps falls inside an item's box, two of them lying on box edges,
        // so the screen and selection stay as they were. The tap at (61, 184) falls inside item
        // 3's box, so it selects that item and opens Help.
        Host.tap(60, 60);
        Host.tap(170, 60);
        Host.tap(115, 48);
        Host.tap(115, 73);
        assertTrue(Host.screen() instanceof MainMenuScreen);
        assertEquals(0, MainMenuScreen.selectedItem);
        Host.tap(61, 184);
        assertEquals(3, MainMenuScreen.selectedItem);
        assertTrue(Host.screen() instanceof HelpScreen);
    }

    @Test
    public void aboutShowsCentredTextAndBackAndReturnsBySoftkeyOrCornerTap() {
        MainMenuScreen.selectedItem = 2;
        Host.key(-5);
        assertTrue(Host.screen() instanceof AboutScreen);
        BufferedImage shot = Host.shot();
        // The back image sits in the bottom-right corner.
        assertEquals(BACK, shot.getRGB(230, 310) & 0xFFFFFF);
        assertTrue(rowsHold(shot, 150, 170, WHITE));
        // Finds the leftmost and rightmost white columns above y 290. For centred text, left
        // equals 239 - right within 2 px, for example left 30 and right 209.
        int left = 240, right = 0;
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 290; y++) {
                if (WHITE.test(shot.getRGB(x, y))) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue(Math.abs(left - (239 - right)) <= 2);
        Host.key(-7);
        assertTrue(Host.screen() instanceof MainMenuScreen);
        Host.key(-5);
        // These two taps miss the back box, and the tap at (230, 310) hits it.
        Host.tap(215, 310);
        Host.tap(230, 300);
        assertTrue(Host.screen() instanceof AboutScreen);
        Host.tap(230, 310);
        assertTrue(Host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void helpScrollsByOneRowWithinItsBoundsAndReturns() {
        MainMenuScreen.selectedItem = 3;
        Host.key(-5);
        assertTrue(Host.screen() instanceof HelpScreen);
        // The help text starts at row top and runs past row 300, so it can scroll down.
        int top = firstRow(Host.shot(), WHITE);
        assertTrue(lastRow(Host.shot(), WHITE) > 300);
        // At the start, up does not move the text, so the first row it returns is still top.
        assertEquals(top, scrollToTheEnd(-1));
        scrollToTheEnd(-2);
        int last = lastRow(Host.shot(), WHITE);
        // Scrolled to the end, the text's last white row sits between 261 and 300.
        assertTrue(last > 260 && last <= 300);
        int back = scrollToTheEnd(-1);
        // Scrolling back up ends with the first row above its first position, within the top 24
        // rows.
        assertTrue(back >= 0 && back < 24 && back < top);
        Host.key(-7);
        assertTrue(Host.screen() instanceof MainMenuScreen);
    }

    /**
     * Presses the key until the text stops moving, checking that each press moves it by one
     * 20 px row: up (-1) moves it down the screen, down (-2) up.
     */
    private static int scrollToTheEnd(int keyCode) {
        // After each press, a shot that matches the last one unmoved marks the end, and that
        // shot's first white row is returned. Any other shot must match the last one shifted by
        // exactly 20 px. Forty presses without reaching the end fail the test.
        BufferedImage before = Host.shot();
        for (int i = 0; i < 40; i++) {
            Host.key(keyCode);
            BufferedImage after = Host.shot();
            if (shifted(before, after, 0)) {
                return firstRow(after, WHITE);
            }
            assertTrue(shifted(before, after, keyCode == -1 ? 20 : -20));
            before = after;
        }
        throw new AssertionError("no end");
    }

    private static boolean shifted(BufferedImage before, BufferedImage after, int dy) {
        // Rows 20 to 279 shifted by plus or minus 20 stay inside rows 0 to 299, for example 279 +
        // 20 = 299 and 20 - 20 = 0.
        for (int y = 20; y < 280; y++) {
            for (int x = 0; x < 215; x++) {
                if (before.getRGB(x, y) != after.getRGB(x, y + dy)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean rowsHold(BufferedImage shot, int fromY, int toY, IntPredicate colour) {
        // toY is exclusive, so rows fromY to toY - 1 are checked, and one matching pixel is
        // enough.
        for (int y = fromY; y < toY; y++) {
            for (int x = 0; x < 215; x++) {
                if (colour.test(shot.getRGB(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int firstRow(BufferedImage shot, IntPredicate rgb) {
        for (int y = 0; y < 320; y++) {
            if (rowsHold(shot, y, y + 1, rgb)) {
                return y;
            }
        }
        // -1 when no row of the shot holds the colour.
        return -1;
    }

    private static int lastRow(BufferedImage shot, IntPredicate rgb) {
        for (int y = 319; y >= 0; y--) {
            if (rowsHold(shot, y, y + 1, rgb)) {
                return y;
            }
        }
        return -1;
    }
}
