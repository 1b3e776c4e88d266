/*
 * Builds leaderboard rows: each row is inflated fresh from custom_list_leaderboard and shows the
 * name and score at the same index, with a rank counted from the row position.
 */
package com.talnonor.kpopmusicquiz.kpop.song;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] names;
    private final String[] scores;
    private int[] ranks = null;
public CustomAdapter(Context context, String[] names, String[] scores) {
        // The names array alone sets the row count, so scores must hold at least as many entries
        // as names; extra score slots are never read.
        super(context, R.layout.custom_list_leaderboard, names);
        this.context = context;
        this.names = names;
        this.scores = scores;
    }
@Override
public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      View rowView = inflater.inflate(R.layout.custom_list_leaderboard, parent, false);
        TextView name = (TextView) rowView.findViewById(R.id.name);
        TextView score = (TextView) rowView.findViewById(R.id.score);
        TextView rank = (TextView) rowView.findViewById(R.id.number);
              name.setText(names[position]);
        score.setText(scores[position]);
        // The rank is the position plus one, so row 0 shows 1 and row 4 shows 5.
        rank.setText((String.valueOf(position+1)));
        return rowView;

        }
}
