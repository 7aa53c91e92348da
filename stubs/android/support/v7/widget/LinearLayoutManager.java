// Stand-in for the support library's LinearLayoutManager, which no registry here serves: it lays the
// RecyclerView stand-in's items out one under another.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final LinearLayout list;

    public LinearLayoutManager(Context context) {
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    ViewGroup container() {
        return list;
    }
}
