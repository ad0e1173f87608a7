/*
 * Shows a list of event log entries inside an AlertDialog. newInstance stores the list in the
 * fragment arguments as Parcelables, and onCreate reads it back. onCreateDialog then shows either
 * the list through EventLogAdapter or an empty-state label. When the dialog is dismissed, the
 * fragment first runs its own dismiss handling and then calls any listener set through
 * setOnDismissListener.
 */
package com.obtevia.design.widget.eventlog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.Objects;

public class EventLogDialogFragment extends DialogFragment {

    private static final String ARGS_EVENT_LOG_ENTITIES = "args.ev";

    private ArrayList<EventLogEntry> entries;
    private RecyclerView recyclerView;
    private DialogInterface.OnDismissListener dismissListener;

    public static EventLogDialogFragment newInstance(ArrayList<EventLogEntry> entries) {

        EventLogDialogFragment fragment = new EventLogDialogFragment();
        Bundle args = new Bundle();
        // A null list is stored as an empty one so that onCreate reads back a non-null list and
        // the size check in onCreateDialog shows the empty label.
        args.putParcelableArrayList(ARGS_EVENT_LOG_ENTITIES, entries == null ? new ArrayList<>() : entries);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Entries are rebuilt through EventLogEntry.CREATOR whenever the arguments Bundle has
            // been parcelled, for example when the fragment is recreated.
            entries = getArguments().getParcelableArrayList(ARGS_EVENT_LOG_ENTITIES);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // There is no parent because AlertDialog hosts the view through setView, so no root layout
        // params exist yet.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.wd_event_log_view_dialog, null, false);
        recyclerView = layout.findViewById(R.id.vEventLogView);

        TextView emptyLabel = layout.findViewById(R.id.vNoEventText);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);

        // With no entries, the list is hidden and replaced by the no-history text; otherwise the
        // label is hidden and the adapter is attached.
        if (entries.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.VISIBLE);
            emptyLabel.setText(getString(R.string.wd_eventLogView_noHistory));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLabel.setVisibility(View.GONE);
            recyclerView.setAdapter(new EventLogAdapter(entries));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
        builder.setView(layout);
        builder.setTitle(getString(R.string.wd_eventLogView_dialogTitle));
        // A null click listener means the button only closes the dialog, and the dialog still
        // reaches onDismiss below.
        builder.setPositiveButton(R.string.general_dismiss, null);

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismiss handling runs first; the external listener is then called
        // with the same dialog.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
