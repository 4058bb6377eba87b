/*
 * Draws the horse under the rider, each from its own sprite copy; once dying, only the rider is
 * drawn, blinking.
 */
package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

import javax.microedition.lcdui.Graphics;

/**
 * A Japanese cavalryman (type 7): the rider drawn on his horse.
 */
public final class Horse extends BaseActor {
    private final AnimatedSprite horse;

    public Horse(AnimatedSprite rider, AnimatedSprite horse) {
        super(7, rider, 6, true);
        this.horse = new AnimatedSprite(horse);
    }

    public final void draw(Graphics g, int dx, int dy) {
        // The horse vanishes as soon as the rider starts dying.
        if (this.status != 1) {
            this.horse.drawAt(g, getX() + dx, getY() + dy);
        }
        super.draw(g, dx, dy);
    }
}
