/*
 * Builds an enemy actor of type 0 with two hit points.
 */
package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A Japanese shooter (type 0).
 */
public final class Shooter extends BaseActor {
    public Shooter(AnimatedSprite sprite) {
        super(0, sprite, 2, true);
    }
}
