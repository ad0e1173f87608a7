/*
 * Backs a searchable list of profiles in which each row shows a name and a radio button, and
 * tracks which profile ids are selected. replaceProfiles loads the full list. The Filter narrows
 * visibleProfiles by name, and each row holder reads and writes the adapter's single selectedIds
 * list. Default profiles are put into the selection when their row binds. User clicks add or
 * remove ids and hand the whole list to the SelectionListener.
 */
package app.stocktake.segment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.data.Profile;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileSelectionAdapter extends RecyclerView.Adapter<ProfileSelectionAdapter.ProfileHolder> implements Filterable {

    /**
     * allProfiles is the unfiltered source the filter searches, and visibleProfiles is what rows
     * index into; both point at the same list after assignProfiles until a filter result replaces
     * visibleProfiles.
     */
    private List<Profile> allProfiles;
    private List<Profile> visibleProfiles;
    /**
     * Shared by every row holder; it outlives replaceProfiles because assignProfiles only creates
     * it when null, so ids selected before a reload stay selected.
     */
    private List<Long> selectedIds;
    private ProfileFilter profileFilter;
    private SelectionListener selectionListener;


    public ProfileSelectionAdapter() {
        // Starting from an empty list lets getItemCount return 0 before any data has been
        // supplied.
        assignProfiles(null);
    }


    /**
     * A null list becomes an empty one, so size and get calls never meet null; the selection is
     * left as it was.
     */
    private void assignProfiles(List<Profile> profileList) {
        if(profileList == null) {
            profileList = new ArrayList<>();
        }

        if(selectedIds == null) {
            selectedIds = new ArrayList<>();
        }

        allProfiles = profileList;
        visibleProfiles = profileList;
    }


    /**
     * Returns the adapter's own list, so later binds and clicks change what the caller holds.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    public void replaceProfiles(List<Profile> profileList) {
        assignProfiles(profileList);
        // Also resets visibleProfiles to the full list, so any filter text applied earlier no
        // longer narrows the rows until the filter runs again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleProfiles.size();
    }

    @Override
    public void onBindViewHolder(ProfileHolder holder, int position) {
        holder.bindProfile(visibleProfiles.get(position));
    }

    @Override
    public ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment_profile, parent, false);
        return new ProfileHolder(holderView);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    // ---------------------------------------------------------------------------------------------------------------
    //  Filterable
    // ---------------------------------------------------------------------------------------------------------------
    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused for every later search.
        if(profileFilter == null) {
            profileFilter = new ProfileFilter();
        }

        return profileFilter;
    }


    // ---------------------------------------------------------------------------------------------------------------
    // Holder
    // ---------------------------------------------------------------------------------------------------------------
    class ProfileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameText;
        private final RadioButton radioButton;

        private Profile profile;

        public ProfileHolder(View holderView) {
            super(holderView);

            nameText = (TextView) holderView.findViewById(R.id.vProfileName);
            radioButton = (RadioButton) holderView.findViewById(R.id.vRadioButton);

            holderView.setOnClickListener(this);

            // Taps on the radio button itself are ignored; the row click toggles it in onClick, so
            // selection changes flow through one handler.
            radioButton.setClickable(false); // Set to false, we perform a manual click
        }

        private void bindProfile(Profile profile) {
            this.profile = profile;

            // Holders are recycled, so the check is cleared first; otherwise a row could keep the
            // checked state of the profile it showed before.
            this.radioButton.setChecked(false);
            this.nameText.setText(profile.getName());

            // Default profiles start out selected
            if(profile.isDefault()) {
                radioButton.setChecked(true);
                // Each bind of a default profile puts its id into selectedIds if it is absent, so
                // the profile counts as selected before any click, and again after being unchecked
                // once its row is bound anew.
                if(!selectedIds.contains(profile.getId())) {
                    selectedIds.add(profile.getId());
                }
            }

            // Set the selection state based on result
            for(Long id : selectedIds) {
                // Any profile whose id is in selectedIds shows checked, so the radio state follows
                // the shared list rather than the recycled view.
                if(id == profile.getId()) {
                    radioButton.setChecked(true);
                }
            }
        }


        public void onClick(View v) {
            // Only a tap on the row flips the radio; the code below then brings selectedIds in
            // line with the new state.
            if(v == this.itemView) {
                radioButton.setChecked(!radioButton.isChecked()); // Trigger checkbox
            }

            // An uncheck always removes the id and notifies the listener; a check notifies only
            // when the id was not yet in the list, so duplicates are never added.
            if(!radioButton.isChecked()) {
                selectedIds.remove(profile.getId());
                selectionListener.onSelectionChanged(selectedIds);
            } else {
                if(!selectedIds.contains(profile.getId())) {
                    selectedIds.add(profile.getId());
                    selectionListener.onSelectionChanged(selectedIds);
                }
            }


        }
    }

    //----------------------------------------------------------------------------------------------------
    // Profile Filter
    //----------------------------------------------------------------------------------------------------
    private class ProfileFilter extends Filter {

        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Profile> filteredList = null;

            // A null or empty constraint hands back allProfiles itself, so clearing the search
            // shows every profile again.
            if (constraint != null && constraint.length() > 0) {
                filteredList = new ArrayList<>();

                for (Profile p : allProfiles) {
                    if(p.getName() == null) {
                        // Profiles without a name never match
                        continue;
                    }

                    // Matching is a case-insensitive substring test: the constraint "zone" matches
                    // a profile named "Back Zone 2".
                    if(p.getName() != null && p.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(p);
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;
            } else {
                results.count = allProfiles.size();
                results.values = allProfiles;
            }

            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the filtered list and redraws every row; selectedIds is not touched, so
            // selections of hidden profiles remain.
            visibleProfiles = (List<Profile>) results.values;
            notifyDataSetChanged();
        }
    }


    // ---------------------------------------------------------------------------------------------------------------
    // Select Listener Interface
    // ---------------------------------------------------------------------------------------------------------------
    public interface SelectionListener {
        /**
         * Receives the adapter's live selection list rather than a snapshot.
         */
        void onSelectionChanged(List<Long> selectedIds);
    }
}
