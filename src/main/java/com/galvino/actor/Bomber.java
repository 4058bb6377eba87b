/*
 * Draws a grenadier enemy with extra sprites over its body, each its own copy: while alive and
 * playing action 1, a grenade above it; once dying, a bomb at its feet and a burst above.
 */
package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

import javax.microedition.lcdui.Graphics;

/**
 * A grenadier (type 11): a grenade in his hand while he throws, a bomb and its burst when he
 * dies.
 */
public final class Bomber extends BaseActor {
    private final AnimatedSprite bomb;
    private final AnimatedSprite smallBomb;
    private final AnimatedSprite burst;

    public Bomber(AnimatedSprite sprite, AnimatedSprite bomb, AnimatedSprite smallBomb, AnimatedSprite burst) {
        // Type 11, three hit points, and an enemy, so it blocks until it dies.
        super(11, sprite, 3, true);
        this.bomb = new AnimatedSprite(bomb);
        this.smallBomb = new AnimatedSprite(smallBomb);
        this.burst = new AnimatedSprite(burst);
    }

    public final void draw(Graphics g, int dx, int dy) {
        super.draw(g, dx, dy);
        if (this.status == 1) {
            this.bomb.drawAt(g, getX() + dx, getY() + dy);
            this.burst.drawAt(g, getX() + dx, getY() + dy - 20);
        } else if (getAction() == 1) {
            this.smallBomb.drawAt(g, getX() + dx, getY() + dy - 40);
        }
    }
}
