// Stand-in for AndroidX's AppCompatActivity (obfuscated name c.b.c.j): the base of every screen.
package c.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class j extends Activity {

    /** The activity's delegate; here the activity serves as its own. */
    public j y() {
        return this;
    }

    /** Makes the toolbar this activity's action bar. */
    public void x(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
