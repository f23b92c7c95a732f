// Stand-in for the Play Services banner view, which is an ad service not served as a jar. It
// holds no ad: its lifecycle calls do nothing.
package com.google.android.gms.ads;

/**
 * Not a View here, unlike Play Services' AdView.
 */
public class AdView {

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
