package com.galvino.ui;

import com.galvino.sprite.AnimatedSprite;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. GameTimer shows one at a time; each frame it calls paintBackground and
 * paint, which draw through graphics into the off-screen buffer.
 */
public abstract class BaseScreen {
    public static Graphics graphics;
    private BaseScreen parent;

    protected abstract void onEnter();

    protected abstract void paint();

    protected abstract void paintBackground();

    protected abstract void onKey(int keyCode);

    public void onPointerPressed(int x, int y) {
    }

    protected final int getGameAction(int keyCode) {
        return GameTimer.getGameActionOf(keyCode);
    }

    public final void setParent(BaseScreen parent) {
        this.parent = parent;
    }

    protected final void goBack() {
        GameTimer.setScreen(this.parent);
    }

    /**
     * Restarts the frame counter at the given value.
     */
    protected final void resetTick(int tick) {
        GameTimer.tick = tick;
    }

    /**
     * Draws the sprite at (x, y) and advances it. True once its sequence has played through and
     * come back to the given frame.
     */
    protected final boolean drawAndAdvance(AnimatedSprite sprite, int x, int y, int frame) {
        sprite.drawAt(graphics, x, y);
        int before = sprite.getFrame();
        sprite.tick();
        return sprite.getFrame() != before && sprite.getFrame() == frame;
    }
}
