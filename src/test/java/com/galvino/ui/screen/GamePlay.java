package com.galvino.ui.screen;

import static org.junit.Assert.*;

import com.galvino.Host;
import com.galvino.level.Level;
import com.galvino.ui.GameTimer;

/**
 * Plays levels on the game screen as the program leads into them: through a level's preface.
 */
final class GamePlay {
    static GameScreen game() {
        return GameScreen.getInstance();
    }

    static Level level() {
        return game().level;
    }

    /**
     * Shows the level's preface for the role, as a cleared level does, and starts it by OK.
     */
    static void start(int levelNumber, int role) {
        GameScreen.levelNumber = levelNumber;
        LevelScreen preface = new LevelScreen("/N73/level/" + levelNumber + "/preface.txt", role);
        preface.setParent(game());
        GameTimer.setScreen(preface);
        Host.key(-5);
        assertSame(game(), Host.screen());
        assertEquals(levelNumber, game().currentLevel);
    }

    static void skipDialog() {
        for (int i = 0; i < 20 && level().inDialog; i++) {
            Host.key(-5);
        }
        assertFalse(level().inDialog);
    }

    /**
     * Waits for the boss dialog, then for the next frame: the frame that opens the dialog adds the
     * boss after it.
     */
    static void waitForBossDialog(Level level) {
        assertTrue(Host.waitFor(() -> level.inDialog, 5000));
        long frame = GameTimer.tick;
        assertTrue(Host.waitFor(() -> GameTimer.tick > frame, 1000));
    }
}
