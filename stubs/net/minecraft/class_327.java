package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/** Stand-in for the game's text renderer: one font, measured as class_332 draws it. */
public class class_327 {

    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    public int method_1727(String text) {
        return (int) Math.ceil(font.getStringBounds(text, new FontRenderContext(null, true, true)).getWidth());
    }
}
