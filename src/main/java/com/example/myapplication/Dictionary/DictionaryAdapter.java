/*
 * Backs the dictionary list with TopicItem rows that show getEmail text, filtered by a
 * case-insensitive substring match on that text. The ArrayAdapter's list is the caller's own
 * ArrayList, so the clear and add calls in publishResults change that list, while MainList keeps
 * the full copy searched on each pass. After publishing, the filter switches DictionaryActivity's
 * static panels between the list and the no-results view, so those views must already be set.
 */
package com.example.myapplication.Dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.example.myapplication.Library.Objects.TopicItem;
import com.example.tarih.R;

import java.util.ArrayList;

/**
 * ArrayAdapter whose rows are drawn from its own backing list, which publishResults refills from
 * the filter result, while filtering always searches the private copy MainList.
 */
public class DictionaryAdapter extends ArrayAdapter<TopicItem> {
    public Context context;
    public static ArrayList<TopicItem> dicSubjectListTemp;
    /**
     * Copied once in the constructor and never changed afterwards, so each search, however narrow
     * the last one was, starts from every item the adapter was built with.
     */
    public ArrayList<TopicItem> MainList;
    public SubjectDataFilter subjectDataFilter;
    public static boolean noItemFound;

    /**
     * ArrayAdapter keeps subjectList itself as its backing list, not a copy.
     */
    public DictionaryAdapter(Context context, int resourceId, ArrayList<TopicItem> subjectList) {
        super(context, resourceId, subjectList);
        // Static, so every new adapter resets it; rows are drawn from the adapter's own list.
        dicSubjectListTemp = new ArrayList<>();
        dicSubjectListTemp.addAll(subjectList);

        MainList = new ArrayList<>();
        MainList.addAll(subjectList);
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused for this adapter.
        if (subjectDataFilter == null) {
            subjectDataFilter = new DictionaryAdapter.SubjectDataFilter();
        }
        return subjectDataFilter;
    }

    public class ViewHolder {
        TextView SubjectName;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DictionaryAdapter.ViewHolder holder;
        // Recycled rows reuse the TextView cached in their tag instead of looking it up again.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.dictionary_book_item, null);

            holder = new DictionaryAdapter.ViewHolder();
            holder.SubjectName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (DictionaryAdapter.ViewHolder) convertView.getTag();
        }


        // Rows come from this adapter's backing list, like getCount: the static dicSubjectListTemp
        // may hold another adapter's late filter result (the full list behind the favourites).
        TopicItem subjectData = getItem(position);
        holder.SubjectName.setText(subjectData.getEmail());

        return convertView;
    }

    private class SubjectDataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint is lower-cased once and compared with each lower-cased getEmail text;
            // for example Ka becomes ka and matches an item whose text is Kalem.
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<TopicItem> filterList = new ArrayList<TopicItem>();
                for (int i = 0, l = MainList.size(); i < l; i++) {
                    TopicItem subjectData = MainList.get(i);
                    if (subjectData.getEmail().toString().toLowerCase().contains(constraint))
                        filterList.add(subjectData);
                }
                result.count = filterList.size();
                result.values = filterList;

            } else {
                // An empty constraint publishes MainList itself, which restores every item.
                synchronized (this) {
                    result.values = MainList;
                    result.count = MainList.size();
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread; clear and add rebuild the backing list from the result, so
            // getCount and getItem follow the filter.
            dicSubjectListTemp = (ArrayList<TopicItem>) results.values;
            notifyDataSetChanged();
            clear();
            for (int i = 0, l = dicSubjectListTemp.size(); i < l; i++)
                add(dicSubjectListTemp.get(i));
            notifyDataSetInvalidated();

            // An empty result shows only the no-results panel and clears clicked; any other result
            // shows only the list.
            if (dicSubjectListTemp.size() == 0) {
                DictionaryActivity.clicked = false;
                DictionaryActivity.dicllEmptySearch.setVisibility(View.GONE);
                DictionaryActivity.dicllNoResults.setVisibility(View.VISIBLE);
                DictionaryActivity.diclistView.setVisibility(View.GONE);
                DictionaryActivity.itemMeanLL.setVisibility(View.GONE);
                DictionaryActivity.emptyView.setVisibility(View.GONE);

            } else {
                DictionaryActivity.dicllEmptySearch.setVisibility(View.GONE);
                DictionaryActivity.dicllNoResults.setVisibility(View.GONE);
                DictionaryActivity.diclistView.setVisibility(View.VISIBLE);
                DictionaryActivity.itemMeanLL.setVisibility(View.GONE);
                DictionaryActivity.emptyView.setVisibility(View.GONE);
            }

        }

    }
}
