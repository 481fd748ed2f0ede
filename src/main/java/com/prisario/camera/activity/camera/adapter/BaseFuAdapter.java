/*
 * Generic RecyclerView adapter over a list of T that also tracks one selected item. Each holder
 * registers itself as its row's click listener. A click passes the holder's bound item to
 * setSelectedItem, which stores it, rebinds every row, and then tells the ItemSelectListener.
 * Binding stores the item in the holder before updateViews runs, so a click always selects the
 * item currently shown in that row, even after recycling.
 */
package com.prisario.camera.activity.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import b6.ThemeTag;

import n9.ItemSelectListener;

public abstract class BaseFuAdapter<T, H extends BaseFuAdapter.BaseFuHolder<T>> extends RecyclerView.Adapter<H> {

    protected final LayoutInflater inflater;
    private final int type;
    private final ItemSelectListener<T> itemAction;
    /**
     * Call setItems before the adapter is attached, because getItemCount reads this list without a
     * null check.
     */
    private List<T> items;
    /**
     * Stays null until the first selection; only setSelectedItem assigns it, and code outside the
     * adapter reads it directly.
     */
    public T selectedItem;

    public BaseFuAdapter(LayoutInflater inflater, int type, ItemSelectListener<T> itemAction) {
        this.inflater = inflater;
        this.type = type;
        this.itemAction = itemAction;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.item = items.get(position);
        holder.updateViews(holder.item);
    }

    /**
     * The value is stored and the rows rebound before the listener runs, so a listener that reads
     * selectedItem sees the new value. Selecting the same item again still notifies the listener.
     */
    public void setSelectedItem(T item) {
        selectedItem = item;
        notifyDataSetChanged();
        itemAction.onItemSelected(item);
    }

    /**
     * Base holder for subclasses: it keeps a reference to its adapter so a click can report the
     * bound item back to it.
     */
    public abstract static class BaseFuHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected final BaseFuAdapter<T, ?> adapter;
        protected T item;

        public BaseFuHolder(BaseFuAdapter<T, ? extends BaseFuHolder<T>> adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        public abstract void updateViews(T item);

        public abstract void onStateChanged();

        public abstract void onLanguageChanged();

        public abstract void explainTag(ThemeTag tag, Object tagValue, View view);

        /**
         * Empty default, so a subclass overrides it only if it reacts to theme changes.
         */
        public void onThemeChanged() {
        }

        @Override
        public void onClick(View v) { adapter.setSelectedItem(item); }
    }
}
