/*
 * Draws a fixed part of a texture over a physics body, centred on the body's position with no
 * meters-to-pixels conversion.
 */
package com.renlanix.devil.jumpmaster.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

public class TextureBodySprite {
    private Texture texture;
    private TextureRegion region;
    protected Body body;
    private float width,height;

    public TextureBodySprite(Body body, float width, float height, Texture texture) {
        this.width = width;
        this.height = height;
        this.body = body;
        this.texture = texture;
        // The float constructor takes texture coordinates, so the region spans u from 0 to width/6
        // and v from 0 to height/6; e.g. a 3 by 1.5 size covers u 0 to 0.5 and v 0 to 0.25.
        region = new TextureRegion(texture, 0f , 0f, width/6.0f, height/ 6.0f);
    }

    public void draw(SpriteBatch batch) {
        batch.begin();
        // The drawn size equals the given width and height, in the same units as the body
        // position.
        batch.draw(region, body.getPosition().x - width / 2.0f,  body.getPosition().y - height / 2.0f, width , height);
        batch.end();
    }

}
