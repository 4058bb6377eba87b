/*
 * Builds an enemy actor of type 23 with three hit points.
 */
package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A puppet soldier (type 23).
 */
public final class Pawn extends BaseActor {
    public Pawn(AnimatedSprite sprite) {
        super(23, sprite, 3, true);
    }
}
