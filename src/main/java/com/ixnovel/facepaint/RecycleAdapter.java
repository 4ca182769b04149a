/*
 * Feeds Item drawables into a RecyclerView: each holder inflates card_item, binds its item's
 * drawable to the image and sends taps to the single listener set from outside. The adapter keeps
 * the caller's list itself rather than a copy, so add and clear change that same list, and later
 * binds and counts read it.
 */
package com.ixnovel.facepaint;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The card strip: one image card per Item. A tap reports the card's position in the list that the
 * adapter holds at that moment.
 */
public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.CardHolder> {
    private final Context context;
    private final ArrayList<Item> items;
    /**
     * A CardHolder calls this on every tap, so it has to be set before any card can be tapped.
     */
    private OnCardClickListner onCardClickListner;

    public RecycleAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    public void add(ArrayList<Item> newItems) {
        items.addAll(newItems);
    }

    public void clear() {
        items.clear();
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    public void setOnCardClickListner(OnCardClickListner onCardClickListner) {
        this.onCardClickListner = onCardClickListner;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.imgCard.setImageResource(items.get(position).getStickerDrawable());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner, non-static class, so each holder reads the adapter's listener field when tapped
     * and picks up a listener set after the holder was made.
     */
    class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgCard;

        CardHolder(View itemView) {
            super(itemView);
            imgCard = itemView.findViewById(R.id.imgCard);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onCardClickListner.OnCardClicked(v, getAdapterPosition());
        }
    }
}
