/*
 * Runs the game loop on its own thread. Each frame, under one shared lock, it bumps tick and has
 * the current screen clear the buffer, paint its background and then itself into the off-screen
 * buffer. The canvas paint only copies that buffer to the display. Key and pointer events take the
 * same lock before reaching the screen. The constructor stores the instance the static helpers
 * use, so it must run before update, resetScreen or getGameActionOf.
 */
package com.galvino.ui;

import com.galvino.ui.screen.GameScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's full-screen canvas and its loop. Each frame the current screen paints into the
 * off-screen buffer, which is then shown. Key events and a frame's paint never interleave.
 */
public final class GameTimer extends Canvas implements Runnable {
    /**
     * About 15 frames a second.
     */
    private static final int FRAME_MILLIS = 66;
    private static final Object lock = new Object();
    private static GameTimer instance;
    private static BaseScreen screen;
    /**
     * Frames since the last restart.
     */
    public static long tick;
    private final Image buffer;

    public GameTimer(Image buffer) {
        this.buffer = buffer;
        setFullScreenMode(true);
        instance = this;
    }

    public static BaseScreen getScreen() {
        return screen;
    }

    public static void setScreen(BaseScreen next) {
        synchronized (lock) {
            screen = next;
            // onEnter runs under the lock, so no frame or key reaches a screen that is half set
            // up.
            next.onEnter();
        }
    }

    /**
     * Clears the buffer before the next screen.
     */
    public static void resetScreen() {
        Graphics g = BaseScreen.graphics;
        g.setClip(0, 0, instance.buffer.getWidth(), instance.buffer.getHeight());
        g.setColor(0);
        g.fillRect(0, 0, instance.buffer.getWidth(), instance.buffer.getHeight());
    }

    /**
     * Paints the current screen once and shows it.
     */
    public static void update() {
        synchronized (lock) {
            resetScreen();
            screen.paintBackground();
            screen.paint();
        }
        // repaint only asks for a paint; run then waits for it with serviceRepaints.
        instance.repaint();
    }

    static int getGameActionOf(int keyCode) {
        try {
            return instance.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            // Key codes the canvas cannot map read as no game action, 0.
            return 0;
        }
    }

    public void start() {
        new Thread(this).start();
    }

    public void run() {
        while (true) {
            long start = System.currentTimeMillis();
            synchronized (lock) {
                tick++;
                update();
            }
            serviceRepaints();
            // The sleep fills out the frame: a frame that took 20 ms sleeps 46, and one that
            // overran still sleeps 1 ms.
            long rest = FRAME_MILLIS - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 0 ? rest : 1);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void paint(Graphics g) {
        g.drawImage(this.buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode) {
        synchronized (lock) {
            screen.onKey(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        synchronized (lock) {
            // Releasing any key stops the hero's walk on the game screen.
            if (screen instanceof GameScreen) {
                ((GameScreen) screen).keyHeld = false;
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        synchronized (lock) {
            screen.onPointerPressed(x, y);
        }
    }
}
