/*
 * Adapts the search results, keeping every topic in MainList and the currently shown subset in the
 * static SubjectListTemp. Its filter looks for the lowercased query as a substring of each item's
 * lowercased office text. It then refills the adapter with the matches and toggles
 * SearchActivity's empty, no-results and list views. getView reads SubjectListTemp, so rows show
 * whatever the last published filter result held.
 */
package com.example.myapplication.Library.Search;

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

public class ListAdapter extends ArrayAdapter<TopicItem> {

    public Context context;

    // Create ArrayList to hold values fetch from JSON.
    public ArrayList<TopicItem> MainList;
    public SubjectDataFilter subjectDataFilter;
    /**
     * Static, so it is shared by all instances and reset by each constructor.
     */
    public static ArrayList<TopicItem> SubjectListTemp;

    public static boolean noItemFound=false;
    /**
     * ArrayAdapter keeps the passed list as its storage, so clear() and add() in publishResults
     * change the caller's list. MainList is a separate copy that keeps every item.
     */
    public ListAdapter(Context context, int resource, ArrayList<TopicItem> Adapterarraylist) {

        super(context, resource, Adapterarraylist);

        SubjectListTemp = new ArrayList<>();

        SubjectListTemp.addAll(Adapterarraylist);

        MainList = new ArrayList<>();

        MainList.addAll(Adapterarraylist);

    }

    @Override
    public Filter getFilter() {

        // Created on the first request and reused afterwards, so every query goes through the same
        // filter object.
        if (subjectDataFilter == null) {

            subjectDataFilter = new SubjectDataFilter();

        }

        return subjectDataFilter;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            convertView = layoutInflater.inflate(R.layout.search_book_item, null);

            // Locate the Subject Name
            holder = new ViewHolder();
            holder.SubjectName = (TextView) convertView.findViewById(R.id.tvName);
            // Locate the Full Form
            holder.SubjectFullForm = (TextView) convertView.findViewById(R.id.tvAuthor);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Set the results into TextViews.
        final TopicItem topicItem =SubjectListTemp.get(position);
        // The first row line shows getEmail and the second getMobile; SearchActivity stores the
        // same two values as topic and title.
        holder.SubjectName.setText(topicItem.getEmail());
        holder.SubjectFullForm.setText(topicItem.getMobile());

        return convertView;
    }
    public class ViewHolder {

        TextView SubjectName;
        TextView SubjectFullForm;
    }
    private class SubjectDataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            // Lowercasing both sides makes the match case-insensitive under the default locale.
            // Example: query "Oz" becomes "oz" and matches office text "Lozan", lowercased to
            // "lozan".
            charSequence = charSequence.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();

            // Chek Searching case and filter the data.
            if (charSequence != null && charSequence.toString().length() > 0) {

                // Create ArrayList to store Filter data.
                ArrayList<TopicItem> SubjectFilterList = new ArrayList<>();

                int arrSize = MainList.size();

                // Running for Loop to search all data.
                for (int i = 0; i < arrSize; i++) {

                    TopicItem subjectNames = MainList.get(i);

                    if (subjectNames.getOffice().toString().toLowerCase().contains(charSequence)) {



                        SubjectFilterList.add(subjectNames);

                    }
                }
                // After Search data Assign filter size.
                filterResults.count = SubjectFilterList.size();

                // After Search assign search data.
                filterResults.values = SubjectFilterList;

            } else {

                // An empty query publishes the full MainList.
                synchronized (this) {

                    filterResults.values = MainList;

                    filterResults.count = MainList.size();

                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {


            // Runs on the main thread after performFiltering. When values is MainList,
            // SubjectListTemp becomes that same list object.
            SubjectListTemp = (ArrayList<TopicItem>) filterResults.values;


            notifyDataSetChanged();
            // The adapter's storage is cleared and refilled, so its items match the filtered list.
            clear();
            int arrSize = SubjectListTemp.size();


            for (int i = 0; i < arrSize; i++) {

                add(SubjectListTemp.get(i));

            }
            notifyDataSetInvalidated();
            // No matches shows the no-results panel and hides the list; otherwise the list is
            // shown. The empty-search panel is hidden in both cases.
            if (SubjectListTemp.size()==0)
            {
                SearchActivity.llEmptySearch.setVisibility(View.GONE);
                SearchActivity.llNoResults.setVisibility(View.VISIBLE);
                SearchActivity.listView.setVisibility(View.GONE);
            }else{
                SearchActivity.llEmptySearch.setVisibility(View.GONE);
                SearchActivity.llNoResults.setVisibility(View.GONE);
                SearchActivity.listView.setVisibility(View.VISIBLE);
            }

        }

    }
}
