package com.obtevia.xilnex.minventory.sync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;

import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncScopeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The sync status list: the current account's scopes under its name, each with the state of its
 * last sync; a tap on a scope queues it again.
 */
public class SyncManifestFragment extends Fragment {

    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<SyncGroup> groups = new ArrayList<>();
        Account account = SessionManager.getInstance().getCurrentAccount();
        if (account != null) {
            List<SyncScopeItem> scopes = new ArrayList<>();
            SyncRepository repository = new SyncRepository(account);
            for (SyncScope scope : SyncScopes.allScopes(account.getUsername())) {
                List<SyncScopeRecord> records = repository.findByScope(scope.getScopeId());
                SyncScopeRecord record = records.isEmpty() ? null : records.get(0);
                scopes.add(new SyncScopeItem(scope.getScopeId(), scope.getScopeName(),
                        record == null ? null : record.getLastSyncDate(), record != null && record.isSynced(),
                        record == null ? null : record.getScopeName()));
            }
            repository.close();
            groups.add(new SyncGroup(account.getUsername(), scopes));
        }
        list.setAdapter(new SyncManifestAdapter(groups));
    }
}
