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
        String[] arr = new String[]{"\u8f6f\u4ef6\u7b80\u4ecb\uff1a", "1941\u5e74\u6297\u65e5\u6218\u4e89\u8fdb", "\u5165\u6218\u7565\u50f5\u6301\u9636\u6bb5\uff0c\u5176", "\u4e2d\u674e\u4e91\u9f99\u6240\u5e26\u9886\u7684129", "\u5e08\u72ec\u7acb\u56e2\u662f\u6d3b\u8dc3\u5728\u534e\u5317", "\u5e73\u539f\u654c\u540e\u6297\u65e5\u6839\u636e\u5730\u4e0a", "\u6700\u62a2\u773c\u7684\u4e00\u652f\u9769\u547d\u961f\u4f0d", "\uff0c\u82f1\u96c4\u513f\u5973\uff0c\u9022\u654c\u5fc5\u4eae", "\u5251\uff0c\u7cbe\u5f69\u4e0d\u5bb9\u9519\u8fc7\uff01", "---------------", "\u4e0a\u952e:\u4e0a\u8df3", "\u5de6/\u53f3\u952e:\u5207\u6362\u51c6\u5fc3", "4/6\u952e:\u4e3b\u89d2\u79fb\u52a8", "7/9\u952e:\u4e3b\u89d2\u5de6/\u53f3\u56de\u907f", "1/2/3\u952e:", "\u5411\u5de6/\u4e0a/\u53f3\u8df3", "0\u952e:\u8fd1\u8eab\u653b\u51fb", "OK\u952e/5\u952e:\u6b66\u5668\u653b\u51fb", "*\u952e:\u6295\u63b7\u624b\u69b4\u5f39"};

        graphics.setFont(Display2.font);

        this.lines = ResourceLoader.loadLines("/N73/help.txt", graphics.getFont(), Display2.width);
        this.textHeight = graphics.getFont().getHeight() * this.lines.size();
        // The text is centred like the about text, then shifted 20 px down.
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
                // Scrolling up stops once the top row is back on screen (textY >= 0).
                if (this.textY < 0) {
                    this.textY += 20;
                }
                break;
            case Canvas.DOWN:
                // Scrolling down stops once the last row ends above height - 20. For example, 30
                // rows (600 px) on a 320 px screen scroll while textY + 600 > 300.
                if (this.textY + this.lines.size() * 20 > Display2.height - 20) {
                    this.textY -= 20;
                }
                break;
        }

        // The right softkey returns to the screen given to setParent.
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
