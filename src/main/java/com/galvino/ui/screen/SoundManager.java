/*
 * Plays the MIDI background music on a loop, creating the player on first start and reusing it
 * after later stops. Any failure drops the player and leaves the game silent.
 */
package com.galvino.ui.screen;

import com.galvino.sprite.AnimatedSprite;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The looped background music. Where there is no sound device it stays silent.
 */
public final class SoundManager {
    private static Player player;

    public static void start() {
        try {
            if (player == null) {
                player = Manager.createPlayer(AnimatedSprite.openResource(SoundManager.class, "/N73/music.mid"), "audio/midi");
                // A loop count of -1 makes MMAPI repeat the tune without end.
                player.setLoopCount(-1);
            }
            player.start();
        } catch (Throwable e) {
            // Cleared so the next start tries to build a new player.
            player = null;
        }
    }

    public static void stop() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Throwable e) {
        }
    }
}
