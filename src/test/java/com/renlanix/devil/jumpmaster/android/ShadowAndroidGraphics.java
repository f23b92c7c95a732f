/*
 * Makes AndroidGraphics' GL 2.0 check succeed under Robolectric; AndroidLauncherTest registers it
 * through @Config.
 */
package com.renlanix.devil.jumpmaster.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no EGL: this stands in for the phone's GPU, which supports OpenGL ES 2.0. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
