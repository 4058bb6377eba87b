/*
 * Runs the play of a level as a single shared screen. startLevel builds the level around a new
 * hero and restarts the clock. Each paint steps the play (walk, spawn, actor updates, clear check)
 * while neither paused nor in a dialog, then draws the map, actors, hero, target marker, dialog
 * and pause image. onKey turns keys into walking, target changes and hits. Static fields carry the
 * level number, kills and bonus between screens. Clearing a level writes the next level, total
 * kills and bonus to the role's record store.
 */
package com.galvino.ui.screen;

import com.galvino.actor.BaseActor;
import com.galvino.actor.Boss;
import com.galvino.actor.Commander;
import com.galvino.actor.Game;
import com.galvino.level.Level;
import com.galvino.level.LevelScene;
import com.galvino.sprite.AnimatedSprite;
import com.galvino.sprite.Display2;
import com.galvino.ui.BaseScreen;
import com.galvino.ui.GameTimer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * The game screen: plays the current level, and keeps the play's state and its saves (one record
 * store per role).
 */
public final class GameScreen extends BaseScreen {
    /**
     * The hero's y, fixed for the whole level.
     */
    private static final int PLAYER_Y = 270;
    private static final int MOVE_STEP = 6;
    /**
     * A spawn is tried once every 30 played frames, about two seconds at 66 ms a frame.
     */
    private static final int SPAWN_FRAMES = 30;
    /**
     * Reach of the close hit, in map pixels between the x positions.
     */
    private static final int REACH = 60;
    private static GameScreen instance;
    public static int levelNumber = 1;
    public static int kills;
    public static int savedBonus;
    public static boolean dialogActive;
    public static int bossStage;
    public int currentLevel;
    /**
     * 0 while playing, 1 while paused.
     */
    public int pauseState;
    public AnimatedSprite portraits;
    /**
     * The role picked on the slot screen (0 or 1), which is also its save slot.
     */
    public int storyBranch;
    public boolean keyHeld;
    public boolean bossDefeated;
    /**
     * Kills read from the save; clearLevel adds kills to it when saving.
     */
    public int carriedKills;
    Level level;
    private int moveStep;
    /**
     * Played milliseconds on this level; clockMillis is the moment it was last counted from.
     */
    long playMillis;
    private long clockMillis;
    private int frames;

    /**
     * Made on first use; the one instance keeps its portraits and level across screens.
     */
    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    private GameScreen() {
        this.portraits = new AnimatedSprite("/N73/ani/actor/portraits.sprite", "/N73/ani/actor/portraits.png");
    }

    /**
     * A new play: level 1, no kills, no boss, not paused.
     */
    public void resetLevel() {
        levelNumber = 1;
        kills = 0;
        this.carriedKills = 0;
        this.bossDefeated = false;
        bossStage = 0;
        this.pauseState = 0;
        releaseLevel();
    }

    private void releaseLevel() {
        if (this.level != null) {
            this.level.release();
            this.level = null;
        }
    }

    /**
     * Reads the slot's save; false where there is none.
     */
    public boolean loadSlot(int slot) {
        try {
            // With false, a missing store throws, so the catch returns false and nothing is read.
            RecordStore store = RecordStore.openRecordStore("slot" + slot, false);
            try {
                // Record 1 holds three ints, in the order saveSlot writes them: next level, total
                // kills, bonus.
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                SlotSelectScreen.loadLevel = levelNumber = in.readInt();
                this.carriedKills = in.readInt();
                savedBonus = in.readInt();
                // The slot becomes the role, so later saves go back to it.
                this.storyBranch = slot;
                return true;
            } finally {
                // finally closes the store on both paths, even when a read fails.
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return false;
        }
    }

    private static void saveSlot(int slot, int nextLevel, int totalKills, int bonus) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(nextLevel);
            out.writeInt(totalKills);
            out.writeInt(bonus);
            byte[] record = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore("slot" + slot, true);
            // The first save adds record 1; later saves overwrite it, so each store holds one
            // record.
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, record.length);
            } else {
                store.setRecord(1, record, 0, record.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLevel(int n) {
        this.currentLevel = n;
        // The old level is freed before the new one loads its map.
        releaseLevel();
        this.bossDefeated = false;
        bossStage = 0;
        this.pauseState = 0;
        AnimatedSprite hero = new AnimatedSprite("/N73/ani/actor/hero.sprite", "/N73/ani/actor/hero.png");
        // The hero starts in the view's middle: 120 on a 240 wide screen.
        hero.setX(Display2.width / 2);
        hero.setY(PLAYER_Y);
        Level next = new Level(n);
        next.setDirector(new Game(hero));
        this.level = next;
        this.playMillis = 0;
        // The clock starts here, so time before the level is not counted by the first paint.
        this.clockMillis = AnimatedSprite.currentMillis();
        this.frames = 0;
    }

    public void stopMusic() {
        SoundManager.stop();
    }

    /**
     * Seconds of play on this level, not counting dialogs or pause.
     */
    public long getPlayTime() {
        // Whole seconds, truncated: 1999 ms gives 1.
        return this.playMillis / 1000;
    }

    /**
     * Play goes on after a dialog or the pause.
     */
    public void resume() {
        this.pauseState = 0;
    }

    protected final void onEnter() {
    }

    protected final void paintBackground() {
    }

    protected final void paint() {
        // A local copy, since play may clear the level and set this.level to null.
        Level level = this.level;
        if (level == null) {
            return;
        }
        long now = AnimatedSprite.currentMillis();
        // Time counts only while playing; clockMillis moves on at every paint, so paused or dialog
        // time is never added later.
        if (this.pauseState == 0 && !level.inDialog) {
            this.playMillis += now - this.clockMillis;
            play(level);
        }
        this.clockMillis = now;
        // play may have cleared the level; a released level is not drawn.
        if (this.level != level) {
            return;
        }
        level.updateShake(graphics);
        level.draw(graphics);
        // Map to screen offset: with posX 300 and no shake, an actor at map x 420 is drawn at 120.
        int dx = level.getShakeX() - level.posX;
        int dy = level.shakeY;
        for (int i = 0; i < level.actors.size(); i++) {
            ((BaseActor) level.actors.elementAt(i)).draw(graphics, dx, dy);
        }
        AnimatedSprite player = level.getDirector().player;
        player.drawAt(graphics, player.getX() + dx, player.getY() + dy);
        BaseActor target = level.getCurrentActor();
        if (target != null) {
            SplashScreen.focusTipSprite.drawAt(graphics, target.getX() + dx, target.getY() + dy - 20);
        }
        level.paintDialog(graphics);
        if (this.pauseState != 0) {
            graphics.drawImage(SplashScreen.pauseMenuImage, Display2.width / 2, Display2.height / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    private void play(Level level) {
        Game director = level.getDirector();
        AnimatedSprite player = director.player;
        if (this.keyHeld) {
            // The hero stays within the view in map x: with posX 100 he stays between 100 and 340.
            player.setX(Math.max(level.posX, Math.min(player.getX() + this.moveStep, level.posX + Display2.width)));
            // Only in scroll mode does the view follow; follow keeps the view inside the map.
            if ((director.mode & Game.SCROLL) != 0) {
                level.follow(player.getX());
            }
        }
        // Counts played frames only, so spawning stops with the play.
        if (++this.frames % SPAWN_FRAMES == 0) {
            BaseActor spawned = level.spawnActor(this.currentLevel);
            if (spawned != null) {
                level.addActor(spawned);
            }
        }
        // Backwards, so removing a gone actor does not skip the next one.
        for (int i = level.actors.size() - 1; i >= 0; i--) {
            BaseActor actor = (BaseActor) level.actors.elementAt(i);
            // Paths are set in view coordinates, so each update gets the view's left edge.
            actor.update(level.posX);
            if (actor.isGone()) {
                level.actors.removeElementAt(i);
            }
        }
        // Levels 2 and 6 end when the boss falls; the others end when the view reaches the map's
        // right end.
        boolean bossLevel = this.currentLevel == 2 || this.currentLevel == 6;
        if (bossLevel ? this.bossDefeated : level.atRightEnd()) {
            clearLevel();
        }
    }

    /**
     * Saves the role's slot and shows the next level's preface; after level 6, the main menu.
     */
    private void clearLevel() {
        int next = this.currentLevel + 1;
        releaseLevel();
        // After level 6 nothing is saved.
        if (next > 6) {
            GameTimer.setScreen(MainMenuScreen.getInstance());
            return;
        }
        // Saves the next level, so loading the slot resumes after the level just cleared.
        saveSlot(this.storyBranch, next, this.carriedKills + kills, LevelScene.bonus);
        levelNumber = next;
        LevelScreen preface = new LevelScreen("/N73/level/" + next + "/preface.txt", this.storyBranch);
        preface.setParent(this);
        GameTimer.setScreen(preface);
    }

    private static void hit(BaseActor actor, int damage) {
        actor.hp -= damage;
        // An actor already dying is not counted again, though its hp keeps dropping.
        if (actor.hp <= 0 && actor.status != 1) {
            // Only blocking actors count: civilians give no kill and do not raise cooldown.
            if (actor.blocking != 0) {
                kills++;
                LevelScene.cooldown++;
            }
            // The next play then ends level 2 or 6 through bossDefeated.
            if (actor instanceof Commander || actor instanceof Boss) {
                getInstance().bossDefeated = true;
            }
            actor.die();
        }
    }

    protected final void onKey(int keyCode) {
        Level level = this.level;
        if (level == null) {
            return;
        }
        // Key codes -5 and -6 and the 5 key confirm in dialogs and in the pause.
        boolean select = keyCode == -5 || keyCode == -6 || keyCode == Canvas.KEY_NUM5;
        if (level.inDialog) {
            if (select) {
                level.nextDialog();
            }
            return;
        }
        if (this.pauseState != 0) {
            if (select) {
                // Confirm resumes; -7 drops the level and returns to the main menu.
                resume();
            } else if (keyCode == -7) {
                releaseLevel();
                GameTimer.setScreen(MainMenuScreen.getInstance());
            }
            return;
        }
        switch (keyCode) {
            case -7:
                // While paused, paint stops the play and shows the pause image.
                this.pauseState = 1;
                break;
            case Canvas.KEY_NUM4:
            case Canvas.KEY_NUM6:
                // 4 walks left and 6 right, six pixels a frame until a key is released.
                this.moveStep = keyCode == Canvas.KEY_NUM4 ? -MOVE_STEP : MOVE_STEP;
                this.keyHeld = true;
                break;
            case -3: // LEFT
            case -4: // RIGHT
                // Steps the target one actor along the list, left or right.
                nextTarget(level, keyCode == -3 ? -1 : 1);
                break;
            case -5:
            case Canvas.KEY_NUM5: {
                BaseActor target = level.getCurrentActor();
                if (target != null) {
                    // A light hit of 1 on the target, with a shake of the view.
                    hit(target, 1);
                    level.startShake(4);
                }
                break;
            }
            case Canvas.KEY_NUM0: { // the nearest live actor within reach, the boss too
                BaseActor nearest = null;
                int playerX = level.getDirector().player.getX();
                for (int i = 0; i < level.actors.size(); i++) {
                    BaseActor actor = (BaseActor) level.actors.elementAt(i);
                    int distance = Math.abs(actor.getX() - playerX);
                    // Dying actors are skipped; on a tie, the first in the list stays.
                    if (actor.status != 1 && distance <= REACH && (nearest == null || distance < Math.abs(nearest.getX() - playerX))) {
                        nearest = actor;
                    }
                }
                if (nearest != null) {
                    // The close hit does 2.
                    hit(nearest, 2);
                }
                break;
            }
        }
    }

    /**
     * Moves the target to the next actor in the step's direction that can be a target.
     */
    private static void nextTarget(Level level, int step) {
        int size = level.actors.size();
        // At most one try per actor, so the loop ends even when no actor can be a target; with no
        // actors it never runs, so there is no division by zero.
        for (int i = 0; i < size; i++) {
            // Wraps both ways: with 5 actors and index 0, a step of -1 gives ((0 - 1) % 5 + 5) % 5
            // = 4.
            level.currentIndex = ((level.currentIndex + step) % size + size) % size;
            if (level.getCurrentActor() != null) {
                return;
            }
        }
    }
}
