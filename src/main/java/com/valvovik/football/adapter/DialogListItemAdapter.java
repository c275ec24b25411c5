/*
 * Supplies one text row per string of an array to a list, inflating the row layout only when no
 * row is free for reuse and keeping its TextView in a holder stored in the row's tag. The row
 * index doubles as its item id.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvovik.football.R;

/**
 * One centred text row per choice, for the choice lists of AlertDialog.Builder.setAdapter. The
 * dialog reports the tapped row's index.
 */
public class DialogListItemAdapter extends BaseAdapter {

    private Context mContext;
    private String[] items;

    public DialogListItemAdapter(Context context, String[] items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array gives zero rows, so the dialog shows an empty list instead of failing.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be reused, so a new one is inflated and its holder
        // tagged onto it; a reused row hands back that holder and skips the findViewById lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_dialog_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, because a reused row still shows the string it was last given.
        viewHolder.tvItem.setText(items[position]);
        return convertView;
    }

    static class ViewHolder {
        TextView tvItem;

        public ViewHolder(View view) {
            this.tvItem = view.findViewById(R.id.tv_dialog_item);
        }
    }
}
