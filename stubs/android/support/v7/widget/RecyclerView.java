// Stand-in for the support library's RecyclerView, which no registry here serves: a small list that
// scrolls, asks its adapter for the item count, and creates and binds one item view for each position
// in the container that its layout manager gives. It recycles nothing.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static abstract class LayoutManager {
        abstract ViewGroup container();
    }

    public static abstract class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        removeAllViews();
        addView(layoutManager.container());
    }

    public void setAdapter(Adapter adapter) {
        ViewGroup list = layoutManager.container();
        list.removeAllViews();
        // Binds every position at once. The real RecyclerView binds only the rows being laid out.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, position);
            list.addView(holder.itemView);
        }
    }
}
