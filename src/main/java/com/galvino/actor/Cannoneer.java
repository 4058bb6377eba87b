package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

import javax.microedition.lcdui.Graphics;

/**
 * A mortar crew (type 5): the mortar beside the soldier, a burst while he fires and when he
 * dies.
 */
public final class Cannoneer extends BaseActor {
    private final AnimatedSprite burst;
    private final AnimatedSprite mortar;

    public Cannoneer(AnimatedSprite sprite, AnimatedSprite burst, AnimatedSprite mortar) {
        super(5, sprite, 5, true);
        this.burst = new AnimatedSprite(burst);
        this.mortar = new AnimatedSprite(mortar);
    }

    public final void draw(Graphics g, int dx, int dy) {
        this.mortar.drawAt(g, getX() + dx + getWidth(), getY() + dy);
        super.draw(g, dx, dy);
        if (this.status == 1 || getAction() == 1) {
            this.burst.drawAt(g, getX() + dx + getWidth(), getY() + dy - 20);
        }
    }
}
