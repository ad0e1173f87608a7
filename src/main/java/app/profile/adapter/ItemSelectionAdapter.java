/*
 * Shows profiles as rows with radio buttons, lets the user narrow them by name, and keeps a list
 * of selected profile ids. updateData stores the given lists and redraws. The filter from
 * getFilter builds a subset of allProfiles, and publishResults swaps it into filteredProfiles,
 * which onBindViewHolder and getItemCount read. Binding and clicks both change selectedIds in
 * place, and a click that changes it reports the list to the SelectionListener.
 */
package app.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.profile.data.Profile;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectionAdapter extends RecyclerView.Adapter<ItemSelectionAdapter.SelectionViewHolder>
        implements Filterable {

    /**
     * The full list last given to updateData, or an empty list. It is the caller's list itself,
     * not a copy.
     */
    private List<Profile> allProfiles;
    /**
     * The rows on screen: either allProfiles itself or a list built by the filter.
     */
    private List<Profile> filteredProfiles;

    private ProfileFilter profileFilter;
    /**
     * Ids of the checked profiles. The list passed to updateData is stored and changed in place,
     * so the caller sees every change.
     */
    private List<Long> selectedIds;

    private SelectionListener selectionListener;

    public ItemSelectionAdapter() {

        // Empty lists let getItemCount and the filter work before updateData is first called.
        assignLists(null, null);
    }

    /**
     * Null arguments become new empty lists, so later code can read and add to them without null
     * checks. Both profile fields point at the same list, which drops any earlier filter.
     */
    private void assignLists(List<Profile> profiles, List<Long> selectedIds) {
        profiles = (profiles == null) ? new ArrayList<Profile>() : profiles;
        selectedIds = (selectedIds == null) ? new ArrayList<Long>() : selectedIds;
        this.allProfiles = profiles;
        this.filteredProfiles = profiles;
        this.selectedIds = selectedIds;
    }

    public List<Long> getSelectedIds() {
        // Returns the live list, which later binds and clicks keep changing.
        return selectedIds;
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        holder.bind(filteredProfiles.get(position));
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        View view = inf.inflate(R.layout.com_obtevia_xilnex_module_profile_item_profile, parent, false);
        return new SelectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filteredProfiles.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is made once and then reused.
        if (profileFilter == null) {
            profileFilter = new ProfileFilter();
        }
        return profileFilter;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void updateData(List<Profile> profiles, List<Long> selectedIds) {
        assignLists(profiles, selectedIds);
        notifyDataSetChanged();
    }

    private class ProfileFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence keyword) {
            FilterResults results = new FilterResults();
            // An empty or null keyword restores the whole list. Otherwise the test is a
            // case-insensitive substring match on the name, so "cab" matches "Main Cabinet"; a
            // profile with a null name never matches.
            if (keyword != null && keyword.length() > 0) {
                List<Profile> filtered = new ArrayList<>();
                for (Profile profile : allProfiles) {
                    if (profile.getName() != null && profile.getName().toLowerCase().contains(keyword.toString().toLowerCase())) {
                        filtered.add(profile);
                    }
                }
                results.count = filtered.size();
                results.values = filtered;
            } else {
                results.count = allProfiles.size();
                results.values = allProfiles;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android calls this on the main thread with the list from performFiltering, replacing
            // the rows shown.
            filteredProfiles = (List<Profile>) filterResults.values;
            notifyDataSetChanged();
        }

    }

    class SelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Profile profile;

        private final TextView nameView;

        private final RadioButton radioButton;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.vProfileName);
            radioButton = itemView.findViewById(R.id.vRadioButton);
            itemView.setOnClickListener(this);
            // The radio button ignores touches, so every toggle goes through the row's onClick.
            radioButton.setClickable(false);
        }

        private void bind(Profile profile) {
            this.profile = profile;
            // Reset first, because a recycled holder may still show the previous profile's state.
            radioButton.setChecked(false);
            nameView.setText(profile.getName());
            // A default profile is always shown as checked, and its id is added to selectedIds on
            // bind when it is not already listed.
            if (profile.isDefault()) {
                radioButton.setChecked(true);
                if (!selectedIds.contains(profile.getId())) {
                    selectedIds.add(profile.getId());
                }

            }
            // Then any profile whose id is in selectedIds shows as checked.
            for (Long id : selectedIds) {
                if (id == profile.getId()) {
                    radioButton.setChecked(true);
                }

            }
        }

        @Override
        public void onClick(View v) {
            if (v == itemView) {
                // The box is flipped first; its new state decides whether the id is removed or
                // added.
                radioButton.setChecked(!radioButton.isChecked());
            }
            // A default profile unchecked here is checked again, and its id added back, the next
            // time it is bound.
            if (!radioButton.isChecked()) {
                // remove(Object) takes out only the first copy of the id; bind adds the id only
                // when it is missing. selectionListener must be set before any click.
                selectedIds.remove(profile.getId());
                selectionListener.onSelectionChanged(selectedIds);
            } else {
                // Only a newly added id triggers the listener, so checking an already listed
                // profile reports nothing.
                if (!selectedIds.contains(profile.getId())) {
                    selectedIds.add(profile.getId());
                    selectionListener.onSelectionChanged(selectedIds);
                }
            }
        }
    }

    /**
     * Receives the shared selectedIds list itself after each change made by a click.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<Long> selectedProfileIds);
    }

}
