package com.galvino.actor;

/**
 * Anything on the level's actor list.
 */
public abstract class Actor {
    /**
     * Non-zero while the actor holds the boss back: a live enemy.
     */
    public int blocking;
}
