/*
 * Lists the profiles tied to the current contact's outlet for one document type, and lets the user
 * either pick some and continue to item selection or skip. newInstance stores the type in the
 * arguments, onViewCreated reads it and opens the two repositories, and onResume calls
 * loadProfiles each time, rebuilding the list from Realm. Chosen ids are kept on
 * ProfileSelectionActivity rather than here, so they survive the replace by ItemSelectionFragment
 * and come back as the initial selection on return. onDestroy closes both repositories.
 */
package app.profile.itemselection;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.adapter.ItemSelectionAdapter;
import app.profile.data.Outlet;
import app.profile.data.OutletRepository;
import app.profile.data.Profile;
import app.profile.data.ProfileRepository;
import com.obtevia.xilnex.minventory.R;
import app.res.ids.StringResourceIds;

import com.google.android.material.button.MaterialButton;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.profile.presentation.view.activity.ProfileSelectionActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfileSelectionFragment extends BaseSelectionFragment implements View.OnClickListener, SearchView.OnQueryTextListener {
    private ItemSelectionAdapter profileAdapter;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private MaterialButton useProfileButton;
    private ContentLoadingProgressBar loadingProgressBar;
    private ErrorRetryView errorRetryView;
    private TextView messageView;

    /**
     * Raw type from the arguments, for example "PO"; loadProfiles maps it to the stored status,
     * and the message text shows it as given.
     */
    private String documentType;

    private ProfileRepository profileRepository;
    private OutletRepository outletRepository;
    /**
     * elapsedRealtime of the last accepted click, which onClick uses to ignore repeats within one
     * second.
     */
    private long lastClickTime = 0;

    public static ProfileSelectionFragment newInstance(String type) {
        ProfileSelectionFragment fragment = new ProfileSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra.doc.te", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_profile_fragment_profile_selection, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list on screen holds copied, unmanaged profiles, so closing the Realms here leaves
        // nothing that still reads from them.
        profileRepository.close();
        outletRepository.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(getString(StringResourceIds.com_obtevia_xilnex_module_profile_profileSelection));
        // Reloading on each resume refreshes the list after returning from item selection and
        // reapplies the ids stored on the activity.
        loadProfiles();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getArguments() != null){
            documentType = getArguments().getString("extra.doc.te");
        }

        searchView = view.findViewById(R.id.vSearchView);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        MaterialButton skipProfileButton = view.findViewById(R.id.vBtnSkipProfile);
        useProfileButton = view.findViewById(R.id.vBtnUseProfile);
        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);

        messageView = view.findViewById(R.id.vProfileSelectionMsg);
        if (documentType != null) {
            messageView.setText(String.format(getString(StringResourceIds.com_obtevia_xilnex_module_profile_profileSelection_msg), documentType, documentType));
        }

        skipProfileButton.setOnClickListener(this);
        useProfileButton.setOnClickListener(this);
        searchView.setOnQueryTextListener(this);

        // Each repository holds its own Realm instance, and onDestroy closes both; the objects they
        // return can only be read while their Realm stays open.
        if (profileRepository == null) {
            // Created only for the first view. When the view is rebuilt after a return from the
            // back stack, the same fragment instance and its open repository are reused instead of
            // opening another Realm.
            profileRepository = new ProfileRepository(getDataSource());
        }
        if (outletRepository == null) {
            outletRepository = new OutletRepository(getDataSource());
        }
    }

    @Override
    public void onClick(View v) {
        long timeNow = SystemClock.elapsedRealtime();
        // A click 600 ms after the last accepted one (4400 ms then 5000 ms) is dropped; clicks
        // 1000 ms or more apart are handled.
        if (timeNow - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (v.getId() == R.id.vBtnSkipProfile) {
            // Skipping finishes the activity with RESULT_FIRST_USER rather than RESULT_OK or
            // RESULT_CANCELED.
            requireActivity().setResult(Activity.RESULT_FIRST_USER);
            requireActivity().finish();
        } else if (v.getId() == R.id.vBtnUseProfile) {
            // profileAdapter exists only after a load that found profiles; both empty states
            // disable this button.
            List<Long> selectedIds = profileAdapter.getSelectedIds();
            ((ProfileSelectionActivity)requireActivity()).setSelectedProfileIds(selectedIds);
            ItemSelectionFragment itemSelectionFragment = ItemSelectionFragment.newInstance(documentType);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // replace puts ItemSelectionFragment in the container, and addToBackStack lets Back
            // return here, which resumes this fragment and reloads.
            transaction.replace(R.id.vProfileFragmentContainer, itemSelectionFragment, "ProfileSelectionFragment");
            transaction.addToBackStack("ProfileSelectionFragment");
            transaction.commit();
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Returning false leaves the query to the SearchView's default handling; the list is not
        // filtered here.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }

    private void loadProfiles() {
        // Show progress loading spinner
        loadingProgressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        errorRetryView.setVisibility(View.GONE);

        // Finds outlet rows whose outletId equals the contact id, ignoring case; each row gives
        // one profile id.
        List<Outlet> outlets = outletRepository.findByOutletId(getDataSource().getContact().getId());
        // No outlet rows means no ids to query, so this returns before findProfiles and shows the
        // not-found state with the use button disabled.
        if (outlets.size() == 0){
            loadingProgressBar.setVisibility(View.GONE);
            errorRetryView.setErrorDescription(getString(StringResourceIds.com_obtevia_xilnex_module_profile_noProfileFound));
            errorRetryView.setVisibility(View.VISIBLE);
            useProfileButton.setEnabled(false);
            return;
        }

        List<Long> profileIds = new ArrayList<>();
        for (Outlet outlet : outlets){
            profileIds.add(outlet.getProfileId());
        }

        List<Profile> profiles = new ArrayList<>();

        String proType = null;
        // Maps the type case-insensitively to the status stored on Profile, so "po" or "PO"
        // becomes "PurchaseOrder"; any other type leaves proType null.
        if (documentType.equalsIgnoreCase("Segment")){
            proType = "StockTakeBySegment";
        } else if (documentType.equalsIgnoreCase("PO")){
            proType = "PurchaseOrder";
        } else if (documentType.equalsIgnoreCase("Adjustment")){
            proType = "WastageAdjustment";
        }

        for (Profile repoProfile : profileRepository.findProfiles(profileIds, proType)){
            // Copies each result field by field into a new, unmanaged Profile, so the adapter's
            // list does not read from the Realm; deleted is not copied and stays false.
            Profile profile = new Profile();
            profile.setId(repoProfile.getId());
            profile.setName(repoProfile.getName());
            profile.setCode(repoProfile.getCode());
            profile.setDocumentNo(repoProfile.getDocumentNo());
            profile.setRemarks(repoProfile.getRemarks());
            profile.setDefault(repoProfile.isDefault());
            profile.setStatus(repoProfile.getStatus());
            profiles.add(profile);
        }

        loadingProgressBar.setVisibility(View.GONE);
        // Second empty state: outlets exist, but no profile has both a listed id and the mapped
        // status.
        if (profiles.size() == 0){
            errorRetryView.setErrorDescription("No profile found");
            errorRetryView.setVisibility(View.VISIBLE);
            useProfileButton.setEnabled(false);
            return;
        }
        List<Long> selectedIds = ((ProfileSelectionActivity)requireActivity()).getSelectedProfileIds();

        // The use button starts enabled only if the activity already holds a non-empty selection,
        // for example after returning from item selection.
        useProfileButton.setEnabled(selectedIds != null && selectedIds.size() != 0);
        recyclerView.setVisibility(View.VISIBLE);
        profileAdapter = new ItemSelectionAdapter();
        recyclerView.setAdapter(profileAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        profileAdapter.updateData(profiles, selectedIds);
        profileAdapter.setSelectionListener(new ItemSelectionAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(List<Long> selectedIds) {
                // Keeps the button in step with the adapter's selection; an empty selection
                // disables it.
                useProfileButton.setEnabled(selectedIds.size() != 0);
            }
        });
    }
}
