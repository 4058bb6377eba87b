/*
 * Plays the start-up sequence before the main menu: two still splash images, then a chain of
 * prelude sprite animations, then a blinking prompt until a key press. Timing comes from
 * GameTimer.tick, which the constructor resets to 0; paint moves phase to 1 at tick 15 and to 2 at
 * tick 40, where music starts and the stills are freed. The constructor also loads the pause menu
 * image and focus tip sprite into public statics.
 */
package com.galvino.ui.screen;

import com.galvino.sprite.AnimatedSprite;
import com.galvino.sprite.Display2;
import com.galvino.sprite.ResourceLoader;
import com.galvino.ui.BaseScreen;
import com.galvino.ui.GameTimer;
import com.galvino.ui.ImageCache;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends BaseScreen {
    private Image currentImage;
    private Image pressAnyKeyImage;
    private boolean finished;
    public static Image pauseMenuImage;
    private static Image focusTipImage;
    public static AnimatedSprite focusTipSprite;

    private AnimatedSprite sprite;
    private int phase;
    private Image[] splashFrames;

    /**
     * Static and not reset by the constructor; preludes 1 to 6 play in order, and a new
     * SplashScreen starts from the current value.
     */
    public static int splashIndex = 1;
    /**
     * Set together with finished when the last prelude ends; the next confirm key then moves to
     * the main menu.
     */
    private boolean transitionPending;

    public SplashScreen() {
        this.finished = false;
        try {
            // Three slots but two images; phase reaches 1 before phase 2, which draws no still, so
            // the third slot is never read.
            this.splashFrames = new Image[3];
            this.splashFrames[0] = ResourceLoader.loadImage("/N73/splash0.png");
            this.splashFrames[1] = ResourceLoader.loadImage("/N73/splash1.png");
            this.currentImage = this.splashFrames[0];

            this.sprite = new AnimatedSprite();
            this.sprite.loadSprite("/N73/ani/actor/prelude" + splashIndex + ".sprite",
                    ResourceLoader.loadImage("/N73/ani/actor/prelude" + splashIndex + ".png"));
            this.sprite.setSequence(0);
            this.pressAnyKeyImage = ImageCache.getAnyKeyImage();
            pauseMenuImage = ResourceLoader.loadImage("/N73/pause_menu.png");
            focusTipImage = ResourceLoader.loadImage("/N73/focus_tip.png");
            focusTipSprite = new AnimatedSprite();
            focusTipSprite.loadSprite("/N73/focus_tip.sprite", focusTipImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GameTimer.tick = 0;
    }

    protected final void onEnter() {
    }

    protected final void paint() {
        if (graphics == null) {
            return;
        }

        // Exact tick comparisons make each change happen on one frame only; at tick 15 phase 0
        // becomes 1 and the second still is shown.
        if (GameTimer.tick == 15L) {
            if (this.phase < this.splashFrames.length - 1) {
                this.phase++;
            }
            this.currentImage = this.splashFrames[this.phase];
        } else if (GameTimer.tick >= 40L) {
            if (GameTimer.tick == 40L) {
                this.phase = 2;
                SoundManager.start();
            }
        }

        // Phases 0 and 1 draw the current splash centred on white.
        if (this.phase != 2) {
            graphics.setColor(0xFFFFFF);
            graphics.setClip(0, 0, Display2.width, Display2.height);
            graphics.fillRect(0, 0, Display2.width, Display2.height);

            graphics.drawImage(this.currentImage,
                    (Display2.width - this.currentImage.getWidth()) / 2,
                    (Display2.height - this.currentImage.getHeight()) / 2,
                    Graphics.TOP | Graphics.LEFT);
        } else {

            graphics.setColor(0x000000);

            // The null check makes this cleanup run once, on the first phase-2 frame.
            if (this.splashFrames != null) {
                for (int i = 0; i < this.splashFrames.length; i++) {
                    this.splashFrames[i] = null;
                }
                this.splashFrames = null;
                this.currentImage = null;
                System.gc();
            }
        }

        if (this.phase == 2) {
            if (splashIndex < 6) {
                // For preludes 1 to 5, each time drawAndAdvance returns true the next prelude is
                // loaded into the same sprite.
                if (drawAndAdvance(this.sprite, Display2.width / 2, Display2.height / 2, 0)) {
                    splashIndex++;
                    loadPrelude(splashIndex);
                }
            } else if (!this.finished && drawAndAdvance(this.sprite, Display2.width / 2, Display2.height / 2, 0)) {
                this.finished = true;
                this.transitionPending = true;
            }

            if (this.finished) {
                this.sprite.drawAt(graphics, Display2.width / 2, Display2.height / 2);
                // The prompt is skipped on ticks divisible by 4, so it shows on three ticks out of
                // every four.
                if (GameTimer.tick % 4L != 0L) {
                    graphics.drawImage(this.pressAnyKeyImage,
                            Display2.width / 2,
                            Display2.height - 50, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
    }

    /**
     * Replaces the sprite's data with prelude index, requesting collection first, and restarts it
     * at sequence 0.
     */
    private void loadPrelude(int index) {
        System.gc();
        this.sprite.loadSprite("/N73/ani/actor/prelude" + index + ".sprite",
                ResourceLoader.loadImage("/N73/ani/actor/prelude" + index + ".png"));
        this.sprite.setSequence(0);
    }

    protected final void paintBackground() {
    }

    protected final void onKey(int keyCode) {
        switch (keyCode) {
            case -5:
            case 103:
            case 104:
                // A confirm during the preludes jumps straight to prelude 6; only after that one
                // ends does a later press reach the menu.
                if (this.phase == 2 && !this.finished && splashIndex != 6) {
                    splashIndex = 6;
                    loadPrelude(splashIndex);
                    break;
                }

                if (this.transitionPending) {
                    this.transitionPending = false;
                    MainMenuScreen mainMenu = MainMenuScreen.getInstance();
                    this.sprite = null;
                    this.pressAnyKeyImage = null;
                    System.gc();
                    // The sprite and prompt image are dropped and collection requested before the
                    // screen stack is reset and the menu shown.
                    GameTimer.resetScreen();
                    GameTimer.setScreen(mainMenu);
                }
                break;
        }
    }

    public final void onPointerPressed(int pointerX, int pointerY) {
    }
}
