// Stand-in for AndroidX's RecyclerView: creates, binds and shows one row for each of the adapter's
// items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private d_2 adapter;
    private final List<z> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This is ignored here, whereas RecyclerView uses it to skip relayout on adapter changes.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /** Adds the divider between rows. */
    public void g(c.p.b.l divider) {
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        // Every item gets its own holder and view at once here, whereas RecyclerView creates only
        // the rows on screen and recycles them.
        for (int position = 0; position < adapter.a(); position++) {
            z holder = adapter.d(this, 0);
            holder.r = this;
            holder.s = adapter;
            holders.add(holder);
            adapter.c(holder, position);
            addView(holder.a_3);
        }
    }

    public d_2 getAdapter() {
        return adapter;
    }

    /** The holder's position in this list, -1 when it is not in it. */
    public int H(z holder) {
        return holders.indexOf(holder);
    }

    /** The adapter: item count, bind, create. */
    public abstract static class d_2 {

        public abstract int a();

        public abstract void c(z holder, int position);

        public abstract z d(ViewGroup parent, int viewType);
    }

    /** A row's holder. */
    public static class z {

        public final View a_3;
        public RecyclerView r;
        public d_2 s;

        public z(View itemView) {
            a_3 = itemView;
        }
    }
}
