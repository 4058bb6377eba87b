/*
 * Shows the about text centred over the shared back image and returns to the main menu on key code
 * -7 or a corner tap. The constructor wraps the text to the screen width once, so paint only draws
 * the stored lines.
 */
package com.galvino.ui.screen;

import com.galvino.sprite.Display2;
import com.galvino.sprite.ResourceLoader;
import com.galvino.ui.BaseScreen;
import com.galvino.ui.GameTimer;
import com.galvino.ui.ImageCache;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends BaseScreen {
    private Vector lines;
    private int textHeight;
    private int textY;

    AboutScreen() {
        graphics.setFont(Display2.font);
        this.lines = ResourceLoader.loadLines("/N73/about.txt", graphics.getFont(), Display2.width);
        this.textHeight = graphics.getFont().getHeight() * this.lines.size();
        // Centres the block vertically: with 8 lines of a 16 px font, textHeight is 128 and on a
        // 320 px screen textY is 96.
        this.textY = (Display2.height - this.textHeight) / 2;
    }

    protected final void onEnter() {
    }

    protected final void paint() {
        graphics.setColor(0xFFFFFF);
        for (int i = 0; i < this.lines.size(); i++) {
            graphics.drawString((String) this.lines.elementAt(i),
                    (Display2.width - graphics.getFont().stringWidth((String) this.lines.elementAt(i))) / 2,
                    (this.textY + i * 20), 0);
        }
    }

    protected final void paintBackground() {
        graphics.drawImage(ImageCache.getBackImage(), Display2.width, Display2.height, Graphics.BOTTOM | Graphics.RIGHT);
    }

    protected final void onKey(int keyCode) {
        if (keyCode == -7) {
            GameTimer.setScreen(MainMenuScreen.getInstance());
        }
    }

    public final void onPointerPressed(int x, int y) {
        // Only a tap inside the 25 by 20 px bottom-right corner, where the back image is anchored,
        // counts; anything else is ignored.
        if (x <= Display2.width - 25 || y <= Display2.height - 20) {
            return;
        }
        onKey(-7);
    }
}
