/*
 * Renders three layers, with ratios 0, 1 and 3, at two camera positions and records every draw,
 * checking both where the copies land and how many are drawn. The work runs inside
 * DesktopGame.call, because the texture and the batch need the game's GL context.
 */
package com.renlanix.devil.jumpmaster.parallax;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.renlanix.devil.jumpmaster.DesktopGame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.List;

public class ParallaxGroupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // On screen, a 100 move of the camera leaves ratio 0 in place and moves ratio 1 by -100 and 3 by -300.
    @Test
    public void layersScrollByTheirRatioAndRepeatAcrossTheCamera() throws InterruptedException {
        DesktopGame desktop = new DesktopGame(folder.getRoot());
        List<String> drawn = desktop.call(() -> {
            List<String> draws = new ArrayList<String>();
            // Overrides draw to record x, y and size instead of drawing.
            SpriteBatch batch = new SpriteBatch() {
                @Override
                public void draw(TextureRegion region, float x, float y, float width, float height) {
                    draws.add(x + "," + y + "," + width + "x" + height);
                }
            };
            // 200x120 pixels, so a width of 800 gives a height of 480.
            TextureRegion region = new TextureRegion(new Texture(new Pixmap(200, 120, Pixmap.Format.RGBA8888)));
            ParallaxGroup group = new ParallaxGroup();
            for (int ratio : new int[] {0, 1, 3}) {
                ParallaxLayer layer = new ParallaxLayer(region, 800f, new Vector2(ratio, 0), Utils.WH.width);
                // Offsets of -400 and -240 put each layer's origin at the bottom left of the
                // 800x480 view, and the camera's y of 0 gives y -240 for every draw.
                layer.setOffsetX(-400);
                layer.setOffsetY(-240);
                group.add(layer);
            }
            OrthographicCamera camera = new OrthographicCamera(800, 480);
            camera.position.x = 1000;
            group.render(camera, batch);
            draws.add("|");
            camera.position.x = 1100;
            group.render(camera, batch);
            return draws;
        });
        desktop.close();
        // At camera x 1000 the view spans 600 to 1400. Ratio 0 draws once, at 600. Ratio 1 draws
        // at 400 and 1200. Ratio 3 draws at 0 and 800. At 1100 the view is 700 to 1500, and ratio
        // 3 starts from -2600: ceil(-4.125) = -4 moves it to 600, then 1400.
        assertEquals("[600.0,-240.0,800.0x480.0, 400.0,-240.0,800.0x480.0, 1200.0,-240.0,800.0x480.0, "
                + "0.0,-240.0,800.0x480.0, 800.0,-240.0,800.0x480.0, |, "
                + "700.0,-240.0,800.0x480.0, 400.0,-240.0,800.0x480.0, 1200.0,-240.0,800.0x480.0, "
                + "600.0,-240.0,800.0x480.0, 1400.0,-240.0,800.0x480.0]", drawn.toString());
    }
}
