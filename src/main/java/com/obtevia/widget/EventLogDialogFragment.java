/*
 * Dialog fragment that shows a list of EventItem objects passed in through its argument bundle
 * under "args.ev". newInstance stores the list, onCreate reads it back into events, and
 * onCreateDialog builds an AlertDialog holding either a RecyclerView backed by EventLogAdapter or
 * an empty-state message. An optional listener set through setDismissListener is called after the
 * fragment's own dismiss handling.
 */
package com.obtevia.widget;

import com.obtevia.xilnex.minventory.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.widget.h.EventLogAdapter;
import com.obtevia.widget.j.EventItem;

import java.util.ArrayList;
import java.util.Objects;

public class EventLogDialogFragment extends DialogFragment {
    private ArrayList<EventItem> events;
    private RecyclerView eventList;
    private DialogInterface.OnDismissListener dismissListener;

    public static EventLogDialogFragment newInstance(ArrayList<EventItem> items) {
        EventLogDialogFragment fragment = new EventLogDialogFragment();

        Bundle args = new Bundle();
        // A null list is stored as an empty one, so the arguments always carry a list for onCreate
        // to read.
        args.putParcelableArrayList("args.ev", items == null ? new ArrayList<EventItem>() : items);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Taking the list from the arguments rather than a field lets it survive recreation of
            // the fragment, because the framework keeps the argument bundle.
            events = getArguments().getParcelableArrayList("args.ev");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_events_log, null, false);

        eventList = root.findViewById(R.id.vEventLogView);
        TextView noEventText = root.findViewById(R.id.vNoEventText);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        eventList.setLayoutManager(manager);

        // An empty list hides the RecyclerView and shows the message. Otherwise the message is
        // hidden and the adapter is attached.
        if (events.size() == 0) {
            eventList.setVisibility(View.GONE);
            noEventText.setVisibility(View.VISIBLE);
            noEventText.setText(getString(StringResources.event_log_dialog_empty_message));
        } else {
            eventList.setVisibility(View.VISIBLE);
            noEventText.setVisibility(View.GONE);
            eventList.setAdapter(new EventLogAdapter(events));
        }

        // requireNonNull throws if the fragment has no context. The negative button has no
        // listener, so pressing it only closes the dialog.
        return new AlertDialog.Builder(Objects.requireNonNull(getContext())).setView(root)
                .setTitle(getString(StringResources.event_log_dialog_title))
                .setNegativeButton(StringResources.general_dismiss, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller's listener runs after super, so the fragment's own dismissal has already been
        // handled.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
}
