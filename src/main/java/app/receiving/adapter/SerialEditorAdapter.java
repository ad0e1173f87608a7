/*
 * Shows editable serial entries in a RecyclerView, one row per SerialListDialog.SerialEntry, and
 * reports delete taps through SerialEditorListener. The constructor or setSerials supplies the
 * list, which is kept by reference. Each holder remembers the entry it last bound, so its delete
 * icon can hand that entry back. The holder drops repeat taps that come within two seconds of the
 * previous one.
 */
package app.receiving.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.receiving.receivednote.fragment.SerialListDialog;

import java.util.ArrayList;
import java.util.List;

public class SerialEditorAdapter extends RecyclerView.Adapter<SerialEditorAdapter.SerialEditorViewHolder> {

    public interface SerialEditorListener {
        void onDeleteClick(SerialListDialog.SerialEntry serial);
    }

    private List<SerialListDialog.SerialEntry> serials = new ArrayList<>();
    private SerialEditorListener listener;

    public SerialEditorAdapter(List<SerialListDialog.SerialEntry> serials) {
        // Null becomes an empty list. Otherwise the given list is stored as is, so removing an
        // entry from it and calling setSerials redraws the rows without it.
        this.serials = serials == null ? new ArrayList<>() : serials;
    }

    private void updateSerials(List<SerialListDialog.SerialEntry> serials) {
        this.serials = serials == null ? new ArrayList<>() : serials;
    }

    @Override
    public void onBindViewHolder(@NonNull SerialEditorViewHolder holder, int position) {
        holder.bind(serials.get(position));
    }

    @NonNull
    @Override
    public SerialEditorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_item_received_note_serial_item_editor, parent, false);

        return new SerialEditorViewHolder(v);
    }

    public void setSerials(List<SerialListDialog.SerialEntry> serials) {
        updateSerials(serials);
        notifyDataSetChanged();
    }

    public void setListener(SerialEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return serials == null ? 0 : serials.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class SerialEditorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SerialListDialog.SerialEntry serial;
        /**
         * Held per holder, so the two-second guard applies to each row on its own. It is not reset
         * when the holder is rebound to another entry.
         */
        private long lastClickTime = 0;

        private TextView serialNoText;
        private TextView altSerialNoText;
        private TextView unitCostText;
        private ImageView deleteIcon;

        public SerialEditorViewHolder(View v) {
            super(v);

            serialNoText = v.findViewById(R.id.vSerialNo);
            altSerialNoText = v.findViewById(R.id.vAltSerialNo);
            unitCostText = v.findViewById(R.id.vUnitCost);
            deleteIcon = v.findViewById(R.id.vImgDelete);

            // Only the delete icon is clickable; taps elsewhere on the row are not handled.
            deleteIcon.setOnClickListener(this);
        }

        private void bind(SerialListDialog.SerialEntry serial) {
            this.serial = serial;
            serialNoText.setText(serial.getSerialNo());
            altSerialNoText.setText(serial.getAltSerialNo());
            // Unit cost is shown through String.valueOf with no number formatting applied.
            unitCostText.setText(String.valueOf(serial.getUnitCost()));
        }

        @Override
        public void onClick(View view) {
            // ignore repeated clicks within two seconds
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
                return;
            }
            // elapsedRealtime is monotonic, so wall-clock changes cannot skip the guard. For
            // example, taps at 10000 ms and 11500 ms are 1500 ms apart, so the second is ignored.
            // The time is recorded before the id check, so any accepted tap restarts the window.
            lastClickTime = SystemClock.elapsedRealtime();

            // The id check limits the callback to the delete icon, the only view wired to this
            // listener.
            if (R.id.vImgDelete == view.getId()) {
                if (listener != null) {
                    listener.onDeleteClick(serial);
                }
            }
        }
    }
}
