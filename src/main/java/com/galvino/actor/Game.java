package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * The director of a level: the hero and the mode of play.
 */
public final class Game {
    /**
     * The scrolling part of the mode: while set, the view follows the hero.
     */
    public static final int SCROLL = 1;
    public final AnimatedSprite player;
    public int mode;

    public Game(AnimatedSprite player) {
        this.player = player;
        this.mode = buildMode(0, SCROLL);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public static int buildMode(int mode, int scroll) {
        return (mode & ~SCROLL) | scroll;
    }
}
