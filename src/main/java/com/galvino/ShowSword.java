package com.galvino;

import com.galvino.sprite.AnimatedSprite;
import com.galvino.sprite.Display2;
import com.galvino.ui.BaseScreen;
import com.galvino.ui.GameTimer;
import com.galvino.ui.screen.SoundManager;
import com.galvino.ui.screen.SplashScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. The first start shows the start splash; once it has run its time, the splash calls
 * initAfterSplash and startAfterSplash.
 */
public final class ShowSword extends MIDlet {
    public static ShowSword midlet;
    private GameTimer canvas;

    protected void startApp() {
        if (midlet == null) {
            midlet = this;
            final AnimatedSprite splash = new AnimatedSprite(this, 15, 15);
            // The splash counts its time only while it is shown, so it starts once setCurrent has
            // taken effect.
            Display.getDisplay(this).callSerially(new Runnable() {
                public void run() {
                    splash.startThread();
                }
            });
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        SoundManager.stop();
    }

    public void initAfterSplash() {
        Display2.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Image buffer = Image.createImage(Display2.width, Display2.height);
        BaseScreen.graphics = buffer.getGraphics();
        BaseScreen.graphics.setFont(Display2.font);
        this.canvas = new GameTimer(buffer);
    }

    public void startAfterSplash() {
        GameTimer.setScreen(new SplashScreen());
        Display.getDisplay(this).setCurrent(this.canvas);
        this.canvas.start();
    }
}
