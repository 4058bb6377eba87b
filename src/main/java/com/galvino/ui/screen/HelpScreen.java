/*
 * Shows the help text as centred, scrollable lines over the back image. The text is wrapped once
 * in the constructor; onKey moves textY in 20 px steps, paint draws every line from there, and key
 * code -7 or a corner tap calls goBack, for which MainMenuScreen sets itself as parent.
 */
package com.galvino.ui.screen;

import com.galvino.sprite.Display2;
import com.galvino.sprite.ResourceLoader;
import com.galvino.ui.BaseScreen;
import com.galvino.ui.ImageCache;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends BaseScreen {
    private Vector lines;
    private int textHeight;
    private int textY;

    public HelpScreen() {
        graphics.setFont(Display2.font);

        this.lines = ResourceLoader.loadLines("/N73/help.txt", graphics.getFont(), Display2.width);
        this.textHeight = graphics.getFont().getHeight() * this.lines.size();
        // Starts one row lower than true centring, leaving 20 px extra above the block.
        this.textY = (Display2.height - this.textHeight) / 2 + 20;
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
        // Each press scrolls by one 20 px row.
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                // Scrolling up stops once textY is zero or more, so the first line cannot move
                // further down.
                if (this.textY < 0) {
                    this.textY += 20;
                }
                break;
            case Canvas.DOWN:
                // Down is allowed while the last row still ends below height - 20; with 20 lines
                // on a 320 px screen this holds until textY reaches -100.
                if (this.textY + this.lines.size() * 20 > Display2.height - 20) {
                    this.textY -= 20;
                }
                break;
        }

        if (keyCode == -7) {
            goBack();
        }
    }

    public final void onPointerPressed(int x, int y) {
        if (x > Display2.width - 25 && y > Display2.height - 20) {
            onKey(-7);
        }
    }
}
