package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A villager (type 21): a civilian, no kill and no blocking.
 */
public final class Man extends BaseActor {
    public Man(AnimatedSprite sprite) {
        super(21, sprite, 1, false);
    }
}
