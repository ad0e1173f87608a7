/*
 * Flattens sync groups into one RecyclerView list in which each group header row is followed by
 * its scope rows, and uses the layout resource id as the view type so that getItemViewType and
 * onCreateViewHolder agree on which holder to build. Scope rows show the last sync state with a
 * coloured tag. When a scope row is tapped, a confirmation dialog appears, and confirming queues a
 * sync of that scope for the current account. highlightScope lets a caller redraw one scope row by
 * its id.
 */
package com.obtevia.xilnex.minventory.sync;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;

import app.util.DateUtils;

import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SyncManifestAdapter extends RecyclerView.Adapter {

    /**
     * Holds SyncGroup and SyncScopeItem rows mixed, in display order, so an adapter position
     * indexes straight into this list.
     */
    private List<SyncRow> items = new ArrayList<>();

    /**
     * Group order and the order from getScopes are both kept: groups A with scopes a1, a2 and B
     * with b1 give five rows A, a1, a2, B, b1.
     */
    SyncManifestAdapter(List<SyncGroup> groups) {
        // Each group header is followed by its own scopes
        for (SyncGroup g : groups) {
            this.items.add(g);
            this.items.addAll(g.getScopes());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType having picked this holder's type from the same
        // position, so the row type always matches the holder type.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder gvh = (GroupViewHolder) holder;
            gvh.bindGroup((SyncGroup) items.get(position));
        } else if (holder instanceof ScopeViewHolder) {
            ScopeViewHolder svh = (ScopeViewHolder) holder;
            svh.bindScope((SyncScopeItem) items.get(position));
        } else throw new UnsupportedOperationException();
    }

    @Override
    public int getItemViewType(int position) {
        SyncRow row = items.get(position);
        // Returning the layout id itself as the view type lets onCreateViewHolder inflate it
        // without a separate lookup table.
        if (row instanceof SyncGroup) return R.layout.item_sync_manifest_header;
        else if (row instanceof SyncScopeItem) return R.layout.item_sync_manifest_scope;
        else throw new UnsupportedOperationException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id chosen in getItemViewType.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_sync_manifest_header) return new GroupViewHolder(v);
        if (viewType == R.layout.item_sync_manifest_scope) return new ScopeViewHolder(v);
        else throw new UnsupportedOperationException();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView groupText;

        GroupViewHolder(View itemView) {
            super(itemView);
            groupText = (TextView) itemView.findViewById(R.id.vSyncGroup);
        }

        public void bindGroup(SyncGroup group) {
            groupText.setText(group.getName());
        }
    }

    class ScopeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView scopeText;
        TextView infoText;
        ImageButton syncButton;
        TextView lastSyncText;
        private View colorTag;
        SyncScopeItem scope;

        ScopeViewHolder(View itemView) {
            super(itemView);
            colorTag = itemView.findViewById(R.id.vColorTag);
            scopeText = (TextView) itemView.findViewById(R.id.vSyncScope);
            infoText = (TextView) itemView.findViewById(R.id.vSyncInfo);
            ImageButton button = (ImageButton) itemView.findViewById(R.id.vSyncButton);
            lastSyncText = (TextView) itemView.findViewById(R.id.vLastSyncTimestamp);
            // The whole row is the click target, and this holder handles the click itself.
            itemView.setOnClickListener(this);
        }

        public void bindScope(SyncScopeItem scope) {
            // Kept so onClick acts on the scope this row shows now; when the holder is recycled,
            // rebinding replaces it.
            this.scope = scope;
            scopeText.setText(scope.getScopeName());
            Date lastSyncDate = scope.getLastSyncDate();
            // Three states: no sync date means never synced (red tag); a date with isComplete
            // shows the time with no tag; a date without isComplete shows a partial sync time with
            // an orange tag.
            if (lastSyncDate == null) {
                infoText.setText(itemView.getContext().getString(R.string.sync_scopeStatus_notSync));
                colorTag.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.red_500));
            } else if (scope.isComplete()) {
                infoText.setText(itemView.getContext().getString(R.string.sync_scopeStatus_lastSyncAt,
                        DateUtils.DateFormatter.format(lastSyncDate)));
                colorTag.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        android.R.color.transparent));
            } else {
                infoText.setText(itemView.getContext().getString(R.string.sync_scopeStatus_partialSyncAt,
                        DateUtils.DateFormatter.format(lastSyncDate)));
                colorTag.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.orange_500));
            }
            String t = scope.getLastSyncText();
            lastSyncText.setText(t);
            // The timestamp line is hidden when there is no text, so the row collapses instead of
            // leaving a blank line.
            lastSyncText.setVisibility(t == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // The view is captured by the dialog's button listener below, which needs it for the
            // context.
            final View view = v;
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setTitle(R.string.sync_scope_incremental_title);
            b.setMessage(view.getContext().getString(R.string.sync_scope_incremental_desc, scope.getScopeName()));
            b.setPositiveButton(R.string.general_add, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Account acc = SessionManager.getInstance().getCurrentAccount();
                    // With no signed-in account nothing is queued, but the toast below is still
                    // shown.
                    if (acc != null) {
                        // scopesFor expands the tapped scope id into the SyncScope entries to run,
                        // which for item-related ids includes the item graph builder.
                        XilnexSyncService.queueSync(view.getContext(), false, SyncScopes.scopesFor(scope.getScopeId(), acc.getUsername()));
                    }
                    Toast.makeText(view.getContext(), R.string.sync_scope_addedToQueue, Toast.LENGTH_SHORT).show();
                }
            });
            b.setNegativeButton(R.string.general_cancel, null);
            b.show();
        }
    }

    /**
     * Only the first scope row with a matching id is redrawn, through notifyItemChanged, which
     * rebinds it; if no row matches, nothing happens.
     */
    void highlightScope(String scopeId) {
        for (int i=0; i<items.size(); i++) {
            SyncRow row = items.get(i);
            if (row instanceof SyncScopeItem) {
                if (((SyncScopeItem)row).getScopeId().equals(scopeId)) {
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
