/*
 * Click handler for one adjust-menu row: it turns the row's live adapter position into one of four
 * callbacks on the group's listener, then records that position as the group's selection and
 * rebinds all rows.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

class AdjustMenuClickListener implements View.OnClickListener {
    final AdjustMenuAdapter adapter;
    final AdjustMenuViewHolder holder;

    AdjustMenuClickListener(AdjustMenuAdapter adapter, AdjustMenuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();

        // With no listener set the click does nothing at all, not even a selection change.
        if(AdjustHorizontalGroup.getAdjustIconClickListener(adapter.group) != null){

            switch (position){
                case 0:
                    AdjustHorizontalGroup.getAdjustIconClickListener(adapter.group).onFirstOption();
                    break;
                case 1:
                    AdjustHorizontalGroup.getAdjustIconClickListener(adapter.group).onSecondOption();
                    break;
                case 2:
                    AdjustHorizontalGroup.getAdjustIconClickListener(adapter.group).onThirdOption();
                    break;
                case 3:
                    AdjustHorizontalGroup.getAdjustIconClickListener(adapter.group).onFourthOption();
                    break;
            }

            // Runs for any position, including ones past 3 that call no callback; the full refresh
            // rebinds every row so the old mark is hidden.
            AdjustHorizontalGroup.setSelectedIndex(adapter.group, position);

            adapter.notifyDataSetChanged();
        }
    }
}
