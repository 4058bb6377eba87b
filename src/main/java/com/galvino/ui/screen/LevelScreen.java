/*
 * Shows a level's preface as white text, wrapped to the display width and centred as a block. On a
 * select key it hands its role to the game screen, starts the level numbered in
 * GameScreen.levelNumber, and goes back to its parent. Until then the level does not start, so the
 * parent must be set to the game screen before this screen is shown.
 */
package com.galvino.ui.screen;

import com.galvino.sprite.Display2;
import com.galvino.sprite.ResourceLoader;
import com.galvino.ui.BaseScreen;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A level's preface. A select key starts the level for the given role and returns to the parent,
 * the game screen.
 */
public final class LevelScreen extends BaseScreen {
    /**
     * The preface wrapped into display-width lines, painted one per 20 px row.
     */
    private final Vector lines;
    private final int role;
    /**
     * Top of the text block, centred vertically: 5 lines on a 320 px display give (320 - 5 * 20) /
     * 2 = 110.
     */
    private final int textY;

    public LevelScreen(String prefacePath, int role) {
        this.role = role;
        // The font is set first so the wrap below measures with the font that paint draws with.
        graphics.setFont(Display2.font);
        this.lines = ResourceLoader.loadLines(prefacePath, graphics.getFont(), Display2.width);
        this.textY = (Display2.height - this.lines.size() * 20) / 2;
    }

    protected final void onEnter() {
    }

    protected final void paint() {
        graphics.setColor(0xFFFFFF);
        for (int i = 0; i < this.lines.size(); i++) {
            graphics.drawString((String) this.lines.elementAt(i), Display2.width >> 1, this.textY + i * 20, Graphics.TOP | Graphics.HCENTER);
        }
    }

    protected final void paintBackground() {
    }

    protected final void onKey(int keyCode) {
        if (keyCode == -5 || keyCode == -6 || keyCode == Canvas.KEY_NUM5) {
            GameScreen game = GameScreen.getInstance();
            // The role is stored before startLevel runs, so the branch is already set when the
            // level starts.
            game.storyBranch = this.role;
            game.startLevel(GameScreen.levelNumber);
            goBack();
        }
    }
}
