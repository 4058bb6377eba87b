package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * Yamasaki, the level 2 boss (type 100).
 */
public final class Commander extends BaseActor {
    public Commander(AnimatedSprite sprite) {
        super(100, sprite, 30, true);
    }
}
