/*
 * Lets the player pick one of two save slots over an animated star background, then either starts
 * a new run through the level preface or, when the main menu set pendingLoad, loads the saved slot
 * into GameScreen. paint draws each slot from the player-select sprite sheet with a different
 * sequence for the selected one, and covers the screen with a message while noRecord is set. A
 * failed load keeps this screen open until key code -7 clears the message; a successful start
 * drops the animation, sprite and cached player-select image.
 */
package com.galvino.ui.screen;

import com.galvino.sprite.Animation;
import com.galvino.sprite.AnimatedSprite;
import com.galvino.sprite.Display2;
import com.galvino.sprite.ResourceLoader;
import com.galvino.ui.BaseScreen;
import com.galvino.ui.GameTimer;
import com.galvino.ui.ImageCache;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SlotSelectScreen extends BaseScreen implements PointerListener {

    private Animation animation;
    private AnimatedSprite sprite;
    public static int selectedSlot = 0;

    /**
     * Static and cleared by each constructor; while true, paint shows the overlay and onKey
     * ignores slot changes.
     */
    private static boolean noRecord = false;
    /**
     * Cleared after a successful load or when returning to the menu.
     */
    public static boolean pendingLoad = false;
    public static int loadLevel;
    private int frameCount = 0;

    public SlotSelectScreen() {
        noRecord = false;
        this.frameCount = 0;
        this.sprite = new AnimatedSprite("/N73/ani/actor/player_select.sprite", ImageCache.getPlayerSelectImage());
        this.animation = new Animation();
        Image[] images = new Image[3];
        images[0] = ResourceLoader.loadImage("/N73/star0.png");
        images[1] = ResourceLoader.loadImage("/N73/star1.png");
        images[2] = ResourceLoader.loadImage("/N73/star2.png");
        this.animation.init(images, Display2.width, Display2.height, 5, 8);
    }

    protected final void onEnter() {

    }

    protected final void paint() {

        this.animation.draw(graphics);
        this.animation.update();


        this.sprite.setSequence(2);
        this.sprite.drawAt(graphics, 120, 115);
        // Slot 0 uses sequence 5 when selected and 3 otherwise, drawn one pixel below its base
        // sequence 2.
        if ( selectedSlot != 0) {
            this.sprite.setSequence(3);
            this.sprite.drawAt(graphics, 120, 116);
        } else {
            this.sprite.setSequence(5);
            this.sprite.drawAt(graphics, 120, 116);
        }

        this.sprite.setSequence(0);
        this.sprite.drawAt(graphics, 150, 205);
        if (selectedSlot != 1) {
            this.sprite.setSequence(1);
            this.sprite.drawAt(graphics,150,205);
        }else {
            this.sprite.setSequence(4);
            this.sprite.drawAt(graphics,75,230);
        }

        this.sprite.drawAt(graphics,75,230);

        // Painted after both slots, so the black fill hides them until the message is dismissed.
        if (noRecord) {
            String role = null;
            if (selectedSlot == 0) {
                role = "魏和尚";
            } else if (selectedSlot == 1) {
                role = "李云龙";
            }

            graphics.setColor(0x000000);
            graphics.fillRect(0, 0, Display2.width, Display2.height);
            graphics.setColor(0xFFFFFF);
            graphics.drawString(role + "无记录", (Display2.width >> 1),
                    (Display2.height >> 1), Graphics.TOP | Graphics.HCENTER);
            graphics.drawImage(ImageCache.getBackImage(), Display2.width, Display2.height, Graphics.BOTTOM | Graphics.RIGHT);
        }

        this.frameCount++;
        if (this.frameCount >= Integer.MAX_VALUE - 1) {
            this.frameCount = 0;
        }
    }

    protected final void paintBackground() {
        graphics.drawImage(ImageCache.getBackImage(), Display2.width, Display2.height, Graphics.BOTTOM | Graphics.RIGHT);
    }

    protected final void onKey(int keyCode) {
        switch (keyCode) {
            case -6: // LEFT_SOFTKEY
            case -5: // SELECT_KEY
            case 103: // 'g' 键盘
            case 104: // 'h' 键盘
                // Both the load and the new-game path start from level 0 with the game screen
                // reset.
                GameScreen.getInstance().currentLevel = 0;
                GameScreen.getInstance().resetLevel();

                if (pendingLoad) {
                    if (!GameScreen.getInstance().loadSlot(selectedSlot)) {
                        // break leaves the switch before the cleanup below, so the sprite and
                        // images stay loaded while the message is shown.
                        noRecord = true;
                        break;
                    } else {
                        pendingLoad = false;
                        GameScreen.getInstance().startLevel(loadLevel);
                        GameTimer.tick = 0;
                        GameTimer.setScreen(GameScreen.getInstance());
                        ImageCache.releasePlayerSelectImage();
                    }
                } else {
                    // The preface path is built from GameScreen.levelNumber; the level screen
                    // receives the chosen slot and the game screen as parent.
                    LevelScreen levelScreen = new LevelScreen("/N73/level/" + GameScreen.levelNumber + "/preface.txt", selectedSlot);
                    GameTimer.setScreen(levelScreen);
                    levelScreen.setParent(GameScreen.getInstance());
                }

                this.animation = null;
                this.sprite = null;
                ImageCache.releasePlayerSelectImage();
                System.gc();
                break;
            case -7: // RIGHT_SOFTKEY
                // While the message is up, -7 only dismisses it; otherwise it clears pendingLoad,
                // so a later visit starts a new game, and returns to the menu.
                if (!noRecord) {
                    pendingLoad = false;
                    GameTimer.setScreen(MainMenuScreen.getInstance());
                } else {
                    noRecord = false;
                }
                break;
        }

        if (noRecord) {
            return;
        }

        switch (keyCode) {
            case -2: // DOWN 键
                // With two slots both formulas toggle between 0 and 1; adding 2 keeps the left
                // operand non-negative so % never gives -1.
                selectedSlot = (selectedSlot + 1 + 2) % 2;
                break;
            case -1: // UP 键
                selectedSlot = (selectedSlot - 1 + 2) % 2;
                break;
        }
    }

    public final void onPointerPressed(int pointerX, int pointerY) {
        if (pointerX > Display2.width - 25 && pointerY > Display2.height - 20) {
            onKey(-7);
            return;
        }

        // Taps in the band 190 < y < 200 are split by x: left of 86 and right of 160 each switch
        // slot, the middle confirms. For slot 0, Math.abs((0 - 1) % 2) is abs(-1) = 1.
        if (pointerX < 86 && pointerY > 190 && pointerY < 200) {
            selectedSlot = Math.abs((selectedSlot - 1) % 2);
            noRecord = false;
            return;
        }

        if (pointerX > 160 && pointerY > 190 && pointerY < 200) {
            selectedSlot = (selectedSlot + 1) % 2;
            noRecord = false;
            return;
        }

        if (pointerX > 86 && pointerX < 160 && pointerY > 190 && pointerY < 200) {
            this.onKey(-5);
        }
    }
}
