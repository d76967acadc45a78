/*
 * Shows a list of media entities as cards. The view type is the position, so each position gets
 * its own holder and onCreateViewHolder can look the entity up by index. Only PHOTO entities
 * produce a PhotoCard. The other types get a blank View and a null card, which onBindViewHolder
 * skips. Margins are applied only to the last row.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.resultpage.PhotoCard;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int style;


    public CardListAdapter(Context packageContext, List<MediaEntity> mediaEntities, int style) {
        // The cards field has no initializer, so it is always null here and a new list is created.
        // The entities are then added into it.
        if (cards == null) {
            cards = new ArrayList<>();
        }
        this.style = style;
        cards.addAll(mediaEntities);
        this.context = packageContext;
    }

    /**
     * Only the last position gets margins, using the same dimension for all four sides. With 5
     * cards only position 4 gets them; the others keep their existing params, or new MATCH_PARENT
     * by WRAP_CONTENT params when the view had none.
     */
    private void applyMargins(View card, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) card.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int horizontalMargin = (int) context.getResources().getDimension(R.dimen.ip);
        int verticalMargin = (int) context.getResources().getDimension(R.dimen.ip);

        if (position == cards.size() - 1) {
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        }
        card.setLayoutParams(params);
    }

    private List<MediaEntity> cards;

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type stops holders from being shared between positions.
        // onCreateViewHolder relies on this to index cards with viewType.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCard card = null;
        MediaEntity mediaEntity = cards.get(viewType);
        // Only PHOTO entities produce a card; the others get an empty row.
        switch (mediaEntity.getType()) {
            case NONE:
                break;
            case AD:
                break;
            case PHOTO:
                // The cast assumes every entity typed PHOTO is a PhotoEntity.
                card = new PhotoCard(context, ((PhotoEntity) mediaEntity), style);
                break;
            default:
                break;
        }
        View view = card == null ? new View(context) : card.createView(parent);
        // viewType equals the position here, so it serves as the position for the last-row margin
        // check.
        applyMargins(view, viewType);
        return new CardViewHolder(this, view, card);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CardViewHolder cardHolder = (CardViewHolder) holder;
        if (cardHolder.card != null) cardHolder.card.bind();
    }

}
