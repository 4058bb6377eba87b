package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;

/**
 * A Japanese soldier with a knife (type 2); one at a time.
 */
public final class Knifeman extends BaseActor {
    public Knifeman(AnimatedSprite sprite) {
        super(2, sprite, 3, true);
    }
}
