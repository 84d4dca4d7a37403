/*
 * Backs a RecyclerView of FOTAItem entries in which position 0 is always a header and every later
 * row is an item. Subclasses supply holders that bind a FOTAItem and call setOnClick so taps reach
 * the registered listener. A selected index is set and read by callers, and getItemOpacity uses it
 * to dim the unselected item rows.
 */
package com.selviro.jpheadphones.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.jpheadphones.dto.FOTAItem;

import java.util.List;

public abstract class BaseFOTAListAdapter<T extends BaseFOTAListAdapter.BaseFOTAListAdapterViewHolder>
        extends RecyclerView.Adapter<T> {
    private List<FOTAItem> items;

    private OnItemClickListener listener;
    /**
     * -1 means nothing is selected; getItemOpacity treats any value outside 0..getItemCount()-1
     * the same way.
     */
    private int selectedIndex = -1;

    public BaseFOTAListAdapter(List<FOTAItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Example: with four rows and selectedIndex 2, rows 0 (header) and 2 give 1.0 while rows 1 and
     * 3 give 0.5; with selectedIndex -1 every row gives 1.0.
     */
    public float getItemOpacity(int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            return 1.0f;
        } else if (getSelectedIndex() == position) {
            return 1.0f;
        } else if (getSelectedIndex() < 0 || getSelectedIndex() >= getItemCount()) {
            return 1.0f;
        } else {
            return 0.5f;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;


    public abstract class BaseFOTAListAdapterViewHolder extends RecyclerView.ViewHolder {
        public BaseFOTAListAdapterViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onBind(FOTAItem selectedFotaItem);

        protected void setOnClick(View itemView) {
            itemView.setOnClickListener(v -> {
                // Header taps are ignored, and the item is looked up by the holder's adapter
                // position at click time rather than at bind time.
                if (getItemViewType() != VIEW_TYPE_HEADER && listener != null)
                    listener.onItemItemClicked(getAdapterPosition(), items.get(getAdapterPosition()));
            });
        }

    }

    public interface OnItemClickListener {
        void onItemItemClicked(int index, FOTAItem fotaItem);
    }
}
