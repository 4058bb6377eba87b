/*
 * Runs the title menu as a single shared instance: paint draws the five labels and redraws the
 * selected one in red, onKey moves selectedItem with wrap-around or opens the chosen screen, and
 * onPointerPressed maps a tap to an item and replays the confirm key. Keys are ignored until the
 * first paint sets active. New and continued games drop the sprite reference and request
 * collection, while help and about leave the menu to return to.
 */
package com.galvino.ui.screen;

import com.galvino.ShowSword;
import com.galvino.sprite.AnimatedSprite;
import com.galvino.sprite.Display2;
import com.galvino.ui.BaseScreen;
import com.galvino.ui.GameTimer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MainMenuScreen
        extends BaseScreen
        implements PointerListener {

    /**
     * Item indices tested by onKey; each must match the position of its label in itemLabels.
     */
    private static int newGameItem = 0;
    private static MainMenuScreen instance;
    private AnimatedSprite sprite;

    public static int selectedItem = 0;

    // 各菜单项触摸区域的锚点坐标
    private int[][] itemPositions;
    public boolean active;
    public static int frameCounter = 0;


    public static int continueItem = 1;

    private String[] itemLabels;

    public static MainMenuScreen getInstance() {
        if (instance == null) {
            instance = new MainMenuScreen();
        }

        return instance;
    }

    private MainMenuScreen() {
        this.itemLabels = new String[]{"\u5f00\u59cb\u6e38\u620f", "\u7ee7\u7eed\u6e38\u620f", "\u5173\u4e8e", "\u5e2e\u52a9", "\u9000\u51fa"};
        // Six anchors are listed, but onPointerPressed also stops at itemCount, so only the first
        // five are tested.
        itemPositions = new int[][]{{115, 73}, {115, 112}, {115, 154}, {115, 185}, {116, 230}, {118, 273}};
        this.itemCount = 5;
        this.resetTick(0);
    }

    private static int aboutItem = 2;

    private static int helpItem = 3;

    private static int exitItem = 4;

    private int itemCount;

    protected final void onEnter() {

    }

    protected final void paint() {
        ++frameCounter;
        // Reset just before reaching Integer.MAX_VALUE so the increment never overflows.
        if (frameCounter >= Integer.MAX_VALUE - 1) {
            frameCounter = 0;
        }

        // onKey returns early until this is true, so keys pressed before the first paint are
        // dropped.
        this.active = true;
        graphics.setClip(0, 0, Display2.width, Display2.height);

        // 清除背景，整个屏幕初始为黑色背景
        graphics.setColor(0x000000);
        graphics.fillRect(0, 0, Display2.width, Display2.height);

        // 第一步：绘制所有菜单项（白色）
        graphics.setColor(0xFFFFFF);
        for (int i = 0; i < this.itemLabels.length; ++i) {
            // Item i has its top centred at height/2 - 58 + i*20, so on a 320 px screen items land
            // at 102, 122 ... 182.
            graphics.drawString(this.itemLabels[i], (Display2.width >> 1),
                    (Display2.height / 2 - 60 + 2 + i * 20), Graphics.TOP | Graphics.HCENTER);
        }

        // 第二步：绘制选中菜单项（红色）
        graphics.setColor(0xFF0000);
        // Drawn after the white pass at the same position, so the red text covers the white copy
        // of the selected label.
        graphics.drawString(this.itemLabels[selectedItem], (Display2.width >> 1),
                (Display2.height / 2 - 60 + 2 + selectedItem * 20), Graphics.TOP | Graphics.HCENTER);
    }

    protected final void paintBackground() {

    }

    protected final void onKey(int keyCode) {

        if (!this.active) {
            return;
        }

        switch (keyCode) {
            case -6: // LEFT_SOFTKEY
            case -5: // SELECT_KEY (OK 键)
            case Canvas.KEY_NUM5: // 选择键
            case 103: // 'g' 键盘
            case 104: // 'h' 键盘
                if (selectedItem == newGameItem) {
                    GameScreen.getInstance().stopMusic();
                    GameTimer.setScreen(new SlotSelectScreen());
                    this.releaseMemory();
                } else if (selectedItem == continueItem) {
                    final SlotSelectScreen screen = new SlotSelectScreen();
                    // The flag is static and read by SlotSelectScreen on confirm, turning that
                    // confirm into a load of the saved slot instead of the level preface.
                    SlotSelectScreen.pendingLoad = true;
                    GameTimer.setScreen(screen);
                    this.releaseMemory();
                } else if (selectedItem == helpItem) {
                    HelpScreen helpScreen = new HelpScreen();
                    // The parent gives HelpScreen's goBack a screen to return to; AboutScreen
                    // needs none because it switches back to getInstance() directly.
                    helpScreen.setParent(this);
                    GameTimer.setScreen(helpScreen);
                } else if (selectedItem == aboutItem) {
                    GameTimer.setScreen(new AboutScreen());
                } else if (selectedItem == exitItem) {
                    ShowSword.midlet.notifyDestroyed();
                }
                break;
            case -2: // DOWN 键
            case Canvas.KEY_NUM8:
            case 98: // 'b' 键盘
            case 118: // 'v' 键盘
                selectedItem = (selectedItem + 1) % this.itemCount;
                break;
            case -1: // UP 键
            case Canvas.KEY_NUM2:
            case 116: // 't' 键盘
            case 121: // 'y' 键盘
                // Adds itemCount - 1 instead of subtracting 1 to keep the operand non-negative:
                // from item 0 this gives (0 + 4) % 5 = 4, the last item.
                selectedItem = (selectedItem + (this.itemCount - 1)) % this.itemCount;
                return;
        }
    }

    /**
     * Runs collection twice with a yield between, after clearing the sprite, before the next
     * screen allocates its resources.
     */
    private void releaseMemory() {
        this.sprite = null;
        System.gc();
        Thread.yield();
        System.gc();
    }

    public final void onPointerPressed(int pointerX, int pointerY) {
        for (int itemIndex = 0; itemIndex < this.itemPositions.length && itemIndex < this.itemCount; ++itemIndex) {
            // Each hit box spans 55 px either side of the anchor and the 25 px above it; for
            // anchor (115, 112) a tap counts when 60 < x < 170 and 87 < y < 112.
            if (pointerX > this.itemPositions[itemIndex][0] - 55 && pointerX < this.itemPositions[itemIndex][0] + 55 && pointerY > this.itemPositions[itemIndex][1] - 25 && pointerY < this.itemPositions[itemIndex][1]) {
                selectedItem = itemIndex;
                this.onKey(-5);
            }
        }

    }

}
