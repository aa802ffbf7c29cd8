// Stand-in for the ads SDK's interstitial load callback base (obfuscated name d.c.b.a.a.a0.b_2).
package d.c.b.a.a.a0;

import d.c.b.a.a.m;

public abstract class b_2 {
    /** Loaded: the ad (a d.c.b.a.a.a0.a). */
    public void b(Object ad) {
    }

    /** Failed to load. */
    public void a(m error) {
    }
}
