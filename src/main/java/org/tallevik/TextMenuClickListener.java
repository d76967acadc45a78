/*
 * Maps taps on text-menu rows to the group's text listener by live adapter position, in a swapped
 * order: row 0 calls onSecondAction, row 1 onFirstAction, row 2 onThirdAction; other positions do
 * nothing.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

class TextMenuClickListener implements View.OnClickListener {
    final TextMenuAdapter adapter;
    final TextMenuViewHolder holder;

    TextMenuClickListener(TextMenuAdapter adapter, TextMenuViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        switch (pos){
            case 0:
                // No null check: the group's listener must be set before these rows are tapped, or
                // the call throws NullPointerException.
                TextHorizontalGroup.getTextIconClickListener(adapter.group).onSecondAction();
                break;
            case 1:
                TextHorizontalGroup.getTextIconClickListener(adapter.group).onFirstAction();
                break;
            case 2:
                TextHorizontalGroup.getTextIconClickListener(adapter.group).onThirdAction();
                break;
        }
    }
}
