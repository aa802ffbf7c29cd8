// Stand-in for AndroidX's LinearLayoutManager: the direction a RecyclerView lays its rows in.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {

    public static int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;

    /**
     * reverseLayout is ignored here, whereas AndroidX's LinearLayoutManager lays rows out from the
     * end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
