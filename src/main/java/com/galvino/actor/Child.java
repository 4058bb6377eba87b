package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A child (type 22): a civilian, no kill and no blocking.
 */
public final class Child extends BaseActor {
    public Child(AnimatedSprite sprite) {
        super(22, sprite, 1, false);
    }
}
