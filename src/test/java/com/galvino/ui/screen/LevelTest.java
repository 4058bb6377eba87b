/*
 * Plays levels 1, 2 and 6 through the running MIDlet. It checks the opening dialog, enemy paths,
 * targeting, shots and close hits, the boss triggers and where beating a boss leads. Other tests
 * build Level objects directly to check spawn rows, boss scripts per role, the null cases of
 * getCurrentActor, trigger thresholds and the shake sequence. Kills, selectedItem and the game
 * screen's playMillis and carriedKills are shared, so each test sets what it relies on. Private
 * members are reached by reflection.
 */
package com.galvino.ui.screen;

import static org.junit.Assert.*;

import com.galvino.Host;
import com.galvino.actor.BaseActor;
import com.galvino.actor.Boss;
import com.galvino.actor.Commander;
import com.galvino.actor.Game;
import com.galvino.actor.Man;
import com.galvino.actor.Shooter;
import com.galvino.level.Level;
import com.galvino.level.LevelScene;
import com.galvino.sprite.AnimatedSprite;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LevelTest {
    /**
     * Colours of the dialog portrait at the bottom left and of the dialog panel's right edge.
     */
    private static final int PORTRAIT = 0xD2AA82, PANEL = 0x3C2814;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Before
    public void newGame() {
        // Not a continued game, with no kills yet, because the kill trigger for level 6 reads all
        // three values.
        MainMenuScreen.selectedItem = 0;
        GameScreen.kills = 0;
        GamePlay.game().carriedKills = 0;
    }

    @Test
    public void eachLevelOpensWithItsPreludeAndPlayGoesOnAfterTheLastLine() {
        GamePlay.start(1, 0);
        // Level 1 opens in dialog with the portrait and panel shown. After two OKs the dialog is
        // still open, and the third ends it and removes the portrait.
        assertTrue(GameScreen.dialogActive);
        assertEquals(PORTRAIT, Host.rgb(5, 300));
        assertEquals(PANEL, Host.rgb(237, 280));
        Host.key(-5);
        Host.key(-5);
        assertTrue(GamePlay.level().inDialog);
        Host.key(-5);
        assertFalse(GamePlay.level().inDialog);
        assertFalse(GameScreen.dialogActive);
        assertNotEquals(PORTRAIT, Host.rgb(5, 300));
    }

    @Test
    public void enemiesEnterGoAlongTheirPathsAndLeave() {
        GamePlay.start(1, 0);
        GamePlay.skipDialog();
        // Waits for the first spawned actor, sees its x change within 2 s, and waits up to 20 s
        // for it to leave the actor list.
        assertTrue(Host.waitFor(() -> GamePlay.level().actors.size() > 0, 5000));
        BaseActor actor = (BaseActor) GamePlay.level().actors.elementAt(0);
        int x = actor.getX();
        assertTrue(Host.waitFor(() -> actor.getX() != x, 2000));
        assertTrue(Host.waitFor(() -> !GamePlay.level().actors.contains(actor), 20000));
    }

    @Test
    public void theHeroMovesTheTargetStepsAndShotsAndCloseHitsKillButNotCountCivilians() {
        GamePlay.start(1, 0);
        GamePlay.skipDialog();
        Level level = GamePlay.level();
        AnimatedSprite player = level.getDirector().player;
        // Holding KEY_NUM6 (54) scrolls the view until posX passes 30, and the player stays about
        // posX + 120, within 6 px.
        assertTrue(Host.holdUntil(54, () -> level.posX > 30, 3000));
        assertEquals(level.posX + 120, player.getX(), 6);
        Host.key(-7);
        // The enemy stands at the player's x and the civilian 50 px to its left, both fixed in
        // place by stand.
        BaseActor enemy = stand(new Shooter(sprite("jpshooter2")), player.getX());
        BaseActor civilian = stand(new Man(sprite("man1")), player.getX() - 50);
        Host.key(-5);
        // Key -4 steps through the targets, up to ten presses, until the enemy is current.
        for (int i = 0; i < 10 && level.getCurrentActor() != enemy; i++) {
            Host.key(-4);
        }
        assertSame(enemy, level.getCurrentActor());
        // A shot takes the enemy to 1 hp and shakes the view.
        Host.key(-5);
        assertEquals(1, enemy.hp);
        assertTrue(Host.waitFor(() -> level.getShakeX() != 0, 1000));
        // The KEY_NUM0 (48) close hit kills the enemy (status 1), and the kill counts.
        Host.key(48);
        assertEquals(1, enemy.status);
        assertEquals(1, GameScreen.kills);
        // Key -3 steps to the civilian. Killing the civilian sets its status to 1, but kills stays
        // at 1.
        for (int i = 0; i < 10 && level.getCurrentActor() != civilian; i++) {
            Host.key(-3);
        }
        Host.key(-5);
        assertEquals(1, civilian.status);
        assertEquals(1, GameScreen.kills);
        assertTrue(Host.waitFor(() -> !level.actors.contains(enemy) && !level.actors.contains(civilian), 2000));
    }

    @Test
    public void yamasakiComesAfterTheTimeStopsTheViewAndHisDefeatClearsLevelTwo() throws Exception {
        GamePlay.start(2, 1);
        // 151000 ms is the first play time that fires level 2's boss, while 150999 does not, as
        // checked at tryTrigger below.
        GamePlay.game().playMillis = 151000;
        GamePlay.skipDialog();
        Level level = GamePlay.level();
        GamePlay.waitForBossDialog(level);
        // The commander is added last, with a four-line boss dialog.
        assertTrue(level.actors.lastElement() instanceof Commander);
        assertEquals(4, dialog(level).size());
        GamePlay.skipDialog();
        // Holding KEY_NUM6 for 500 ms leaves posX unchanged, because the trigger stopped the view.
        int view = level.posX;
        Host.holdUntil(54, () -> false, 500);
        assertEquals(view, level.posX);
        Host.key(-4);
        // OK is pressed up to 40 times until the game screen leaves. It must lead to level 3's
        // preface.
        for (int i = 0; i < 40 && Host.screen() == GamePlay.game(); i++) {
            Host.key(-5);
        }
        assertTrue(Host.screen() instanceof LevelScreen);
        assertEquals(3, GameScreen.levelNumber);
    }

    @Test
    public void yamamotoComesPastTheKillsIsNoTargetAndCloseHitsBeatHimForTheMenu() {
        // 251 kills is one past the level 6 threshold of 250.
        GameScreen.kills = 251;
        GamePlay.start(6, 0);
        GamePlay.skipDialog();
        Level level = GamePlay.level();
        GamePlay.waitForBossDialog(level);
        Object boss = level.actors.lastElement();
        assertTrue(boss instanceof Boss);
        // The boss and one other actor are in the list.
        assertEquals(2, level.actors.size());
        GamePlay.skipDialog();
        // Target cycling never lands on the boss.
        for (int i = 0; i < 3; i++) {
            Host.key(-4);
            assertNotSame(boss, level.getCurrentActor());
        }
        // Close hits, up to 60, beat the boss and return to the main menu.
        for (int i = 0; i < 60 && Host.screen() == GamePlay.game(); i++) {
            Host.key(48);
        }
        assertTrue(Host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void bossScriptsKeepTheLinesOfTheRole() throws Exception {
        // Rows 0 and 1 are level 2 for roles 0 and 1, and rows 2 and 3 are level 6. Each cell is
        // the speaker that a line must start with.
        String[][] expected = {{"山崎", "赵刚", "魏和尚", "魏和尚"}, {"山崎", "赵刚", "李云龙", "李云龙"},
                {"山本", "赵刚", "魏和尚"}, {"山本", "赵刚", "李云龙"}};
        for (int i = 0; i < 4; i++) {
            // For i from 0 to 3: the level is 2, 2, 6, 6 and the role alternates 0, 1, 0, 1.
            int id = i < 2 ? 2 : 6;
            GamePlay.game().storyBranch = i % 2;
            Level level = new Level(id);
            level.bossActive = true;
            level.loadScript("/N73/level/" + id + "/boss.txt");
            Vector lines = dialog(level);
            assertEquals(expected[i].length, lines.size());
            for (int j = 0; j < lines.size(); j++) {
                // Each line starts with the expected speaker followed by a space.
                assertTrue(((String) lines.elementAt(j)).startsWith(expected[i][j] + " "));
            }
        }
    }

    @Test
    public void onlyOneKnifemanAndOneDogAtATimeAndCiviliansNowAndThenOnLevelFour() throws Exception {
        // Over 300 spawns, level 1 keeps one knifeman and level 4 keeps one dog, and level 4 still
        // spawns civilians.
        assertEquals(1, count(spawnMany(1, 300), com.galvino.actor.Knifeman.class));
        Level four = spawnMany(4, 300);
        assertEquals(1, count(four, com.galvino.actor.Dog.class));
        assertTrue(count(four, Man.class) + count(four, com.galvino.actor.Child.class) > 0);

        // loaded again, the same scene keeps its civilian rows
        Method load = Level.class.getDeclaredMethod("loadLevel", int.class);
        // Calls the private loadLevel again on the same scene. Clearing the actors after it means
        // only the new spawns are counted, and civilians must still appear among them.
        load.setAccessible(true);
        load.invoke(four, 4);
        four.actors.removeAllElements();
        spawnMany(four, 4, 300);
        assertTrue(count(four, Man.class) + count(four, com.galvino.actor.Child.class) > 0);
    }

    @Test
    public void actorRowsGiveAPointOrAScreenEdgeRelativeToTheView() {
        // With the view at posX 100, a knifeman starts at a screen edge, x 100 or 100 + 240 = 340,
        // at y 260 with path target 130. A shooter starts at a fixed point: at x 300 it stands at
        // y 250 with target 170, otherwise at y 230 with target 80. Three hundred spawns make sure
        // both kinds turn up.
        Level level = new Level(1);
        level.posX = 100;
        boolean edge = false, point = false;
        for (int i = 0; i < 300; i++) {
            BaseActor actor = level.spawnActor(1);
            if (actor instanceof com.galvino.actor.Knifeman) {
                assertTrue(actor.getX() == 100 || actor.getX() == 340);
                assertEquals(260, actor.getY());
                assertEquals(130, actor.getPathTarget(0));
                edge = true;
            } else if (actor instanceof Shooter) {
                boolean first = actor.getX() == 300;
                assertEquals(first ? 250 : 230, actor.getY());
                assertEquals(first ? 170 : 80, actor.getPathTarget(1));
                point = true;
            }
        }
        assertTrue(edge && point);
    }

    @Test
    public void getCurrentActorIsNullOutOfRangeDyingSpentOrForTheBoss() {
        Level level = new Level(1);
        // getCurrentActor is null for an empty list, an index past the end, an actor at 0 hp, an
        // actor dead by die() even with hp left, and a boss.
        assertNull(level.getCurrentActor());
        BaseActor actor = new Shooter(sprite("jpshooter2"));
        level.addActor(actor);
        assertSame(actor, level.getCurrentActor());
        level.currentIndex = 1;
        assertNull(level.getCurrentActor());
        level.currentIndex = 0;
        actor.hp = 0;
        assertNull(level.getCurrentActor());
        actor.hp = 2;
        actor.die();
        assertNull(level.getCurrentActor());
        level.actors.setElementAt(new Boss(sprite("yamamoto")), 0);
        assertNull(level.getCurrentActor());
    }

    @Test
    public void bossesTriggerOnPlayTimeAndOnKillsWithCarriedKillsOnlyOnAContinuedGame() {
        Level level = new Level(2);
        level.setDirector(new Game(sprite("hero")));
        // Level 2 fires at 151000 ms of play but not at 150999, and firing clears the director's
        // SCROLL bit.
        GamePlay.game().playMillis = 150999;
        assertFalse(level.tryTrigger(2));
        GamePlay.game().playMillis = 151000;
        assertTrue(level.tryTrigger(2));
        assertEquals(0, level.getDirector().mode & Game.SCROLL);
        // Level 6 needs more than 250 kills. With 200 kills plus 51 carried, 251, it fires only
        // once continueItem is the selected menu item.
        GameScreen.kills = 250;
        assertFalse(level.tryTrigger(6));
        GameScreen.kills = 251;
        assertTrue(level.tryTrigger(6));
        GameScreen.kills = 200;
        GamePlay.game().carriedKills = 51;
        assertFalse(level.tryTrigger(6));
        MainMenuScreen.selectedItem = MainMenuScreen.continueItem;
        assertTrue(level.tryTrigger(6));
    }

    @Test
    public void aShotShakesTheViewBackAndForthDyingOut() {
        Level level = new Level(1);
        while (level.inDialog) {
            level.nextDialog();
        }
        // Each update flips the sign of the offset and lowers its size by one: 4, -3, 2, -1, 0.
        level.startShake(4);
        int[] offsets = new int[5];
        for (int i = 0; i < 5; i++) {
            level.updateShake(null);
            offsets[i] = level.getShakeX();
        }
        assertArrayEquals(new int[]{4, -3, 2, -1, 0}, offsets);
    }

    /**
     * Gives the actor a one-step path of 1000 ms aimed at its own x in view coordinates, x - posX,
     * so it stays put to be targeted.
     */
    private static BaseActor stand(BaseActor actor, int x) {
        Level level = GamePlay.level();
        actor.setX(x);
        actor.setY(250);
        actor.setPathLength(1);
        actor.setPathDuration(0, 1000);
        actor.applyTarget(x - level.posX);
        level.addActor(actor);
        return actor;
    }

    private static AnimatedSprite sprite(String name) {
        return new AnimatedSprite("/N73/ani/actor/" + name + ".sprite", "/N73/ani/actor/" + name + ".png");
    }

    private static Level spawnMany(int id, int times) {
        return spawnMany(new Level(id), id, times);
    }

    private static Level spawnMany(Level level, int id, int times) {
        for (int i = 0; i < times; i++) {
            // The static cooldown is reset before every call, so each of the many spawns starts
            // from the same cooldown.
            LevelScene.cooldown = 6;
            level.addActor(level.spawnActor(id));
        }
        return level;
    }

    private static int count(Level level, Class type) {
        int n = 0;
        for (int i = 0; i < level.actors.size(); i++) {
            // Counts exact classes and their subclasses alike, since isInstance is used.
            n += type.isInstance(level.actors.elementAt(i)) ? 1 : 0;
        }
        return n;
    }

    private static Vector dialog(Level level) throws Exception {
        // dialogLines is private to LevelScene, so it is read by reflection.
        Field lines = LevelScene.class.getDeclaredField("dialogLines");
        lines.setAccessible(true);
        return (Vector) lines.get(level);
    }
}
