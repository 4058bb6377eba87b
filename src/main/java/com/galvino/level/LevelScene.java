/*
 * Base class for a level: it runs the level's dialog scripts, loads the sprites each level needs,
 * parses the level's actors.txt rows and builds enemies, civilians and bosses from those rows.
 * loadLevel must run before spawning, because it reads the prelude script and fills the sprite
 * fields and the actorData and actorTable arrays that spawnActor, createActor and placeActor index
 * into. Spawning switches to a boss once tryTrigger reports the level's goal is met, and the
 * boss's script is loaded through loadScript, so dialog and spawning share the inDialog,
 * bossActive and locked flags. Screen-shake offsets are advanced by updateShake and read by
 * callers through getShakeX and shakeY.
 */
package com.galvino.level;

import com.galvino.actor.Actor;
import com.galvino.actor.BaseActor;
import com.galvino.actor.Boss;
import com.galvino.actor.Bomber;
import com.galvino.actor.Cannoneer;
import com.galvino.actor.Child;
import com.galvino.actor.Commander;
import com.galvino.actor.Dog;
import com.galvino.actor.Game;
import com.galvino.actor.Gunman;
import com.galvino.actor.Gunner;
import com.galvino.actor.Horse;
import com.galvino.actor.Knifeman;
import com.galvino.actor.Man;
import com.galvino.actor.Pawn;
import com.galvino.actor.Rifleman;
import com.galvino.actor.Shooter;
import com.galvino.sprite.AnimatedSprite;
import com.galvino.sprite.Display2;
import com.galvino.sprite.ResourceLoader;
import com.galvino.ui.GameTimer;
import com.galvino.ui.ImageCache;
import com.galvino.ui.screen.GameScreen;
import com.galvino.ui.screen.MainMenuScreen;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Subclasses can override transformTable, onStart, onFinish and getLane; every other method here
 * works on the shared fields below.
 */
public abstract class LevelScene {
    /**
     * When 1, actor rows hold coordinates relative to the view, so placeActor adds posX and posY;
     * getAnimFrame returns 0 when this is 0.
     */
    public int scrollMode;
    protected int mapWidth;
    protected int mapHeight;
    protected Vector items;
    /**
     * frameX, frameY and animFrames each hold five slots; getAnimFrame reads animFrames using
     * animCount.
     */
    protected int[] frameX = new int[5];
    protected int[] frameY = new int[5];
    protected int[] animFrames = new int[5];
    public int animCount = 0;
    protected int[][] frameData;
    /**
     * Live actors of the scene; spawnActor checks it for blocking actors and for an existing
     * Knifeman, Dog or Boss, and addActor appends to it.
     */
    public Vector actors = new Vector(30);
    /**
     * Index into actors that getCurrentActor checks and returns.
     */
    public int currentIndex = 0;
    /**
     * True while a script is shown; it stops updateShake from moving the view.
     */
    public boolean inDialog = false;
    /**
     * Lines of the current script, each read as a speaker name, one space, then the text.
     */
    private Vector dialogLines;
    /**
     * Position in dialogLines; nextDialog moves it forward and paintDialog draws the line at it.
     */
    private int dialogIndex;
    public int phase = 0;
    protected Image[] images;
    private AnimatedSprite cannoneerSprite;
    private AnimatedSprite burstSprite;
    private AnimatedSprite mortarSprite;
    private AnimatedSprite dogSprite;
    private Image guardImage;
    private AnimatedSprite grenadeSoldierSprite;
    private AnimatedSprite bombSprite;
    private AnimatedSprite smallBombSprite;
    private AnimatedSprite machineGunSoldierSprite;
    private AnimatedSprite rifleSoldierSprite;
    private AnimatedSprite jpHorseSprite;
    private AnimatedSprite horseSprite;
    private Image horseImage;
    private AnimatedSprite knifeSprite;
    private AnimatedSprite shooter2Sprite;
    private AnimatedSprite shooter1Sprite;
    private AnimatedSprite childSprite;
    private AnimatedSprite man1Sprite;
    private AnimatedSprite pawnSprite;
    private AnimatedSprite yamamotoSprite;
    private AnimatedSprite yamasakiSprite;
    protected Game director;
    /**
     * shakeTime counts down while shaking is set; updateShake turns the count into the alternating
     * offset shakeX.
     */
    private boolean shaking;
    private int shakeTime;
    protected int shakeX;
    private boolean shakingY;
    private int shakeTimeY;
    public int shakeY;
    /**
     * Frame interval of the periodic vertical shake; any value of 0 or less, such as the starting
     * -1, turns it off.
     */
    public int period = -1;
    /**
     * Left edge of the view in map coordinates; spawns at screen edges are placed relative to it.
     */
    public int posX;
    protected int posY;
    protected int delay;
    public int levelId;
    /**
     * Counts every addActor call; nothing in this class lowers it.
     */
    public int actorCount;
    /**
     * Set for level 4 by loadLevel; together with confirmed it makes nextDialog end a script
     * without resuming the game screen.
     */
    public boolean finalStage = false;
    public boolean confirmed = false;
    public boolean cleared = false;
    public boolean bossActive;
    private String actorsFile;
    private Vector actorLines;
    /**
     * Static, so the count of regular spawns since the last civilian carries across scene objects;
     * createActor compares it to spawnLimit.
     */
    private static int spawnCount;
    private static int spawnLimit;
    public static int bonus;
    /**
     * Static; the civilian spawn in createActor needs it above 5 and then sets it back to 0, and
     * loadLevel also sets it to 0.
     */
    public static int cooldown;
    /**
     * One int array per actors.txt line, in file order; boss rows come last and rows 8 onward hold
     * the civilians for levels 4 and 6.
     */
    private int[][] actorData;
    /**
     * actorData after transformTable; with the base transformTable both fields refer to the same
     * arrays.
     */
    private int[][] actorTable;
    /**
     * Spawn point of the last accepted draw in spawnActor; starting at -111 means a first draw
     * only counts as a repeat if a row uses that coordinate.
     */
    private int lastX = -111;
    private int lastY = -111;
    /**
     * Up to five rows whose type is 20, 21 or 22, collected while actors.txt is parsed and chosen
     * from at random by createActor.
     */
    private int[][] specialRows;
    private int specialCount;
    /**
     * Set by tryTrigger while a boss script is running and cleared when that script ends in
     * nextDialog or when a level loads.
     */
    public boolean locked;

    /**
     * Drops the scene's collections, frame arrays, images and director so the objects can be
     * collected, then asks for a collection; the scene can't be used for spawning or dialog
     * afterwards because actors and dialogLines are null.
     */
    public final void release() {
        if (items != null) {
            items.removeAllElements();
            items = null;
        }
        this.frameX = null;
        this.frameY = null;
        this.animFrames = null;
        this.frameData = null;
        if (images != null) {
            for (int i = 0; i < this.images.length; i++) {
                this.images[i] = null;
            }
            this.images = null;
        }
        this.director = null;
        if (actors != null) {
            actors.removeAllElements();
            actors = null;
        }
        if (dialogLines != null) {
            dialogLines.removeAllElements();
            dialogLines = null;
        }
        System.gc();
    }

    /**
     * Advances both shake offsets by one frame, but only while no script is shown and GameScreen's
     * pauseState is 0. Horizontal shake: startShake(4) gives shakeX values 4, -3, 2, -1 on the
     * next four calls and 0 on the fifth, when shaking ends.
     */
    public void updateShake(Graphics graphics) {
        if (AnimatedSprite.isCheckCode1Failed()) {
            return;
        }
        if (!this.inDialog && GameScreen.getInstance().pauseState == 0) {
            // Every period ticks of GameTimer a short vertical shake starts; a count of 2 gives
            // shakeY 2 and then -1 on the next two calls.
            if (this.period > 0 && GameTimer.tick % this.period == 0) {
                this.shakeTimeY = 2;
                this.shakingY = true;
            }
            if (this.shaking) {
                if (this.shakeTime > 0) {
                    // Even counts push right and odd counts push left, so the offset shrinks while
                    // it flips sides.
                    if (this.shakeTime % 2 == 0) {
                        this.shakeX = this.shakeTime;
                    } else {
                        this.shakeX = -this.shakeTime;
                    }
                    this.shakeTime--;
                } else {
                    this.shakeX = 0;
                    this.shaking = false;
                }
            }
            if (this.shakingY) {
                if (this.shakeTimeY > 0) {
                    if (this.shakeTimeY % 2 == 0) {
                        this.shakeY = this.shakeTimeY;
                    } else {
                        this.shakeY = -this.shakeTimeY;
                    }
                    this.shakeTimeY--;
                    return;
                } else {
                    this.shakingY = false;
                    return;
                }
            }
        }
    }

    /**
     * Draws the panel, the current script line wrapped into the dialog box, the speaker's portrait
     * and the soft keys; it draws nothing when no script is shown or dialogIndex is negative.
     */
    public final void paintDialog(Graphics graphics) {
        if (AnimatedSprite.isCheckCode1Failed()) {
            return;
        }

        if (this.inDialog) {
            if (dialogIndex < 0) {
                return;
            }
            ResourceLoader.fillPanel(graphics, 0, Display2.panelY, Display2.width, 44);
            String line = (String)dialogLines.elementAt(this.dialogIndex);
            // The speaker name runs up to the first space and the text is everything after it, so
            // a script line must contain a space.
            int separator = line.indexOf(" ");
            String name = line.substring(0, separator);
            String dialogText = line.substring(separator + 1);
            // Text is wrapped to 185 pixels, so it fits within the 195-pixel box drawn at x 40
            // with the text starting at x 45.
            Vector wrapped = ResourceLoader.wrapText(dialogText, graphics.getFont(), 185);
            graphics.setColor(0);
            // Black is filled under the dialog background so that any transparent parts of the
            // image show black.
            graphics.fillRect(40, 282, 195, 40);
            graphics.drawImage(ImageCache.getDialogBgImage(), 40, 282, Graphics.TOP | Graphics.LEFT);
            graphics.setColor(0xFFFFFF);
            // Each wrapped line goes 18 pixels below the one before, starting at y 284 inside the
            // box at y 282.
            for (int i = 0; i < wrapped.size(); i++) {
                graphics.drawString((String)wrapped.elementAt(i), 45, 284 + i * 18, Graphics.TOP | Graphics.LEFT);
            }
            // portrait of the speaking character
            if (name.equals("赵刚")) {
                GameScreen.getInstance().portraits.drawFrame(graphics, 16, 0, Display2.height - 48);
            } else if (name.equals("李云龙")) {
                GameScreen.getInstance().portraits.drawFrame(graphics, 1, 0, Display2.height - 47);
            } else if (name.equals("魏和尚")) {
                GameScreen.getInstance().portraits.drawFrame(graphics, 2, 0, Display2.height - 43);
            } else if (name.equals("山崎")) {
                GameScreen.getInstance().portraits.drawFrame(graphics, 17, 0, Display2.height - 43);
            } else if (name.equals("山本")) {
                GameScreen.getInstance().portraits.drawFrame(graphics, 19, 0, Display2.height - 48);
            } else if (name.equals("秀琴")) {
                GameScreen.getInstance().portraits.drawFrame(graphics, 18, 0, Display2.height - 47);
            }
            ResourceLoader.drawSoftKeys(graphics);
        }
    }

    /**
     * Starts level id: its prelude script begins at once, then the level's sprites and actor rows
     * are loaded. The bonus carries over from GameScreen.savedBonus only when the menu choice was
     * the continue item, and level 4 sets finalStage.
     */
    protected void loadLevel(final int id) {
        this.locked = false;
        this.bossActive = false;
        // bossActive was cleared just above, so the prelude is read without the boss-branch
        // trimming in loadScript.
        this.loadScript("/N73/level/" + id + "/prelude.txt");
        // GameTimer.update runs between the slow loading steps as well as after them.
        GameTimer.update();
        this.loadSprites(id);
        GameTimer.update();

        if (MainMenuScreen.selectedItem != MainMenuScreen.continueItem) {
            bonus = 0;
        } else {
            bonus = GameScreen.savedBonus;
        }
        LevelScene.cooldown = 0;
        this.levelId = id;

        if (id == 4) {
            this.finalStage = true;
        }
    }

    /**
     * Loads a script, puts the scene into dialog mode and restarts at its first line; GameScreen's
     * keyHeld is cleared so a key still held does not skip the first line.
     */
    public final void loadScript(final String path) {
        this.inDialog = true;
        GameScreen.dialogActive = true;
        GameScreen.getInstance().keyHeld = false;
        this.dialogIndex = 0;
        this.dialogLines = ResourceLoader.readLines(path);

        // boss scripts end with alternative lines; keep only those of the current story branch
        if (this.bossActive) {
            if (GameScreen.getInstance().storyBranch == 0) {
                if (this.levelId == 2) {
                    for (int i = 0; i < 2; ++i) {
                        this.dialogLines.setElementAt(this.dialogLines.elementAt(i + (this.dialogLines.size() - 2)), i + (this.dialogLines.size() - 4));
                    }
                    this.dialogLines.setSize(this.dialogLines.size() - 2);
                }
                else if (this.levelId == 6) {
                    for (int i = 0; i < 1; ++i) {
                        this.dialogLines.setElementAt(this.dialogLines.elementAt(i + (this.dialogLines.size() - 1)), i + (this.dialogLines.size() - 2));
                    }
                    this.dialogLines.setSize(this.dialogLines.size() - 1);
                }
            }
            else if (GameScreen.getInstance().storyBranch == 1) {
                if (this.levelId == 2) {
                    this.dialogLines.setSize(this.dialogLines.size() - 2);
                }
                else if (this.levelId == 6) {
                    this.dialogLines.setSize(this.dialogLines.size() - 1);
                }
            }
        }
    }

    public final void setDirector(Game director) {
        this.director = director;
    }

    public final Game getDirector() {
        return this.director;
    }

    /**
     * Starts a horizontal shake lasting shakeTime calls of updateShake; calling it during a shake
     * restarts the count.
     */
    public final void startShake(int shakeTime) {
        this.shakeTime = shakeTime;
        this.shaking = true;
    }

    public final int getShakeX() {
        return this.shakeX;
    }

    /**
     * Empty hooks for subclasses; the base class never calls onStart or onFinish.
     */
    public void onStart(int value) {
    }

    public void onFinish(int value) {
    }

    /**
     * Advances the script by one line, or ends the dialog when the last line is showing. A script
     * ended while finalStage and confirmed are both set only clears those two flags; any other end
     * resumes GameScreen and clears dialogActive, bossActive and locked.
     */
    public final void nextDialog() {
        // Nothing happens when no script is shown, no lines are loaded or the index has already
        // run past the end.
        if (!this.inDialog || this.dialogLines == null || this.dialogIndex > this.dialogLines.size() - 1) {
            return;
        }
        if (this.dialogIndex == this.dialogLines.size() - 1) {
            this.inDialog = false;
            if (this.finalStage && this.confirmed) {
                this.finalStage = false;
                this.confirmed = false;
            } else {
                GameScreen.getInstance().resume();
                GameScreen.dialogActive = false;
                this.bossActive = false;
                this.locked = false;
            }
        } else {
            ++this.dialogIndex;
        }
    }

    /**
     * Base scenes report lane 0; subclasses may return another value.
     */
    public int getLane() {
        return 0;
    }

    /**
     * Swaps the loaded sprites from the previous level for those of level: the first switch drops
     * the sprites level - 1 used, the second creates any the new level needs that are still null.
     * A sprite kept by both levels is not touched, because the first switch only drops it when the
     * previous level's case names it.
     */
    private void loadSprites(final int level) {
        if (this.images != null) {
            for (int i = 0; i < this.images.length; ++i) {
                this.images[i] = null;
            }
            this.images = null;
        }

        // drop the sprites of the previous level
        switch (level - 1) {
            case 1: {
                this.knifeSprite = null;
                this.shooter2Sprite = null;
                this.shooter1Sprite = null;
                break;
            }
            case 2: {
                this.knifeSprite = null;
                this.shooter2Sprite = null;
                this.bombSprite = null;
                this.smallBombSprite = null;
                this.burstSprite = null;
                this.grenadeSoldierSprite = null;
                this.machineGunSoldierSprite = null;
                this.rifleSoldierSprite = null;
                this.guardImage = null;
                this.yamasakiSprite = null;
                break;
            }
            case 3: {
                this.shooter2Sprite = null;
                this.shooter1Sprite = null;
                this.cannoneerSprite = null;
                this.burstSprite = null;
                this.mortarSprite = null;
                break;
            }
            case 4: {
                this.shooter1Sprite = null;
                this.bombSprite = null;
                this.smallBombSprite = null;
                this.machineGunSoldierSprite = null;
                this.rifleSoldierSprite = null;
                this.guardImage = null;
                this.dogSprite = null;
                this.childSprite = null;
                this.man1Sprite = null;
                break;
            }
            case 5: {
                this.horseImage = null;
                this.jpHorseSprite = null;
                this.horseSprite = null;
                this.knifeSprite = null;
                break;
            }
            case 6: {
                this.knifeSprite = null;
                this.shooter2Sprite = null;
                this.shooter1Sprite = null;
                this.bombSprite = null;
                this.smallBombSprite = null;
                this.machineGunSoldierSprite = null;
                this.guardImage = null;
                this.childSprite = null;
                this.man1Sprite = null;
                this.pawnSprite = null;
                this.yamamotoSprite = null;
                break;
            }
        }
        System.gc();

        System.gc();

        // Sprites sharing one sheet load that image once: the three soldier sprites all use
        // guardImage, and both horse sprites use horseImage.
        switch (level) {
            case 1: {
                if (this.knifeSprite == null) {
                    this.knifeSprite = new AnimatedSprite("/N73/ani/actor/JP_knife.sprite", "/N73/ani/actor/JP_knife.png");
                }
                if (this.shooter2Sprite == null) {
                    this.shooter2Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter2.sprite", "/N73/ani/actor/jpshooter2.png");
                }
                if (this.shooter1Sprite == null) {
                    this.shooter1Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter1.sprite", "/N73/ani/actor/jpshooter1.png");
                }
                break;
            }
            case 2: {
                if (this.knifeSprite == null) {
                    this.knifeSprite = new AnimatedSprite("/N73/ani/actor/JP_knife.sprite", "/N73/ani/actor/JP_knife.png");
                }
                if (this.shooter2Sprite == null) {
                    this.shooter2Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter2.sprite", "/N73/ani/actor/jpshooter2.png");
                }
                if (this.guardImage == null) {
                    this.guardImage = ResourceLoader.loadImage("/N73/ani/actor/JPGuard.png");
                }
                if (this.grenadeSoldierSprite == null) {
                    this.grenadeSoldierSprite = new AnimatedSprite("/N73/ani/actor/JPGrenadeSolider.sprite", this.guardImage);
                }
                if (this.machineGunSoldierSprite == null) {
                    this.machineGunSoldierSprite = new AnimatedSprite("/N73/ani/actor/JPMGunSolider.sprite", this.guardImage);
                }
                if (this.rifleSoldierSprite == null) {
                    this.rifleSoldierSprite = new AnimatedSprite("/N73/ani/actor/JPRiferSolider.sprite", this.guardImage);
                }
                if (this.bombSprite == null) {
                    this.bombSprite = new AnimatedSprite("/N73/ani/actor/bomb.sprite", "/N73/ani/actor/bomb.png");
                }
                if (this.smallBombSprite == null) {
                    this.smallBombSprite = new AnimatedSprite("/N73/ani/actor/bomb_s.sprite", "/N73/ani/actor/bomb_s.png");
                }
                if (this.burstSprite == null) {
                    this.burstSprite = new AnimatedSprite("/N73/ani/actor/burst_heavy.sprite", "/N73/ani/actor/burst_heavy.png");
                }
                if (this.yamasakiSprite == null) {
                    this.yamasakiSprite = new AnimatedSprite("/N73/ani/actor/yamasaki.sprite", "/N73/ani/actor/yamasaki.png");
                }
                break;
            }
            case 3: {
                if (this.shooter2Sprite == null) {
                    this.shooter2Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter2.sprite", "/N73/ani/actor/jpshooter2.png");
                }
                if (this.shooter1Sprite == null) {
                    this.shooter1Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter1.sprite", "/N73/ani/actor/jpshooter1.png");
                }
                if (this.cannoneerSprite == null) {
                    this.cannoneerSprite = new AnimatedSprite("/N73/ani/actor/cannoneer.sprite", "/N73/ani/actor/cannoneer.png");
                }
                if (this.burstSprite == null) {
                    this.burstSprite = new AnimatedSprite("/N73/ani/actor/burst_heavy.sprite", "/N73/ani/actor/burst_heavy.png");
                }
                if (this.mortarSprite == null) {
                    this.mortarSprite = new AnimatedSprite("/N73/ani/actor/mortar.sprite", "/N73/ani/actor/mortar.png");
                }
                break;
            }
            case 4: {
                if (this.shooter1Sprite == null) {
                    this.shooter1Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter1.sprite", "/N73/ani/actor/jpshooter1.png");
                }
                if (this.guardImage == null) {
                    this.guardImage = ResourceLoader.loadImage("/N73/ani/actor/JPGuard.png");
                }
                if (this.machineGunSoldierSprite == null) {
                    this.machineGunSoldierSprite = new AnimatedSprite("/N73/ani/actor/JPMGunSolider.sprite", this.guardImage);
                }
                if (this.rifleSoldierSprite == null) {
                    this.rifleSoldierSprite = new AnimatedSprite("/N73/ani/actor/JPRiferSolider.sprite", this.guardImage);
                }
                if (this.dogSprite == null) {
                    this.dogSprite = new AnimatedSprite("/N73/ani/actor/JP_dog.sprite", "/N73/ani/actor/JP_dog.png");
                }
                if (this.childSprite == null) {
                    this.childSprite = new AnimatedSprite("/N73/ani/actor/child.sprite", "/N73/ani/actor/child.png");
                }
                if (this.man1Sprite == null) {
                    this.man1Sprite = new AnimatedSprite("/N73/ani/actor/man1.sprite", "/N73/ani/actor/man1.png");
                }
                break;
            }
            case 5: {
                if (this.horseImage == null) {
                    this.horseImage = ResourceLoader.loadImage("/N73/ani/actor/JP_horse.png");
                }
                if (this.jpHorseSprite == null) {
                    this.jpHorseSprite = new AnimatedSprite("/N73/ani/actor/JP_horse.sprite", this.horseImage);
                }
                if (this.horseSprite == null) {
                    this.horseSprite = new AnimatedSprite("/N73/ani/actor/horse.sprite", this.horseImage);
                }
                if (this.knifeSprite == null) {
                    this.knifeSprite = new AnimatedSprite("/N73/ani/actor/JP_knife.sprite", "/N73/ani/actor/JP_knife.png");
                }
                break;
            }
            case 6: {
                if (this.knifeSprite == null) {
                    this.knifeSprite = new AnimatedSprite("/N73/ani/actor/JP_knife.sprite", "/N73/ani/actor/JP_knife.png");
                }
                if (this.shooter2Sprite == null) {
                    this.shooter2Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter2.sprite", "/N73/ani/actor/jpshooter2.png");
                }
                if (this.shooter1Sprite == null) {
                    this.shooter1Sprite = new AnimatedSprite("/N73/ani/actor/jpshooter1.sprite", "/N73/ani/actor/jpshooter1.png");
                }
                if (this.guardImage == null) {
                    this.guardImage = ResourceLoader.loadImage("/N73/ani/actor/JPGuard.png");
                }
                if (this.machineGunSoldierSprite == null) {
                    this.machineGunSoldierSprite = new AnimatedSprite("/N73/ani/actor/JPMGunSolider.sprite", this.guardImage);
                }
                if (this.childSprite == null) {
                    this.childSprite = new AnimatedSprite("/N73/ani/actor/child.sprite", "/N73/ani/actor/child.png");
                }
                if (this.man1Sprite == null) {
                    this.man1Sprite = new AnimatedSprite("/N73/ani/actor/man1.sprite", "/N73/ani/actor/man1.png");
                }
                if (this.pawnSprite == null) {
                    this.pawnSprite = new AnimatedSprite("/N73/ani/actor/pawn.sprite", "/N73/ani/actor/pawn.png");
                }
                if (this.yamamotoSprite == null) {
                    this.yamamotoSprite = new AnimatedSprite("/N73/ani/actor/yamamoto.sprite", "/N73/ani/actor/yamamoto.png");
                }
                break;
            }
        }

        System.gc();

        // Actor rows are read and parsed only on the first call for this scene object. Later calls
        // reuse the same data, civilian rows included, whatever the level.
        if (this.actorsFile == null) {
            // Each actors.txt line is a list of integers separated by spaces: type, x, y, path
            // length, then path entries starting at column 4.
            this.specialCount = 0;
            this.specialRows = new int[5][];
            this.actorsFile = "/N73/level/" + level + "/actors.txt";
            this.actorLines = ResourceLoader.readLines(this.actorsFile);
            this.actorData = new int[this.actorLines.size()][];

            for (int row = 0; row < this.actorLines.size(); ++row) {
                final String[] fields = ResourceLoader.split((String)this.actorLines.elementAt(row), " ");
                this.actorData[row] = new int[fields.length];
                for (int col = 0; col < fields.length; ++col) {
                    this.actorData[row][col] = Integer.parseInt(fields[col]);
                }

                // types 20..22 are civilians spawned separately
                if (this.actorData[row][0] >= 20 && this.actorData[row][0] < 23) {
                    // Civilian rows stay in actorData too; specialRows only holds references to
                    // the same arrays.
                    this.specialRows[this.specialCount] = this.actorData[row];
                    ++this.specialCount;
                }
            }

            this.actorTable = this.transformTable(this.actorData);
        }

        // Levels 2 and 6 rebuild actorTable from actorData at every load, even when the rows were
        // parsed in an earlier call.
        if (GameScreen.getInstance().currentLevel == 2 || GameScreen.getInstance().currentLevel == 6) {
            this.actorTable = this.transformTable(this.actorData);
        }
    }

    /**
     * Builds the next actor for level, or returns null. Until tryTrigger reports the level's goal
     * is met, a random regular row is drawn and built through createActor; after that, the level's
     * boss is built instead, but only when no existing actor is blocking. The caller receives the
     * actor, while the companion actor for the level 6 boss is added here through addActor.
     */
    public final BaseActor spawnActor(final int level) {
        // Recomputed on every call so a transformTable override sees the current state.
        this.actorTable = this.transformTable(this.actorData);

        if (this.actorTable.length == 0) {
            return null;
        }

        if (!this.tryTrigger(level)) {
            boolean lastIsBoss = false;
            // A final row with a type of 100 or more is the boss row and is left out of the random
            // draw.
            if (this.actorTable[this.actorTable.length - 1][0] >= 100) {
                lastIsBoss = true;
            }

            int index = 0;
            try {
                if (lastIsBoss) {
                    index = ResourceLoader.random(this.actorTable.length - 1);
                }
                else {
                    index = ResourceLoader.random(this.actorTable.length);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            // take a neighbouring row if the spawn point repeats the last one or the row is a boss
            if (this.lastX == this.actorTable[index][1] || this.lastY == this.actorTable[index][2] || this.actorTable[index][0] >= 100) {
                if (ResourceLoader.random(2) == 0) {
                    if (--index < 0) {
                        index = 0;
                    }
                }
                else {
                    ++index;
                    if (index > this.actorTable.length - 1 || this.actorTable[index][0] >= 100) {
                        index = 0;
                    }
                }
            }
            else {
                this.lastX = this.actorTable[index][1];
                this.lastY = this.actorTable[index][2];
            }

            return this.createActor(null, index, false);
        }

        // A boss only appears when no actor in the scene has a non-zero blocking value.
        boolean busy = false;
        for (int i = 0; i < this.actors.size(); ++i) {
            if (((Actor)this.actors.elementAt(i)).blocking != 0) {
                busy = true;
                break;
            }
        }

        if (busy) {
            return null;
        }

        int bossType = -1;
        if (level == 2) {
            bossType = 100;
        }
        if (level == 6) {
            bossType = 101;
        }

        BaseActor actor = null;

        // Level 2's boss enters at the right screen edge, at the y of the last data row, with a
        // one-entry path taken from columns 4, 6 and 7 of that row.
        if (bossType == 100) {
            if (GameScreen.getInstance().bossDefeated) {
                return actor;
            }
            actor = new Commander(this.yamasakiSprite);
            actor.setPathLength(-1);
            int bossY = this.actorData[this.actorData.length - 1][2];
            this.setPosition(actor, this.posX + Display2.width, bossY + this.posY);
            int action = this.actorData[this.actorData.length - 1][4];
            int target = this.actorData[this.actorData.length - 1][6];
            int duration = this.actorData[this.actorData.length - 1][7];
            try {
                actor.setPathAction(0, action);
                actor.setPathTarget(0, target);
                actor.setPathDuration(0, duration);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // bossActive is set before loadScript so the boss script is trimmed to the current
            // story branch.
            this.bossActive = true;
            this.loadScript("/N73/level/2/boss.txt");
        }

        // Level 6 has at most one Boss at a time; an existing one makes this call return null.
        if (bossType == 101) {
            Enumeration elements = this.actors.elements();
            while (elements.hasMoreElements()) {
                if (elements.nextElement() instanceof Boss) {
                    return null;
                }
            }

            if (actor == null && !GameScreen.getInstance().bossDefeated) {
                actor = new Boss(this.yamamotoSprite);
                // side is also stored in the static Boss.side. Side 1 places the boss half its
                // width left of the right screen edge and reads its path from the last row; side 0
                // places it half its width right of the left edge and reads the row before the
                // last.
                int side = ResourceLoader.random(2);
                Boss.side = side;

                int bossY = this.actorData[this.actorData.length - 1][2];
                int bossX = 0;
                if (side == 1) {
                    bossX = this.posX - (actor.getWidth() >> 1) + Display2.width;
                }
                else if (side == 0) {
                    bossX = this.posX + (actor.getWidth() >> 1);
                }
                this.setPosition(actor, bossX, bossY + this.posY);
                final int pathLength = this.actorTable[this.actorData.length - 1 - side][3];
                actor.setPathLength(pathLength);
                int column = 4;
                int step;
                // Path entries are walked as in placeActor: each holds action, step, target and
                // duration, and the next begins step + 2 columns later.
                for (int i = 0; i < pathLength; column += step + 2, ++i) {
                    int action = this.actorTable[this.actorData.length - 1 - side][column];
                    step = this.actorTable[this.actorData.length - 1 - side][column + 1];
                    int target = this.actorTable[this.actorData.length - 1 - side][column + 2];
                    int duration = this.actorTable[this.actorData.length - 1 - side][column + 3];
                    actor.setPathAction(i, action);
                    actor.setPathTarget(i, target);
                    actor.setPathDuration(i, duration);
                }

                this.bossActive = true;
                this.loadScript("/N73/level/6/boss.txt");
                // Data row 10 or 11 is built and added as a separate actor, chosen by whether the
                // player's x is less than the screen width.
                this.addActor(this.createActor(actor, this.director.player.getX() < Display2.width ? 10 : 11, true));
            }

            // bossStage becomes 1 whenever this branch gets past the existing-Boss check, even
            // when the boss was already defeated.
            GameScreen.bossStage = 1;
        }

        // The returned boss starts moving toward the target of its first path entry.
        if (actor != null) {
            actor.applyTarget(actor.getPathTarget(0));
        }
        return actor;
    }

    /**
     * Creates the actor for a row and places it. With fromData false the row comes from a regular
     * draw; with fromData true the type is read from actorData at that row and replaces any actor
     * passed in when the type is known. Types with no case here leave actor as it was, and
     * placeActor then returns null for a null actor.
     */
    private BaseActor createActor(BaseActor actor, int index, final boolean fromData) {
        int type = this.actorTable[index][0];

        if (!fromData) {
            if (this.levelId == 4 || this.levelId == 6) {
                // Levels 4 and 6 keep regular enemies in the first eight rows, so a larger index
                // is redrawn with ResourceLoader.random(7), and a civilian type reached by a
                // regular draw yields no actor.
                if (index > 7) {
                    index = ResourceLoader.random(7);
                }
                if (index > this.actorTable.length - 1) {
                    return null;
                }

                type = this.actorTable[index][0];
                if (type >= 20) {
                    return null;
                }

                // Each regular spawn of type 0 to 9 counts toward a civilian spawn and draws a new
                // limit from randomRange(3, 6) on level 4 or randomRange(9, 18) on level 6.
                if (type >= 0 && type <= 9) {
                    LevelScene.spawnLimit = (this.levelId == 4) ? ResourceLoader.randomRange(3, 6) : ResourceLoader.randomRange(9, 18);
                    ++LevelScene.spawnCount;
                }

                // now and then spawn one of the civilian rows that follow the first eight rows
                if (LevelScene.spawnCount >= LevelScene.spawnLimit && LevelScene.cooldown > 5) {
                    LevelScene.cooldown = 0;
                    LevelScene.spawnCount = 0;
                    final int rand = ResourceLoader.random(this.specialCount);
                    type = this.specialRows[rand][0];
                    index = 7 + rand + 1;
                }
            }
        }
        else {
            type = this.actorData[index][0];
        }

        // Only one Knifeman and one Dog may be in the scene at a time; a second draw of either
        // type yields null.
        if (type == 2) {
            boolean present = false;
            final Enumeration elements = this.actors.elements();
            while (elements.hasMoreElements()) {
                if (elements.nextElement() instanceof Knifeman) {
                    present = true;
                }
            }
            if (present) {
                return null;
            }
            actor = new Knifeman(this.knifeSprite);
        }
        else if (type == 6) {
            boolean present = false;
            final Enumeration elements = this.actors.elements();
            while (elements.hasMoreElements()) {
                if (elements.nextElement() instanceof Dog) {
                    present = true;
                }
            }
            if (present) {
                return null;
            }
            actor = new Dog(this.dogSprite);
        }
        else if (type == 0) {
            actor = new Shooter(this.shooter2Sprite);
        }
        else if (type == 1) {
            actor = new Gunman(this.shooter1Sprite);
        }
        else if (type == 3) {
            actor = new Gunner(this.machineGunSoldierSprite);
        }
        else if (type == 10) {
            actor = new Rifleman(this.rifleSoldierSprite);
        }
        else if (type == 11) {
            actor = new Bomber(this.grenadeSoldierSprite, this.bombSprite, this.smallBombSprite, this.burstSprite);
        }
        else if (type == 5) {
            actor = new Cannoneer(this.cannoneerSprite, this.burstSprite, this.mortarSprite);
        }
        else if (type == 7) {
            actor = new Horse(this.jpHorseSprite, this.horseSprite);
        }
        else if (type == 23) {
            actor = new Pawn(this.pawnSprite);
        }
        else if (type == 21) {
            actor = new Man(this.man1Sprite);
        }
        else if (type == 22) {
            actor = new Child(this.childSprite);
        }

        // On levels 4 and 6 rows past the first eight are placed from the raw actorData rows;
        // every other row is placed from actorTable.
        if (this.levelId != 4 && this.levelId != 6) {
            actor = this.placeActor(actor, this.actorTable, index);
        }
        else if (index > 7) {
            actor = this.placeActor(actor, this.actorData, index);
        }
        else {
            actor = this.placeActor(actor, this.actorTable, index);
        }
        return actor;
    }

    /**
     * Positions actor from the row and loads its movement path into it. Any exception, such as a
     * row too short for its path or a null actor, makes it return null.
     */
    private BaseActor placeActor(BaseActor actor, final int[][] table, final int row) {
        try {
            final int x = table[row][1];
            final int y = table[row][2];
            int offsetX = 0;
            int offsetY = 0;
            // Scroll mode 1 treats the row's x and y as offsets from the current view position.
            if (this.scrollMode == 1) {
                offsetX = this.posX;
                offsetY = this.posY;
            }
            final int pathLength = table[row][3];
            actor.setPathLength(pathLength);
            int column = 4;
            // a path length of -1 lets the actor enter from a random screen edge
            if (pathLength == -1 && actor.type != 23) {
                int rand = ResourceLoader.random(10);
                if (rand <= 5) {
                    this.setPosition(actor, this.posX, y + offsetY);
                }
                else {
                    this.setPosition(actor, this.posX + Display2.width, y + offsetY);
                }
            }
            else {
                this.setPosition(actor, x + offsetX, y + offsetY);
            }

            int action;
            int step;
            int target;
            int duration;
            // A -1 path keeps one entry from columns 4, 6 and 7; column 5, the step value, is not
            // used.
            if (pathLength == -1) {
                action = table[row][4];
                target = table[row][6];
                duration = table[row][7];
                actor.setPathAction(0, action);
                actor.setPathTarget(0, target);
                actor.setPathDuration(0, duration);
                actor.applyTarget(actor.getPathTarget(0));
            }
            else {
                // Example: path length 2 with step 2 in the first entry reads columns 4 to 7, then
                // the second entry from column 8, since the next entry starts at column + step +
                // 2.
                for (int i = 0; i < pathLength; ++i) {
                    action = table[row][column];
                    step = table[row][column + 1];
                    target = table[row][column + 2];
                    duration = table[row][column + 3];
                    actor.setPathAction(i, action);
                    actor.setPathTarget(i, target);
                    actor.setPathDuration(i, duration);
                    column += step + 2;
                }
                actor.applyTarget(actor.getPathTarget(0));
            }
            return actor;
        }
        catch (Exception ex) {
            return null;
        }
    }


    protected void setPosition(final BaseActor baseActor, final int x, final int y) {
        baseActor.setX(x);
        baseActor.setY(y);
    }

    /**
     * Appends through ResourceLoader.addElement and counts the addition in actorCount.
     */
    public final void addActor(final BaseActor baseActor) {
        ResourceLoader.addElement(this.actors, baseActor);
        ++this.actorCount;
    }

    /**
     * Returns the actor at currentIndex, or null when the index is outside actors, the element is
     * not a BaseActor, or the actor has status 1, no hp left or type 101.
     */
    public final BaseActor getCurrentActor() {
        boolean inRange = false;
        boolean isActor = false;
        try {
            // An index outside the list makes elementAt throw, and the catch below turns that into
            // null.
            inRange = (this.currentIndex >= 0 && this.currentIndex <= this.actors.size() - 1 && this.actors.elementAt(this.currentIndex) != null);
            if (this.actors.elementAt(this.currentIndex) instanceof BaseActor) {
                isActor = true;
            }
        }
        catch (Exception ex) {
            return null;
        }

        if (inRange && isActor) {
            BaseActor baseActor = (BaseActor)this.actors.elementAt(this.currentIndex);
            if (baseActor.status == 1) {
                return null;
            }
            if (baseActor.hp <= 0) {
                return null;
            }
            if (baseActor.type == 101) {
                return null;
            }
            return baseActor;
        }
        else {
            return null;
        }
    }

    /**
     * Hook for subclasses to reshape the parsed rows; the base version returns the same array.
     */
    public int[][] transformTable(final int[][] array) {
        return array;
    }

    /**
     * Reports whether the level's boss condition is met: level 2 after a play time above 150,
     * level 6 once kills exceed 250, counting carried kills when the game was continued. On true
     * it also changes the director's mode through Game.buildMode with 0.
     */
    public final boolean tryTrigger(final int level) {
        if (level == 2 && GameScreen.getInstance().getPlayTime() > 150L) {
            // The net effect of these two steps is that locked ends up equal to bossActive.
            this.locked = true;
            if (!this.bossActive) {
                this.locked = false;
            }
            this.director.setMode(Game.buildMode(this.director.mode, 0));
            return true;
        } else if (level == 6) {
            int total;
            if (MainMenuScreen.selectedItem == MainMenuScreen.continueItem) {
                total = GameScreen.getInstance().carriedKills + GameScreen.kills;
            } else {
                total = GameScreen.kills;
            }
            if (total > 250) {
                this.locked = true;
                if (!this.bossActive) {
                    this.locked = false;
                }
                this.director.setMode(Game.buildMode(this.director.mode, 0));
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the current animation frame from animFrames; animCount 1 gives animFrames[0], and 2 or
     * more gives animFrames[1].
     */
    public final int getAnimFrame() {
        if (this.scrollMode == 0) {
            return 0;
        }

        if (this.animCount > 2) {
            return this.animFrames[1];
        }
        return this.animFrames[this.animCount - 1];
    }
}
