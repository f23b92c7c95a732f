// Stand-in for the Play Services ad listener: a() is called when an ad has loaded, b() when a
// shown ad has closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }
}
