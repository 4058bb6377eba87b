/*
 * Builds an enemy actor of type 10 with three hit points.
 */
package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A rifleman (type 10).
 */
public final class Rifleman extends BaseActor {
    public Rifleman(AnimatedSprite sprite) {
        super(10, sprite, 3, true);
    }
}
