package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * Yamamoto, the level 6 boss (type 101). It is never a target: only a close hit beats it.
 */
public final class Boss extends BaseActor {
    /**
     * The side it enters from: 0 left, 1 right.
     */
    public static int side;

    public Boss(AnimatedSprite sprite) {
        super(101, sprite, 40, true);
    }
}
