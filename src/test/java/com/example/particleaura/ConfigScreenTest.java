/*
 * Drives the config screen that R opens, using TestGame's widget and click helpers, which find
 * widgets by their label text. All three tests share one loaded game, and JUnit's order is not
 * fixed, so each test reopens the screen and sets the fields it relies on. Results are checked
 * against the mod's static fields, the saved file and the server's copy of the local player's
 * config.
 */
package com.example.particleaura;

import static com.example.particleaura.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {

    @BeforeAll
    static void load() throws Exception {
        start(null);
    }

    @Test
    void tabsSwitchPages_aToggleFlipsAndSaves_saveAndCloseSavesSendsAndCloses() throws Exception {
        openScreen();
        // The Trail tab's toggle is absent until that tab is chosen, so the screen opens on
        // another page.
        assertNull(widget("Trail Enabled"));
        click("Trail");
        boolean trail = ParticleAuraMod.trailEnabled;
        click("Trail Enabled");
        assertEquals(!trail, ParticleAuraMod.trailEnabled);
        assertEquals(!trail, savedConfig().get("trailEnabled").getAsBoolean());
        // The label follows the new state: if trail was false, it now reads "Trail Enabled: ON".
        assertNotNull(widget("Trail Enabled: " + (trail ? "OFF" : "ON")));

        // The field is set directly, not through a widget, so the checks below show that Save and
        // Close saves and sends whatever the fields hold at that moment.
        ParticleAuraMod.auraMovementType = 2;
        click("✦ Save and Close ✦");
        // A null open screen means Save and Close also closed it.
        assertNull(client.field_1755);
        assertEquals(2, savedConfig().get("auraMovementType").getAsInt());
        assertEquals(2, PacketHandler.PLAYER_CONFIGS.get(me.method_5667()).auraMovementType);
    }

    @Test
    void cyclesWrap_aSliderShowsAndSetsItsValue_scrollingIsClamped() {
        // Both cycles start at their last value, so one click on each must wrap it round to 0.
        ParticleAuraMod.auraParticleType = ParticleRegistry.getNames().length - 1;
        ParticleAuraMod.auraMovementType = 4;
        AuraConfigScreen screen = openScreen();
        click("Particle Type");
        click("Movement Style");
        assertEquals(0, ParticleAuraMod.auraParticleType);
        assertEquals(0, ParticleAuraMod.auraMovementType);

        assertNotNull(widget("Density: 30"));
        click("Density");
        assertEquals(15, ParticleAuraMod.auraParticleDensity);
        assertNotNull(widget("Density: 15"));

        int top = widget("Density").method_46427();
        // A scroll of -10 moves the slider up by less than 250, which is the clamp this checks.
        // Scrolling back by +10 must return it exactly to its starting position.
        screen.method_25401(0, 0, 0, -10);
        int scrolled = top - widget("Density").method_46427();
        assertTrue(scrolled > 0 && scrolled < 250, "scrolled " + scrolled);
        screen.method_25401(0, 0, 0, 10);
        assertEquals(top, widget("Density").method_46427());
    }

    /** The colour just inside the widget's top-left corner on the open screen as drawn, read back from a PNG under the working directory. */
    private static int drawnColor(class_339 widget) throws Exception {
        class_332 image = new class_332(class_310.SCALED_WIDTH, class_310.SCALED_HEIGHT);
        client.field_1755.method_25394(image, 0, 0, 0);
        // The drawing goes through a PNG on disk, so the colour is read from what writePng
        // actually wrote.
        Path png = Path.of("screen.png");
        image.writePng(png);
        BufferedImage read = ImageIO.read(png.toFile());
        return read.getRGB((widget.method_46426() + 2) * 2, (widget.method_46427() + 2) * 2);
    }

    @Test
    void colorsOpensTheSchemes_aSchemeRecoloursTheScreenAndIsKept_backReturnsToTheFormerTab() throws Exception {
        openScreen();
        click("View");
        click("Colors");
        // Gold is the scheme shown before any choice is made.
        assertNotNull(widget("Current: Gold"));
        click("Blau");
        assertNotNull(widget("Current: Blau"));
        assertEquals(0xFF527ACF, drawnColor(widget("Blau")));
        click("← Back");
        assertNotNull(widget("Show Own Aura"));

        client.field_1755.method_25419();
        // Closing the screen saves the scheme's primary colour, which is not the same value as the
        // pixel read back above.
        assertEquals(0xFF7AA2F7, savedConfig().get("guiPrimaryColor").getAsInt());
        openScreen();
        click("Colors");
        // Reopening the screen still shows Blau, so the choice outlives the screen.
        assertNotNull(widget("Current: Blau"));
    }
}
