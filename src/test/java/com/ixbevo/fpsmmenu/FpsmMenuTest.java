/*
 * Drives the mod end to end through Main with text lines such as key, click, window and shot, then
 * checks what was printed or pixels of a rendered PNG. The constructor redirects System.out into a
 * buffer and stop restores it. printed hands back the buffer and clears it, so each check sees
 * only output since the last one.
 */
package com.ixbevo.fpsmmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.phasetranscrystal.fpsmatch.core.FPSMCore;
import com.phasetranscrystal.fpsmatch.core.map.BaseMap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Plays the menu through the host run, as a player would, and reads what the player would notice.
class FpsmMenuTest {
    private static final int HARD = 0xFFFF4D4D, NEW_BADGE = 0xFFFF3B6E, XL_BADGE = 0xFF9B59B6;
    private static final String CLICK = "sound ui.button.click\n";
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Main host = new Main();
    /**
     * Initialised after host, so it reads the Minecraft that host's constructor just created
     * rather than one from an earlier test.
     */
    private final Minecraft minecraft = Minecraft.m_91087_();

    FpsmMenuTest() { System.setOut(new PrintStream(out, true)); }

    @AfterEach
    void stop() { System.setOut(console); }

    private String printed() {
        String text = out.toString();
        out.reset();
        return text;
    }

    private void open() throws IOException {
        host.run("key m");
        assertEquals("screen FpsmMapMenuScreen\n", printed());
    }

    private List<Button> buttons(String label) {
        return minecraft.f_91080_.m_6702_().stream().filter(b -> b.m_6035_().text().startsWith(label)).toList();
    }

    /**
     * Aims at the button's centre in window pixels, so GUI coordinates are multiplied by the scale
     * that Main's click divides back out: a button at x 100 and width 40 under scale 2 gives (100
     * + 20) × 2 = 240.
     */
    private void press(String label, int index) throws IOException {
        Button b = buttons(label).get(index);
        double scale = minecraft.m_91268_().m_85449_();
        host.run("click " + (b.m_252754_() + b.m_5711_() / 2) * scale + " " + (b.m_252907_() + b.m_93694_() / 2) * scale);
    }

    private BufferedImage shot() throws IOException {
        File file = File.createTempFile("shot", ".png");
        host.run("shot " + file);
        return ImageIO.read(file);
    }

    // the colour at a GUI point of the menu drawn at scale 2
    private static int pixel(BufferedImage image, int x, int y) { return image.getRGB(2 * x, 2 * y); }

    @Test
    void keyOpensTheMenuOnTheNextTickAndATickAloneDoesNot() throws IOException {
        // A tick without an M press prints nothing, so the screen line checked by open comes from
        // the key.
        host.run("key x");
        assertEquals("", printed());
        open();
    }

    @Test
    void menuTakesTheLargestScaleThatFitsAndTheCloseButtonGivesThePlayersBack() throws IOException {
        open();
        // 1920×1080 gives scale 2 and a 960×540 GUI, which holds the 688×436 layout.
        assertEquals(2, minecraft.m_91268_().m_85449_());
        assertTrue(minecraft.f_91080_.f_96543_ >= 688 && minecraft.f_91080_.f_96544_ >= 436);
        press("✕", 0);
        assertEquals(CLICK + "screen none\n", printed());
        // 4 is what Main's resize chose for 1920×1080 before the menu opened: 1080 / 5 is under
        // 240, so the automatic scale stops at 4.
        assertEquals(4, minecraft.m_91268_().m_85449_());
        host.run("window 600 400");
        open();
        // At 600×400, 600 / 688 is 0 in integer division, so the floor of 1 applies.
        assertEquals(1, minecraft.m_91268_().m_85449_());
    }

    @Test
    void hardTabDrawsSevenCardsWithTheirBadges() throws IOException {
        open();
        BufferedImage image = shot();
        // Columns step by 176 (a 160 px card and a 16 px gap) from 136, which centres the 688 px
        // row in the 960 px GUI. Rows are 166 apart, and the second row starts half a step in, at
        // 224.
        for (int[] card : new int[][] {{136, 142}, {312, 142}, {488, 142}, {664, 142}, {224, 308}, {400, 308}, {576, 308}}) {
            assertEquals(HARD, pixel(image, card[0] + 10, card[1]));
        }
        // 752 is where a fourth card in the second row would start, so that row stops at three.
        assertNotEquals(HARD, pixel(image, 752 + 10, 308));
        assertEquals(7, buttons("CT").size());
        // NEW on Tuscan and Office, XL on Office alone, neither on Inferno
        assertEquals(NEW_BADGE, pixel(image, 400 + 15, 308 + 15));
        assertEquals(NEW_BADGE, pixel(image, 576 + 15, 308 + 15));
        assertEquals(XL_BADGE, pixel(image, 576 + 145, 308 + 15));
        assertNotEquals(XL_BADGE, pixel(image, 400 + 145, 308 + 15));
        assertNotEquals(NEW_BADGE, pixel(image, 136 + 15, 142 + 15));
    }

    @Test
    void tabsSwitchTheCardsWhileDeathmatchAndTheActiveTabDoNothing() throws IOException {
        open();
        press("Medium", 0);
        assertEquals(CLICK, printed());
        BufferedImage image = shot();
        assertEquals(0xFFFFB23F, pixel(image, 136 + 10, 225));
        assertEquals(0xFF9A9AA8, pixel(image, 664 + 10, 225)); // locked Sandstorm, which has no buttons
        assertEquals(3, buttons("CT").size());
        press("Easy", 0);
        // Only the first Easy press switches tabs; Deathmatch and the now active Easy tab print
        // nothing, so the three presses give one click.
        press("Deathmatch", 0);
        press("Easy", 0);
        assertEquals(CLICK, printed());
        assertEquals(0xFF3ECF6B, pixel(shot(), 136 + 10, 225));
    }

    @Test
    void labelsAreRussianUnlessTheLanguageIsEnglish() throws IOException {
        open();
        assertEquals(List.of(1, 7), List.of(buttons("Hard maps  7").size(), buttons("GO").size()));
        // window re-runs the open screen's m_6575_, so the buttons are looked up after the screen
        // is set up again under ru_ru.
        host.run("lang ru_ru");
        host.run("window 1920 1080");
        assertEquals(List.of(1, 7), List.of(buttons("Сложные карты  7").size(), buttons("СТАРТ").size()));
    }

    @Test
    void ctJoinsInfernoAsThePlayerAndTakesThePlayerToItsMatchEnd() throws IOException {
        // Registers inferno under cs with its match-end point at 10 64 20, the point that the
        // teleport line then shows.
        host.run("fpsm cs inferno 10 64 20");
        open();
        press("CT", 0);
        assertEquals(CLICK + "command Player: fpsm map modify cs inferno team teams ct players @p join\n"
                + "teleport Player to 10.0 64.0 20.0\nscreen none\n", printed());
    }

    @Test
    void goStartsTheMatchAndClosesTheMenu() throws IOException {
        open();
        press("GO", 1);
        assertEquals(CLICK + "command Player: fpsm map modify cs anubis debug start\nscreen none\n", printed());
    }

    @Test
    void joinLeavesThePlayerWhereItIsOnAnUnknownMapOrOneWithoutMatchEnd() throws IOException {
        // nuke has no match-end point and overpass is never registered, so neither join prints a
        // teleport line.
        FPSMCore.getInstance().registerMap("cs", new BaseMap("nuke", null));
        open();
        press("T", 2);
        assertEquals(CLICK + "command Player: fpsm map modify cs overpass team teams t players @p join\nscreen none\n", printed());
        open();
        press("T", 4);
        assertEquals(CLICK + "command Player: fpsm map modify cs nuke team teams t players @p join\nscreen none\n", printed());
    }
}
