package com.example.gauravchauhan.phoneCallReminderPlanner;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List adapter of the music picker whose filter keeps the rows containing the typed text. The
 * indices of the kept rows in the full list are stored in the default preferences as the string
 * set "set_indices" (empty when nothing is typed), which SettingsActivity.getMusicIndices reads to
 * map a tapped row back to its cursor row.
 */
public class ChoiceListAdapter extends ArrayAdapter<String> {

    private final List<String> allValues;
    private Filter filter;

    public ChoiceListAdapter(Context context, int resource, List<String> values) {
        super(context, resource, new ArrayList<>(values));
        allValues = new ArrayList<>(values);
    }

    @Override
    public Filter getFilter() {
        // One filter for the adapter, so that the filterings of successive keystrokes run in order
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<String> rows = new ArrayList<>();
                Set<String> indices = new HashSet<>();
                for (int i = 0; i < allValues.size(); i++) {
                    if (allValues.get(i).toLowerCase().contains(text)) {
                        rows.add(allValues.get(i));
                        if (text.length() > 0) indices.add(String.valueOf(i));
                    }
                }
                FilterResults results = new FilterResults();
                results.values = new Object[]{rows, indices};
                results.count = rows.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Object[] values = (Object[]) results.values;
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                        .putStringSet("set_indices", (Set<String>) values[1]).apply();
                setNotifyOnChange(false);
                clear();
                addAll((List<String>) values[0]);
                notifyDataSetChanged();
            }
        };
        return filter;
    }
}
