package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A Japanese army dog (type 6); one at a time.
 */
public final class Dog extends BaseActor {
    public Dog(AnimatedSprite sprite) {
        super(6, sprite, 2, true);
    }
}
