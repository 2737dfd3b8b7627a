/*
 * Builds and draws the client-side configuration screen for the particle aura; it reads each
 * setting from static fields of ParticleAuraMod and writes changes straight back into them.
 * Widgets are never updated in place: every click, scroll or tab change clears the widgets and
 * calls renderCurrentCategory. That method lays out tabs, headers, toggles, cycle buttons and
 * sliders from a running y coordinate shifted by scrollOffset, then recomputes maxScroll. The flag
 * inColorSettings switches between the normal tab row with its category content and the colour
 * scheme picker, whose choice recolours the buttons through updateButtonColors. Changed settings
 * go through syncAndSave, and closing the screen saves and syncs as well.
 */
package com.example.particleaura;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AuraConfigScreen extends class_437 {

    /**
     * Read once per screen instance; the stored aura and trail particle indices are used directly
     * as indices into this array, so they must lie in 0..length - 1.
     */
    private final String[] particleNames = ParticleRegistry.getNames();
    /**
     * Indexed by ParticleAuraMod.auraMovementType, and cycleMovementType wraps modulo this length,
     * so the order here fixes which number each style is stored as.
     */
    private static final String[] MOVEMENT_NAMES = {"Rotation", "Pulsing", "Floating", "Spiral", "Waves"};

    /**
     * Selects the case in renderCurrentCategory's switch and the tab that is highlighted;
     * handleTabClick sets it only to 0..3.
     */
    private int currentCategory = 0;
    /**
     * Pixels the content is shifted up; method_25401 keeps it within 0..maxScroll.
     */
    private int scrollOffset = 0;
    /**
     * Recomputed at the end of every rebuild. Zero means nothing to scroll, which disables both
     * the scroll handler and the scrollbar drawing.
     */
    private int maxScroll = 0;

    // Hintergrundfarben
    private static final int COLOR_BACKGROUND_DARK = 0xFF1A1E24;
    /**
     * The gradient in method_25394 blends between the same channel values as these two constants,
     * row by row.
     */
    private static final int COLOR_BACKGROUND_LIGHT = 0xFF2A2F38;

    /**
     * These three are this screen's working copy of the GUI colours; loadColorScheme changes them
     * together with the mod's copies.
     */
    private int primaryColor;
    private int secondaryColor;
    private int textColor;

    // Verfügbare Farbschemata
    private static final int[][] COLOR_SCHEMES = {
            {0xFFD4B68A, 0xFFE4C6AA, 0xFFFFFFFF}, // Gold
            {0xFF7AA2F7, 0xFF9AC2FF, 0xFFFFFFFF}, // Blau
            {0xFF9ECE6A, 0xFFBEEE8A, 0xFFFFFFFF}, // Grün
            {0xFFF7768E, 0xFFFF96AE, 0xFFFFFFFF}, // Rot
            {0xFFBB9AF7, 0xFFDBBAFF, 0xFFFFFFFF}, // Lila
            {0xFF7DCFFF, 0xFF9DEFFF, 0xFFFFFFFF}, // Cyan
            {0xFFE0AF68, 0xFFFFCF88, 0xFFFFFFFF}, // Orange
            {0xFFC0C0C0, 0xFFE0E0E0, 0xFFFFFFFF}  // Silber
    };

    private static final String[] COLOR_SCHEME_NAMES = {
            "Gold", "Blau", "Grün", "Rot", "Lila", "Cyan", "Orange", "Silber"
    };

    /**
     * Index of the scheme shown as "Current"; it stays 0 when the configured primary colour
     * matches no row.
     */
    private int selectedColorScheme = 0;

    // Button Farben
    private int buttonNormal;
    private int buttonHover;
    private int buttonActive;
    private int buttonToggleOn;
    private int buttonToggleOnHover;
    private int buttonToggleOff;
    private int buttonToggleOffHover;
    /**
     * Like buttonNormal and buttonHover, these two are derived from primaryColor, so they change
     * with the scheme.
     */
    private int buttonSave;
    private int buttonSaveHover;

    /**
     * True while the scheme picker is shown. It swaps the tab row, hides the save button and the
     * tab indicator, and changes the title.
     */
    private boolean inColorSettings = false;

    public AuraConfigScreen() {
        super(class_2561.method_43470("Particle Aura Configuration"));

        // Farben aus der Konfiguration; "Current" nennt das Schema mit dieser Primärfarbe
        this.primaryColor = ParticleAuraMod.guiPrimaryColor;
        this.secondaryColor = ParticleAuraMod.guiSecondaryColor;
        this.textColor = ParticleAuraMod.guiTextColor;
        for (int i = 0; i < COLOR_SCHEMES.length; i++) {
            // No break, so if several rows share a primary colour the last one wins.
            if (COLOR_SCHEMES[i][0] == primaryColor) selectedColorScheme = i;
        }

        // Must run before any widget is built, since every button reads the derived colour fields.
        updateButtonColors();
    }

    /**
     * index must lie in 0..COLOR_SCHEMES.length - 1. Button colours are derived again from the new
     * primary colour, and the scheme becomes the mod's GUI colours, which the config file keeps.
     */
    private void loadColorScheme(int index) {
        selectedColorScheme = index;
        primaryColor = COLOR_SCHEMES[index][0];
        secondaryColor = COLOR_SCHEMES[index][1];
        textColor = COLOR_SCHEMES[index][2];
        ParticleAuraMod.guiPrimaryColor = primaryColor;
        ParticleAuraMod.guiSecondaryColor = secondaryColor;
        ParticleAuraMod.guiTextColor = textColor;

        updateButtonColors();
    }

    /**
     * Normal, hover, save and save-hover buttons take primaryColor darkened by 40, 20, 30 and 10
     * per channel. With Gold (0xFFD4B68A) buttonNormal becomes 0xFFAC8E62. The four toggle colours
     * are fixed and do not follow the scheme.
     */
    private void updateButtonColors() {
        buttonNormal = darkenColor(primaryColor, 40);
        buttonHover = darkenColor(primaryColor, 20);
        buttonActive = primaryColor;

        // Aura-Status Buttons - Gedecktere Farben
        buttonToggleOn = 0xFF3A5F3A;       // Dunkleres Grün
        buttonToggleOnHover = 0xFF4A7F4A;   // Dunkleres Grün
        buttonToggleOff = 0xFF5F3A3A;        // Dunkleres Rot
        buttonToggleOffHover = 0xFF7F4A4A;   // Dunkleres Rot

        buttonSave = darkenColor(primaryColor, 30);
        buttonSaveHover = darkenColor(primaryColor, 10);
    }

    /**
     * Subtracts amount from red, green and blue separately and clamps each at 0. For 0xFFD4B68A
     * and 40: 212-40=172, 182-40=142, 138-40=98, giving 0xFFAC8E62.
     */
    private int darkenColor(int color, int amount) {
        int r = Math.max(0, ((color >> 16) & 0xFF) - amount);
        int g = Math.max(0, ((color >> 8) & 0xFF) - amount);
        int b = Math.max(0, (color & 0xFF) - amount);
        // The input's alpha is dropped and the result is always fully opaque.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void method_25426() {
        // Because renderCurrentCategory starts by calling method_37067, running this hook again
        // rebuilds the widgets instead of adding them twice.
        renderCurrentCategory();
    }

    private void renderCurrentCategory() {
        // Removes the old widgets so that each rebuild starts empty. Every handler below also
        // calls this before rebuilding.
        this.method_37067();

        int centerX = this.field_22789 / 2;
        // Content begins 80 px down and moves up by the scroll amount; the tab row at y 30 does
        // not scroll.
        int startY = 80 - scrollOffset;

        String[] tabNames;
        if (inColorSettings) {
            tabNames = new String[]{"← Back", "Color Schemes"};
        } else {
            tabNames = new String[]{"Aura", "Trail", "View", "Effects", "Colors"};
        }

        int tabWidth = 90;
        // Tabs are 90 wide with a 2 px gap. Five tabs give 5*90 + 4*2 = 458, the width the tab
        // indicator in method_25394 assumes; the two picker tabs give 182.
        int totalTabsWidth = (tabWidth * tabNames.length) + ((tabNames.length - 1) * 2);
        int startX = centerX - (totalTabsWidth / 2);

        for (int i = 0; i < tabNames.length; i++) {
            // A final copy of i is needed for the lambda; the click handler decides what each
            // index means.
            final int index = i;
            int tabX = startX + i * (tabWidth + 2);

            // In normal mode only the tab matching currentCategory gets the active colour. In
            // picker mode the next branch overrides this, so Back is plain and "Color Schemes" is
            // always highlighted.
            int normalColor = (i == currentCategory && !inColorSettings) ? buttonActive : buttonNormal;
            int hoverColor = buttonHover;

            if (inColorSettings && i == 0) { // Back Button
                normalColor = buttonNormal;
                hoverColor = buttonHover;
            } else if (inColorSettings && i == 1) { // Color Schemes Tab
                normalColor = buttonActive;
                hoverColor = buttonHover;
            }

            this.method_37063(new ColoredButton(
                    tabX, 30, tabWidth, 24,
                    class_2561.method_43470(tabNames[i]),
                    button -> handleTabClick(index),
                    normalColor, hoverColor, this
            ));
        }

        int y = startY;

        if (inColorSettings) {
            // Farbschemata-Auswahl
            y = addSectionHeader(centerX, y, "✦ Color Schemes ✦", primaryColor);
            y += 10;

            // The schemes are laid out two per row: even indices at centerX - 120 and their odd
            // partners 125 px to the right. y advances 28 only on even indices, so eight schemes
            // take four rows.
            for (int i = 0; i < COLOR_SCHEME_NAMES.length; i++) {
                if (i % 2 == 0) {
                    final int schemeIndex = i;
                    int schemeX = centerX - 120;

                    this.method_37063(new ColorSchemeButton(
                            schemeX, y, 115, 24,
                            class_2561.method_43470(COLOR_SCHEME_NAMES[i]),
                            button -> {
                                // Load first so the rebuild reads the new derived colours; the
                                // "Current" line and every button then show the new scheme.
                                loadColorScheme(schemeIndex);
                                this.method_37067();
                                renderCurrentCategory();
                            },
                            COLOR_SCHEMES[i][0], this
                    ));

                    // Guards an odd-length scheme list, where the last row has a single button.
                    if (i + 1 < COLOR_SCHEME_NAMES.length) {
                        final int schemeIndex2 = i + 1;
                        int schemeX2 = schemeX + 125;

                        this.method_37063(new ColorSchemeButton(
                                schemeX2, y, 115, 24,
                                class_2561.method_43470(COLOR_SCHEME_NAMES[i + 1]),
                                button -> {
                                    loadColorScheme(schemeIndex2);
                                    this.method_37067();
                                    renderCurrentCategory();
                                },
                                COLOR_SCHEMES[i + 1][0], this
                        ));
                    }
                    y += 28;
                }
            }

            y += 10;
            // Shows the scheme index from the constructor match or the last click.
            y = addSubHeader(centerX, y, "Current: " + COLOR_SCHEME_NAMES[selectedColorScheme], primaryColor);

        } else {
            // Normale Kategorien
            switch (currentCategory) {
                case 0:
                    y = addSectionHeader(centerX, y, "✦ Aura Settings ✦", primaryColor);
                    y = addToggle(centerX, y, "Aura Enabled", ParticleAuraMod.auraEnabled, v -> ParticleAuraMod.auraEnabled = v) + 5;
                    // The Runnable advances the stored index and wraps it, and the label is
                    // rebuilt from the new value after the click.
                    y = addCycle(centerX, y, "Particle Type", particleNames[ParticleAuraMod.auraParticleType], () -> cycleParticleType()) + 5;
                    y = addCycle(centerX, y, "Movement Style", MOVEMENT_NAMES[ParticleAuraMod.auraMovementType], () -> cycleMovementType()) + 10;

                    // Sliders are added without an isVisible check, unlike headers, toggles and
                    // cycles, and each takes a fixed 28 px step.
                    this.method_37063(new DensitySlider(centerX - 120, y, 240, 22, this));
                    y += 28;
                    this.method_37063(new RadiusSlider(centerX - 120, y, 240, 22, this));
                    y += 28;
                    this.method_37063(new ScaleSlider(centerX - 120, y, 240, 22, this));
                    break;

                case 1:
                    y = addSectionHeader(centerX, y, "✦ Trail Settings ✦", primaryColor);
                    y = addToggle(centerX, y, "Trail Enabled", ParticleAuraMod.trailEnabled, v -> ParticleAuraMod.trailEnabled = v) + 5;
                    y = addCycle(centerX, y, "Trail Particle", particleNames[ParticleAuraMod.trailParticleType], () -> cycleTrailType()) + 10;

                    this.method_37063(new TrailDensitySlider(centerX - 120, y, 240, 22, this));
                    y += 28;
                    this.method_37063(new TrailLifetimeSlider(centerX - 120, y, 240, 22, this));
                    break;

                case 2:
                    y = addSectionHeader(centerX, y, "✦ View Settings ✦", primaryColor);
                    y = addToggle(centerX, y, "Show in First Person", ParticleAuraMod.showInFirstPerson, v -> ParticleAuraMod.showInFirstPerson = v) + 5;
                    y = addToggle(centerX, y, "Show Own Aura", ParticleAuraMod.showOwnAura, v -> ParticleAuraMod.showOwnAura = v) + 5;
                    y = addToggle(centerX, y, "Show Others' Auras", ParticleAuraMod.showOthersAura, v -> ParticleAuraMod.showOthersAura = v) + 5;
                    // No trailing +5, so the content bottom used for maxScroll ends right at the
                    // last toggle.
                    y = addToggle(centerX, y, "Show Trail", ParticleAuraMod.showTrail, v -> ParticleAuraMod.showTrail = v);
                    break;

                case 3:
                    y = addSectionHeader(centerX, y, "✦ Effect Settings ✦", primaryColor);
                    y = addToggle(centerX, y, "Fade Effect", ParticleAuraMod.fadeEffect, v -> ParticleAuraMod.fadeEffect = v) + 5;
                    y = addToggle(centerX, y, "Rotation Effect", ParticleAuraMod.rotationEffect, v -> ParticleAuraMod.rotationEffect = v);
                    break;

                case 4: // Colors Tab
                    y = addSectionHeader(centerX, y, "✦ GUI Color Settings ✦", primaryColor);
                    y += 10;

                    // The label and ColorPreviewButton sit side by side: the label spans centerX -
                    // 100 to centerX + 70, where the 30 px swatch begins.
                    String colorPreview = "████████████████████";
                    this.method_37063(new ColoredButton(
                            centerX - 100, y, 170, 30,
                            class_2561.method_43470("Current Color: " + colorPreview),
                            button -> {},
                            buttonNormal, buttonNormal, this
                    ));

                    this.method_37063(new ColorPreviewButton(
                            centerX + 70, y, 30, 30,
                            primaryColor, this
                    ));

                    y += 40;

                    // Enters the picker the same way as the Colors tab in handleTabClick, leaving
                    // currentCategory and scrollOffset unchanged.
                    this.method_37063(new ColoredButton(
                            centerX - 100, y, 200, 24,
                            class_2561.method_43470("✦ Open Color Schemes ✦"),
                            button -> {
                                inColorSettings = true;
                                this.method_37067();
                                renderCurrentCategory();
                            },
                            buttonSave, buttonSaveHover, this
                    ));
                    y += 35;

                    // The count in this text is written by hand and has to track COLOR_SCHEMES.
                    y = addSubHeader(centerX, y, "Choose from 8 elegant color schemes", primaryColor);
                    break;
            }
        }

        // Save Button
        if (!inColorSettings) {
            // Anchored to the bottom edge, so it does not move with scrollOffset.
            int saveY = this.field_22790 - 35;
            this.method_37063(new ColoredButton(
                    centerX - 90, saveY, 180, 24,
                    class_2561.method_43470("✦ Save and Close ✦"),
                    button -> {
                        // After these saves, method_25419 runs this screen's close override, which
                        // saves and syncs as well.
                        ParticleAuraClient.saveConfig();
                        syncAndSave();
                        this.method_25419();
                    },
                    buttonSave, buttonSaveHover, this
            ));
        }

        // The scroll range is the unscrolled content bottom plus a 50 px margin, minus the visible
        // band below 80 px. With a height of 240 and content ending at y = 300 before scrolling,
        // this gives 300 + 50 - 160 = 190.
        maxScroll = Math.max(0, y + scrollOffset + 50 - (this.field_22790 - 80));
    }

    /**
     * In picker mode only index 0 (Back) acts, and a click on the highlighted "Color Schemes" tab
     * does nothing. In normal mode index 4 opens the picker and keeps currentCategory, so Back
     * returns to the last tab; any other index changes category and resets the scroll to the top.
     */
    private void handleTabClick(int index) {
        if (inColorSettings) {
            if (index == 0) { // Back Button
                inColorSettings = false;
                this.method_37067();
                renderCurrentCategory();
            }
        } else {
            if (index == 4) { // Colors Tab
                inColorSettings = true;
                this.method_37067();
                renderCurrentCategory();
            } else {
                currentCategory = index;
                scrollOffset = 0;
                this.method_37067();
                renderCurrentCategory();
            }
        }
    }

    /**
     * Writes the config and then sends it to the server. Every toggle, cycle and slider change
     * ends here, so the server copy follows each edit.
     */
    private void syncAndSave() {
        ParticleAuraClient.saveConfig();
        ParticleAuraClient.sendConfigToServer();
    }

    private void cycleParticleType() {
        // Wraps to 0 after the last particle. With 12 names, index 11 becomes 0.
        ParticleAuraMod.auraParticleType = (ParticleAuraMod.auraParticleType + 1) % particleNames.length;
        syncAndSave();
    }

    private void cycleMovementType() {
        ParticleAuraMod.auraMovementType = (ParticleAuraMod.auraMovementType + 1) % MOVEMENT_NAMES.length;
        syncAndSave();
    }

    private void cycleTrailType() {
        ParticleAuraMod.trailParticleType = (ParticleAuraMod.trailParticleType + 1) % particleNames.length;
        syncAndSave();
    }

    /**
     * Returns the y for the next element even when nothing is drawn, so rows keep their positions
     * while scrolled. The header is a button with a no-op press, and the color argument plays no
     * part in it.
     */
    private int addSectionHeader(int centerX, int y, String text, int color) {
        if (isVisible(y)) {
            class_2561 headerText = class_2561.method_43470(text);
            this.method_37063(class_4185.method_46430(headerText, b -> {})
                    .method_46434(centerX - 100, y, 200, 16)
                    .method_46431());
        }
        return y + 20;
    }

    private int addSubHeader(int centerX, int y, String text, int color) {
        if (isVisible(y)) {
            // The two leading spaces are added to the label text itself.
            class_2561 headerText = class_2561.method_43470("  " + text);
            this.method_37063(class_4185.method_46430(headerText, b -> {})
                    .method_46434(centerX - 100, y, 200, 16)
                    .method_46431());
        }
        return y + 18;
    }

    /**
     * The lambda captures currentValue as it was at build time and passes its inverse. The rebuild
     * after saving is what lets a second click flip the value back.
     */
    private int addToggle(int centerX, int y, String label, boolean currentValue, Consumer<Boolean> callback) {
        if (isVisible(y)) {
            String status = currentValue ? "ON" : "OFF";
            int normalColor = currentValue ? buttonToggleOn : buttonToggleOff;
            int hoverColor = currentValue ? buttonToggleOnHover : buttonToggleOffHover;

            this.method_37063(new ColoredButton(
                    centerX - 120, y, 240, 22,
                    class_2561.method_43470(label + ": " + status),
                    button -> {
                        callback.accept(!currentValue);
                        syncAndSave();
                        this.method_37067();
                        renderCurrentCategory();
                    },
                    normalColor, hoverColor, this
            ));
        }
        return y + 22;
    }

    /**
     * The label shows value as it was when built; the rebuild after the callback shows the next
     * one.
     */
    private int addCycle(int centerX, int y, String label, String value, Runnable callback) {
        if (isVisible(y)) {
            this.method_37063(new ColoredButton(
                    centerX - 120, y, 240, 22,
                    class_2561.method_43470(label + ": " + value),
                    button -> {
                        callback.run();
                        syncAndSave();
                        this.method_37067();
                        renderCurrentCategory();
                    },
                    buttonNormal, buttonHover, this
            ));
        }
        return y + 22;
    }

    /**
     * Excludes the tab band at the top and the save button area at the bottom. With a height of
     * 240, only y from 51 to 179 is drawn.
     */
    private boolean isVisible(int y) {
        return y > 50 && y < this.field_22790 - 60;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Verlauf Hintergrund
        for (int i = 0; i < this.field_22790; i++) {
            // Each one-pixel row blends linearly from 0x1A1E24 at the top toward 0x2A2F38. At the
            // middle row red is 0x1A*0.5 + 0x2A*0.5 = 0x22.
            float ratio = (float) i / this.field_22790;
            int r = (int) (0x1A * (1 - ratio) + 0x2A * ratio);
            int g = (int) (0x1E * (1 - ratio) + 0x2F * ratio);
            int b = (int) (0x24 * (1 - ratio) + 0x38 * ratio);
            int color = 0xFF000000 | (r << 16) | (g << 8) | b;
            context.method_25294(0, i, this.field_22789, i + 1, color);
        }

        // Titel
        String titleText = inColorSettings ? "✦ Color Settings ✦" : "✦ Particle Aura ✦";
        int titleWidth = this.field_22793.method_1727(titleText);
        int titleX = this.field_22789 / 2 - titleWidth / 2;

        // A translucent black box, 10 px wider than the text on each side, sits behind the title.
        context.method_25294(titleX - 10, 8, titleX + titleWidth + 10, 28, 0xCC000000);
        context.method_25300(this.field_22793, titleText, this.field_22789 / 2, 12, primaryColor);

        // Tab-Indikator
        if (!inColorSettings) {
            // This is hard-coded to the five-tab row, 458 wide with 92 px per tab. Changing
            // tabWidth, the gap or the tab count in renderCurrentCategory requires changing these
            // numbers too.
            int totalTabsWidth = 458;
            int startX = this.field_22789 / 2 - totalTabsWidth / 2;
            // For category 2 the line starts at startX + 184, under the third tab. It is a 1 px
            // line at y 52, inside the bottom of the tab row (y 30 to 54).
            int tabX = startX + currentCategory * 92;
            context.method_25294(tabX, 52, tabX + 90, 53, primaryColor);
        }

        // Widgets are drawn after the background and title but before the scrollbar, so the
        // scrollbar stays on top.
        super.method_25394(context, mouseX, mouseY, delta);

        // Scrollbar
        if (maxScroll > 0) {
            float scrollPercent = (float) scrollOffset / maxScroll;
            // The track spans y 80 to height - 80, and the thumb's top moves over that span. With
            // height 240 and half-way scroll, the thumb starts at 80 + 80*0.5 = 120.
            int scrollBarY = 80 + (int) ((this.field_22790 - 160) * scrollPercent);
            context.method_25294(this.field_22789 - 10, 80, this.field_22789 - 5, this.field_22790 - 80, 0x40FFFFFF);

            for (int i = 0; i < 40; i++) {
                // The 40-px thumb fades from alpha 127 at its top row to 251 at its bottom row, in
                // the primary colour's hue.
                float alpha = 0.5f + (0.5f * i / 40);
                int alphaInt = (int) (alpha * 255) << 24;
                context.method_25294(this.field_22789 - 10, scrollBarY + i,
                        this.field_22789 - 5, scrollBarY + i + 1,
                        alphaInt | (primaryColor & 0x00FFFFFF));
            }
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (maxScroll > 0) {
            // One wheel notch (verticalAmount 1.0) moves the content 25 px; positive amounts lower
            // the offset, toward the top.
            int newOffset = (int) (scrollOffset - verticalAmount * 25);
            scrollOffset = Math.max(0, Math.min(maxScroll, newOffset));
            this.method_37067();
            renderCurrentCategory();
        }
        // Reports the scroll as handled even when there is nothing to scroll.
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        // After these calls, super.method_25419 runs the base class's close behaviour.
        ParticleAuraClient.saveConfig();
        syncAndSave();
        super.method_25419();
    }

    // Eigene Button-Klassen
    @Environment(EnvType.CLIENT)
    private static class ColoredButton extends class_4185 {
        /**
         * Colours are fixed at construction. The screen rebuilds its widgets after a scheme change
         * so that new buttons pick up the new colours.
         */
        private final int normalColor;
        private final int hoverColor;
        private final AuraConfigScreen screen;

        public ColoredButton(int x, int y, int width, int height, class_2561 message,
                             class_4185.class_4241 onPress, int normalColor, int hoverColor,
                             AuraConfigScreen screen) {
            // The narration supplier ignores its input and always returns method_43473.
            super(x, y, width, height, message, onPress, narrationSupplier -> class_2561.method_43473());
            this.normalColor = normalColor;
            this.hoverColor = hoverColor;
            this.screen = screen;
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // A flat fill in the hover or normal colour replaces the base button look. The white
            // label is centred, and (height - 8) / 2 puts it 8 px down in a 24 px button.
            int color = method_49606() ? hoverColor : normalColor;
            context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, color);
            context.method_25300(screen.field_22793, method_25369().getString(),
                    method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFFFF);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class ColorSchemeButton extends class_4185 {
        private final int schemeColor;
        private final AuraConfigScreen screen;

        public ColorSchemeButton(int x, int y, int width, int height, class_2561 message,
                                 class_4185.class_4241 onPress, int schemeColor, AuraConfigScreen screen) {
            super(x, y, width, height, message, onPress, narrationSupplier -> class_2561.method_43473());
            this.schemeColor = schemeColor;
            this.screen = screen;
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // Background colours are read from the screen at draw time rather than stored, while
            // the swatch colour is fixed per button.
            int color = method_49606() ? screen.buttonHover : screen.buttonNormal;
            context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, color);
            // The swatch is a 20 px wide block ending 10 px before the right edge, inset 4 px top
            // and bottom.
            context.method_25294(method_46426() + field_22758 - 30, method_46427() + 4, method_46426() + field_22758 - 10, method_46427() + field_22759 - 4, schemeColor);
            // The label is centred on a point 50 px from the left edge, clear of the swatch in the
            // 115 px buttons.
            context.method_25300(screen.field_22793, method_25369().getString(),
                    method_46426() + 50, method_46427() + (field_22759 - 8) / 2, 0xFFFFFFFF);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class ColorPreviewButton extends class_4185 {
        private final int color;
        private final AuraConfigScreen screen;

        public ColorPreviewButton(int x, int y, int width, int height, int color, AuraConfigScreen screen) {
            // Empty message and a no-op press: this widget only paints its colour.
            super(x, y, width, height, class_2561.method_43470(""), button -> {}, narrationSupplier -> class_2561.method_43473());
            this.color = color;
            this.screen = screen;
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // Fills the whole area with the colour given at construction, hovered or not.
            context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, color);
        }
    }

    @Environment(EnvType.CLIENT)
    private abstract class BaseSlider extends class_357 {
        protected final String label;
        protected final Consumer<Integer> callback;
        protected final int color;
        protected final AuraConfigScreen screen;

        public BaseSlider(int x, int y, int w, int h, String label, double value,
                          Consumer<Integer> callback, int color,
                          AuraConfigScreen screen) {
            super(x, y, w, h, class_2561.method_43470(label + ": " + getDisplayValue(value)), value);
            this.label = label;
            this.callback = callback;
            this.color = color;
            this.screen = screen;
            method_25346();
        }

        protected abstract int getCurrentValue();
        protected abstract int getMaxValue();
        protected abstract String formatValue(int value);

        /**
         * This must be static because it runs inside the super(...) call, before the slider
         * instance exists. It turns the 0..1 fraction into a whole percent, so 0.5 gives 50; the
         * constructor then replaces that label with the setting's value.
         */
        protected static int getDisplayValue(double value) {
            return (int) (value * 100);
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43470(label + ": " + formatValue(getCurrentValue())));
        }

        @Override
        protected void method_25344() {
            // Truncates the 0..1 position to a step: a Density slider at 0.5 gives (int)(0.5*30) =
            // 15. The subclass callback turns the step into the setting.
            int newValue = (int) (this.field_22753 * getMaxValue());
            callback.accept(newValue);
            syncAndSave();
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // Adds 0x111111 on hover: buttonNormal 0xFFAC8E62 becomes 0xFFBD9F73.
            int bgColor = method_49606() ? color + 0x111111 : color;
            context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, bgColor);
            // The bar fills the width minus a 2 px margin on each side. At 240 px and value 0.5 it
            // is (int)(0.5*236) = 118 px.
            int progress = (int) (field_22753 * (field_22758 - 4));
            context.method_25294(method_46426() + 2, method_46427() + 2, method_46426() + 2 + progress, method_46427() + field_22759 - 2, screen.primaryColor);
            context.method_25300(screen.field_22793, method_25369().getString(),
                    method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFFFF);
        }
    }

    @Environment(EnvType.CLIENT)
    private class DensitySlider extends BaseSlider {
        public DensitySlider(int x, int y, int w, int h, AuraConfigScreen screen) {
            // The setting is the step itself, 0..30; a density of 15 opens the slider at the
            // middle.
            super(x, y, w, h, "Density", ParticleAuraMod.auraParticleDensity / 30.0,
                    v -> ParticleAuraMod.auraParticleDensity = v, screen.buttonNormal, screen);
        }
        @Override protected int getCurrentValue() { return ParticleAuraMod.auraParticleDensity; }
        @Override protected int getMaxValue() { return 30; }
        @Override protected String formatValue(int value) { return String.valueOf(value); }
    }

    @Environment(EnvType.CLIENT)
    private class RadiusSlider extends BaseSlider {
        public RadiusSlider(int x, int y, int w, int h, AuraConfigScreen screen) {
            // Steps map to 1.0 + v / 7.5, so 30 steps cover radius 1.0 to 5.0. Radius 3.0 opens at
            // (3.0 - 1.0) / 4.0 = 0.5, which is step 15.
            super(x, y, w, h, "Radius", (ParticleAuraMod.auraParticleRadius - 1.0) / 4.0,
                    v -> ParticleAuraMod.auraParticleRadius = 1.0 + v / 7.5, screen.buttonNormal, screen);
        }
        @Override protected int getCurrentValue() { return (int)((ParticleAuraMod.auraParticleRadius - 1.0) * 7.5); }
        @Override protected int getMaxValue() { return 30; }
        @Override protected String formatValue(int value) { return String.format("%.1f", 1.0 + value / 7.5); }
    }

    @Environment(EnvType.CLIENT)
    private class ScaleSlider extends BaseSlider {
        public ScaleSlider(int x, int y, int w, int h, AuraConfigScreen screen) {
            // Steps map to 0.5 + v / 12, so 30 steps cover 0.5 to 3.0 in steps of 1/12. Scale 1.5
            // opens at 1.0 / 2.5 = 0.4, which is step 12.
            super(x, y, w, h, "Scale", (ParticleAuraMod.auraParticleScale - 0.5) / 2.5,
                    v -> ParticleAuraMod.auraParticleScale = 0.5 + v / 12.0, screen.buttonNormal, screen);
        }
        @Override protected int getCurrentValue() { return (int)((ParticleAuraMod.auraParticleScale - 0.5) * 12.0); }
        @Override protected int getMaxValue() { return 30; }
        @Override protected String formatValue(int value) { return String.format("%.1f", 0.5 + value / 12.0); }
    }

    @Environment(EnvType.CLIENT)
    private class TrailDensitySlider extends BaseSlider {
        public TrailDensitySlider(int x, int y, int w, int h, AuraConfigScreen screen) {
            // Only 20 steps here: density 10 opens at 0.5.
            super(x, y, w, h, "Trail Density", ParticleAuraMod.trailDensity / 20.0,
                    v -> ParticleAuraMod.trailDensity = v, screen.buttonNormal, screen);
        }
        @Override protected int getCurrentValue() { return ParticleAuraMod.trailDensity; }
        @Override protected int getMaxValue() { return 20; }
        @Override protected String formatValue(int value) { return String.valueOf(value); }
    }

    @Environment(EnvType.CLIENT)
    private class TrailLifetimeSlider extends BaseSlider {
        public TrailLifetimeSlider(int x, int y, int w, int h, AuraConfigScreen screen) {
            // Steps map to 0.5 + v / 8.57 seconds. Step 30 gives about 4.0 s, matching the 0.5 +
            // 3.5 range used for the starting position.
            super(x, y, w, h, "Duration", (ParticleAuraMod.trailLifetime - 0.5) / 3.5,
                    v -> ParticleAuraMod.trailLifetime = 0.5 + v / 8.57, screen.buttonNormal, screen);
        }
        @Override protected int getCurrentValue() { return (int)((ParticleAuraMod.trailLifetime - 0.5) * 8.57); }
        @Override protected int getMaxValue() { return 30; }
        @Override protected String formatValue(int value) { return String.format("%.1fs", 0.5 + value / 8.57); }
    }
}
