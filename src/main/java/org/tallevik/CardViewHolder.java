/*
 * Ties a card row's view to the BaseCard that created it. For rows that have no card, the card is
 * null.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Card 容器
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    public BaseCard card;
    final CardListAdapter owner;

    public CardViewHolder(CardListAdapter owner, View view,
                          BaseCard card) {
        super(view);
        this.owner = owner;
        this.card = card;
    }
}
