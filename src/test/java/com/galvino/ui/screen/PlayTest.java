/*
 * Drives the game through Host with key codes and screen taps, then checks the screen type, static
 * selection fields, game state and sampled pixel colours. The tests cover a new game, continuing
 * without a save, continuing after a cleared level, and pausing. Host.start runs once for the
 * whole class, so static fields such as selectedItem and selectedSlot carry over between tests,
 * and each test sets or reads the ones it relies on before acting.
 */
package com.galvino.ui.screen;

import static org.junit.Assert.*;

import com.galvino.Host;
import com.galvino.actor.BaseActor;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
    /**
     * Pixel colours compared against Host.rgb: BACK at a corner of the slot screen, PAUSE at the
     * screen's centre while play is paused.
     */
    private static final int BACK = 0xC8C8C8, PAUSE = 0x5A5A5A;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Test
    public void newGamePicksTheRoleThenItsPrefaceStartsLevelOneWithItsDialog() {
        Host.toMenu();
        MainMenuScreen.selectedItem = 0;
        Host.key(-5);
        assertTrue(Host.screen() instanceof SlotSelectScreen);
        // The starting slot is whatever earlier state left behind, so the later checks are
        // relative to it: key -2 moves to 1 - slot and key -1 moves back.
        int slot = SlotSelectScreen.selectedSlot;
        Host.key(-2);
        assertEquals(1 - slot, SlotSelectScreen.selectedSlot);
        Host.key(-1);
        assertEquals(slot, SlotSelectScreen.selectedSlot);
        Host.tap(85, 195);
        assertEquals(1 - slot, SlotSelectScreen.selectedSlot);
        Host.tap(161, 195);
        Host.tap(86, 195);
        Host.tap(160, 195);
        Host.tap(120, 190);
        Host.tap(120, 200);
        // The tap sequence first toggles the slot, then ends on the starting slot without leaving
        // this screen.
        assertEquals(slot, SlotSelectScreen.selectedSlot);
        assertTrue(Host.screen() instanceof SlotSelectScreen);
        // Forces slot 1 before the tap at 120,195 opens the level screen; for example, slot 0
        // flips to 1 and slot 1 stays.
        if (slot == 0) {
            Host.key(-2);
        }
        Host.tap(120, 195);
        assertTrue(Host.screen() instanceof LevelScreen);
        Host.key(-5);
        assertSame(GamePlay.game(), Host.screen());
        assertEquals(1, GamePlay.game().currentLevel);
        assertEquals(1, GamePlay.game().storyBranch);
        assertTrue(GamePlay.level().inDialog);
    }

    @Test
    public void continueWithoutASaveShowsNoRecordAndHoldsTheRoleUntilDismissed() {
        // Slot 0 must hold no save, or the rest of this test would not reach the no-record
        // message.
        assertFalse(GamePlay.game().loadSlot(0));
        Host.toMenu();
        MainMenuScreen.selectedItem = 1;
        Host.key(-5);
        assertTrue(SlotSelectScreen.pendingLoad);
        if (SlotSelectScreen.selectedSlot == 1) {
            Host.key(-2);
        }
        Host.key(-5);
        assertTrue(Host.screen() instanceof SlotSelectScreen);
        // With no record the slot screen stays up, with pixel value 0 at 120,100 and BACK still in
        // the corner.
        assertEquals(0, Host.rgb(120, 100));
        assertEquals(BACK, Host.rgb(230, 310));
        Host.key(-2);
        Host.key(-1);
        assertEquals(0, SlotSelectScreen.selectedSlot);
        // The first -7 dismisses the message and keeps the slot screen; the second -7 returns to
        // the menu and clears pendingLoad.
        Host.key(-7);
        assertTrue(Host.screen() instanceof SlotSelectScreen);
        Host.key(-2);
        assertEquals(1, SlotSelectScreen.selectedSlot);
        Host.key(-7);
        assertTrue(Host.screen() instanceof MainMenuScreen);
        assertFalse(SlotSelectScreen.pendingLoad);
    }

    @Test
    public void aClearedLevelSavesTheRoleAndContinueStartsThereWithItsKills() {
        MainMenuScreen.selectedItem = 0;
        GamePlay.start(1, 1);
        GameScreen.kills = 7;
        GamePlay.skipDialog();
        // Waits up to 15000 ms for the cleared level to hand over to the next LevelScreen.
        assertTrue(Host.holdUntil(54, () -> Host.screen() instanceof LevelScreen, 15000));
        assertEquals(2, GameScreen.levelNumber);
        Host.key(-5);
        assertEquals(2, GamePlay.game().currentLevel);

        Host.toMenu();
        MainMenuScreen.selectedItem = 1;
        Host.key(-5);
        if (SlotSelectScreen.selectedSlot == 0) {
            Host.key(-2);
        }
        Host.key(-5);
        assertSame(GamePlay.game(), Host.screen());
        assertEquals(2, GamePlay.game().currentLevel);
        assertEquals(7, GamePlay.game().carriedKills);
        // The 7 kills saved at the clear come back as carriedKills, while the live counter
        // restarts at 0.
        assertEquals(0, GameScreen.kills);
        assertFalse(SlotSelectScreen.pendingLoad);
    }

    @Test
    public void pauseStopsPlayAndTheClockAsADialogDoesAndOffersTheMenu() {
        MainMenuScreen.selectedItem = 0;
        GamePlay.start(1, 0);
        Host.pause(500);
        // While the opening dialog shows, the play clock stays at 0.
        assertEquals(0, GamePlay.game().playMillis);
        GamePlay.skipDialog();
        assertTrue(Host.waitFor(() -> GamePlay.level().actors.size() > 0, 5000));
        Host.key(-7);
        assertEquals(1, GamePlay.game().pauseState);
        assertEquals(PAUSE, Host.rgb(120, 160));
        long clock = GamePlay.game().playMillis;
        // The first actor's position is a probe showing that updates have stopped.
        BaseActor actor = (BaseActor) GamePlay.level().actors.elementAt(0);
        int x = actor.getX();
        Host.pause(600);
        assertEquals(clock, GamePlay.game().playMillis);
        assertEquals(x, actor.getX());
        Host.key(-5);
        assertEquals(0, GamePlay.game().pauseState);
        Host.pause(600);
        // After resuming, 600 ms of waiting must add more than 300 ms to the clock.
        assertTrue(GamePlay.game().playMillis > clock + 300);
        // Pausing again and then pressing -7 once more leaves for the main menu.
        Host.key(-7);
        Host.key(-7);
        assertTrue(Host.screen() instanceof MainMenuScreen);
    }
}
