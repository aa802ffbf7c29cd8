package app.main;

import d.c.b.a.a.y.b_2;
import d.c.b.a.a.y.c_2;

/**
 * callback singleton that ignores the status object it is given
 */
public final class AppInitializer implements c_2 {

    public static final AppInitializer INSTANCE = new AppInitializer();

    /**
     * Called with a status object that is never read.
     */
    @Override
    public final void a(b_2 status) {
    }
}
