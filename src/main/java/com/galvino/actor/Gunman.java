/*
 * Builds an enemy actor of type 1 with two hit points.
 */
package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A Japanese gunman (type 1).
 */
public final class Gunman extends BaseActor {
    public Gunman(AnimatedSprite sprite) {
        super(1, sprite, 2, true);
    }
}
