/*
 * Builds an enemy actor of type 3 with four hit points.
 */
package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A machine gunner (type 3).
 */
public final class Gunner extends BaseActor {
    public Gunner(AnimatedSprite sprite) {
        super(3, sprite, 4, true);
    }
}
