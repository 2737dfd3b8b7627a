package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

/** Stand-in for the game's draw context: paints fills and centred text onto an image, at twice the GUI size. */
public class class_332 {

    private static final int SCALE = 2;

    private final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        // Paints into an in-memory image at twice the GUI size, where the game's draw context
        // renders to the screen.
        image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
        graphics.scale(SCALE, SCALE);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        graphics.setFont(textRenderer.font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, centerX - textRenderer.method_1727(text) / 2, y + graphics.getFontMetrics().getAscent());
    }

    public void writePng(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }
}
