/*
 * Shows pool info rows in a RecyclerView, each with a title and a value. Lists passed to setItems
 * are diffed by ItemDiffCallback before the view updates. Binding colours highlighted values and
 * attaches a ValueClickListener. That listener reaches the adapter's Listener through the inner
 * ViewHolder, so only highlighted values report a selection.
 */
package app.stake.about.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ton.briverix.PoolInfoFactory.PoolInfo.PoolInfoItem;

import com.dordeza.android.R;

import java.util.List;

import androidx.recyclerview.widget.ListAdapter;

import r0.s.c.j;

public final class StakeAboutAdapter extends ListAdapter {

    /**
     * Receives the value of a highlighted row when it is tapped; it is set once in the
     * constructor.
     */
    public final Listener listener;

    public StakeAboutAdapter(Listener listener) {
        // ListAdapter runs the diff through an AsyncListDiffer built from this config, so a
        // submitted list does not show until its diff completes.
        super(new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(new app.stake.about.list.ItemDiffCallback()).build());
        j.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        ViewHolder viewHolder = (ViewHolder)b0Var;
        j.e(viewHolder, "holder");
        // The position indexes the list that the differ currently shows, not the most recently
        // submitted one.
        PoolInfoItem poolInfoItem = (PoolInfoItem) this.getCurrentList().get(i);
        j.d(poolInfoItem, "getItem(position)");

        PoolInfoItem poolInfoItem2 = poolInfoItem;
        j.e(poolInfoItem2, "viewItem");

        // The tvValue view shows the item's value and tVtitle shows its title, whatever the local
        // names say.
        TextView itemTitle = viewHolder.itemView.findViewById(R.id.tvValue);
        j.d(itemTitle, "itemView.tvValue");
        itemTitle.setText(poolInfoItem2.value);

        TextView itemDesc = viewHolder.itemView.findViewById(R.id.tVtitle);
        j.d(itemDesc, "itemView.tVtitle");
        itemDesc.setText(poolInfoItem2.title);

        // Both branches set the colour because holders are recycled; if the else branch were
        // dropped, a non-highlighted row could keep the blue of a highlighted row bound earlier.
        if (poolInfoItem2.highlighted) {
            itemTitle.setTextColor(viewHolder.itemView.getResources().getColor(R.color.blue_link));
        } else {
            itemTitle.setTextColor(viewHolder.itemView.getResources().getColor(R.color.black40));
        }

        // A new listener replaces the old one on every bind, so a click always refers to the item
        // bound last.
        itemTitle.setOnClickListener(new ValueClickListener(viewHolder, poolInfoItem2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.e(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_stake_about_item, viewGroup, false);
        j.d(inflate, "LayoutInflater.from(pare\u2026bout_item, parent, false)");
        return new ViewHolder(inflate);
    }

    public void setItems(List<PoolInfoItem> list) {
        // A null commit callback means nothing is notified when the new list goes live, and a null
        // list clears the rows.
        this.submitList(list, null);
    }

    /**
     * Called with the value string of a highlighted row when that row is tapped.
     */
    public interface Listener {
        public void onValueSelected(String str);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        // Lets the click listener reach the adapter that owns this holder.
        final StakeAboutAdapter adapter = StakeAboutAdapter.this;

        public ViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }
    }
}
