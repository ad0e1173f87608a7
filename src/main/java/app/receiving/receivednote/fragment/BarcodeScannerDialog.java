/*
 * Shows a non-cancelable dialog that holds a camera barcode view, sized to 90% of the screen
 * height, and passes the first accepted decoded text to a ScanResultListener. onCreateDialog
 * configures the scanner view from a ZXing scan intent and starts it at once, and onDestroyView
 * pauses it. The listener comes from the host activity in onAttach or from setListener, and
 * onDetach clears it. Scan results and close-button clicks are each throttled by their own
 * timestamp field.
 */
package app.receiving.receivednote.fragment;

import app.common.DialogHelper2;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.obtevia.xilnex.minventory.R;
import app.common.DialogHelper;

import java.util.List;

public class BarcodeScannerDialog extends DialogFragment implements View.OnClickListener {

    private DecoratedBarcodeView scannerView;
    private MaterialButton closeButton;
    /**
     * Set in onAttach when the host context implements ScanResultListener, or through setListener.
     * It is null after onDetach, and while it is null a scan is dropped and the dialog stays open.
     */
    private ScanResultListener listener;

    /**
     * Wall-clock milliseconds of the last scan that passed the throttle. Starting at 0 makes the
     * first scan always pass, because the current time minus 0 is far above 1300.
     */
    private long lastScanTime = 0;

    public static BarcodeScannerDialog newInstance() {
        BarcodeScannerDialog scannerDialog = new BarcodeScannerDialog();
        scannerDialog.setArguments(new Bundle());
        return scannerDialog;
    }

    private void startScanner() {
        // The flag goes on the host activity's window, so it keeps the whole screen awake, not
        // just the dialog.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starts camera preview and decoding. onDestroyView makes the matching pause call.
        scannerView.resume();
    }
    
    private final BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Ignore scans that follow the previous one too closely
            if (System.currentTimeMillis() - lastScanTime < 1300) {
                return;
            }
            lastScanTime = System.currentTimeMillis();
            
            final String barcode = result.getText();
            if (barcode == null) {
                return;
            }
            
            // The dialog is dismissed only when a listener actually received the barcode.
            if (listener != null) {
                listener.onScanned(barcode);
                dismiss(); // Close dialog after scan
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // no-op
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener already given through setListener is kept when the host does not implement
        // the interface.
        if (context instanceof ScanResultListener) {
            listener = (ScanResultListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // Pauses before super.onDestroyView so the camera is released while the scanner view still
        // exists.
        scannerView.pause();
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View customView = requireActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_barcode_scanner, null);

        scannerView = customView.findViewById(R.id.vScannerView);
        closeButton = customView.findViewById(R.id.vBtnCloseScanner);
        closeButton.setOnClickListener(this);

        // The intent carries IntentIntegrator's default scan settings. It is used only to
        // configure the embedded view's decoding through initializeFromIntent and is never
        // launched.
        Intent i = new IntentIntegrator(getActivity()).createScanIntent();
        scannerView.initializeFromIntent(i);
        scannerView.decodeSingle(scanCallback);

        // Scanning starts here, before the dialog is shown.
        startScanner();


        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setView(customView);
        // Together with setCanceledOnTouchOutside(false) below, this leaves the close button or an
        // accepted scan as the only ways the dialog closes from its own UI.
        builder.setCancelable(false);

        Dialog dialog = builder.create();

        // Get the screen height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 2000 px tall display gives (2000 * 90) / 100 = 1800 px. Multiplying
        // before dividing keeps integer precision.
        int height = (displayMetrics.heightPixels * 90) / 100;

        // Set the height programmatically
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);

        dialog.setCanceledOnTouchOutside(false);

        DialogHelper2.hideKeyboard(requireActivity());


        return dialog;
    }

    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // Ignore repeated clicks within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        // elapsedRealtime is monotonic, so clock changes do not affect the throttle. A click at
        // 5000 after one at 3500 is ignored (1500 < 2000); one at 5500 is handled.
        lastClickTime = SystemClock.elapsedRealtime();
        DialogHelper2.hideKeyboard(requireActivity());

        if (R.id.vBtnCloseScanner == view.getId()) {
            dismiss();
        } else if (R.id.vBtnCloseScanner == view.getId()) {
            DialogHelper2.hideKeyboard(requireActivity());
            dismiss();
        }

    }

    /**
     * For callers whose host activity is not a ScanResultListener. A later onAttach with an
     * implementing host replaces this value.
     */
    public void setListener(ScanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the decoded text once per accepted scan, just before the dialog dismisses itself.
     */
    public interface ScanResultListener {
        void onScanned(String barcode);
    }
}
