package com.galvino;

import com.galvino.ui.BaseScreen;
import com.galvino.ui.GameTimer;
import com.galvino.ui.screen.MainMenuScreen;

import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts the real MIDlet once per JVM in MicroEmulator's headless launcher, waits out its start
 * splash, and plays it as a player would: keys, taps and what the screen shows.
 */
public final class Host {
    private static boolean started;

    public static synchronized void start() {
        if (!started) {
            started = true;
            Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system", "com.galvino.ShowSword"});
        }
        waitFor(() -> GameTimer.getScreen() != null, 30000);
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static void key(int keyCode) {
        DisplayAccess display = display();
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        pause(100);
    }

    /**
     * Holds the key down until the condition holds; false if it does not within the time.
     */
    public static boolean holdUntil(int keyCode, BooleanSupplier condition, long millis) {
        DisplayAccess display = display();
        display.keyPressed(keyCode);
        boolean held = waitFor(condition, millis);
        display.keyReleased(keyCode);
        return held;
    }

    public static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        pause(100);
    }

    /**
     * Shows the main menu and waits for its first paint, which lets it take keys.
     */
    public static void toMenu() {
        GameTimer.setScreen(MainMenuScreen.getInstance());
        waitFor(() -> MainMenuScreen.getInstance().active, 5000);
    }

    public static BaseScreen screen() {
        return GameTimer.getScreen();
    }

    /**
     * A copy of what the display shows now.
     */
    public static BufferedImage shot() {
        pause(150);
        BufferedImage display = (BufferedImage) ((J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()).getImage();
        BufferedImage copy = new BufferedImage(display.getWidth(), display.getHeight(), BufferedImage.TYPE_INT_RGB);
        copy.getGraphics().drawImage(display, 0, 0, null);
        return copy;
    }

    /**
     * The colour at (x, y) of what the display shows now.
     */
    public static int rgb(int x, int y) {
        return shot().getRGB(x, y) & 0xFFFFFF;
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pause(20);
        }
        return true;
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
