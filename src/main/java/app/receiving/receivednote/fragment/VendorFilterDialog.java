/*
 * Shows a vendor picker dialog where the user ticks vendors, narrows the list by a search term,
 * and then applies, resets or cancels. The fragment copies the vendor list and the current
 * selection from its arguments, then hands both lists to an inner adapter. Ticking a checkbox
 * flows from the row holder through a check listener back into the adapter's selection list. Apply
 * and reset pass that selection to a host listener, which comes either from the attached context
 * or from setFilterListener.
 */
package app.receiving.receivednote.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.result.Result;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import receiving.model.ReceivingRecord;

import java.util.ArrayList;
import java.util.List;

public class VendorFilterDialog extends DialogFragment {

	/**
	 * Row callbacks from a view holder to its owner: onVendorChecked fires when a row's checkbox
	 * changes, and onVendorClicked fires for an accepted row click.
	 */
	public interface VendorCheckListener {
		void onVendorChecked(ReceivingRecord vendor, boolean isChecked);
		void onVendorClicked(ReceivingRecord vendor);
	}

	/**
	 * Host callbacks: onApply receives the final selection, which is empty after a reset, and
	 * onCancel reports that the user backed out.
	 */
	public interface VendorFilterListener {
		void onApply(List<ReceivingRecord> vendors);
		void onCancel();
	}

	private SearchView vendorSearch;
	private RecyclerView vendorRecycler;
	private VendorAdapter vendorAdapter;
	private VendorFilterListener filterListener;
	/**
	 * Both lists are replaced in onCreateDialog and then shared by reference with the adapter, so
	 * selection edits in the adapter change filterVendors until clearSelection swaps in a new
	 * list.
	 */
	private List<ReceivingRecord> originalVendors = new ArrayList<>();
	private List<ReceivingRecord> filterVendors = new ArrayList<>();

	/**
	 * The lists travel in the arguments bundle, so they are restored if the fragment is recreated.
	 * Making it non-cancelable means back presses and outside touches do not close it.
	 */
	public static VendorFilterDialog newInstance(ArrayList<ReceivingRecord> vendors, ArrayList<ReceivingRecord> selectedVendors) {
		Bundle args = new Bundle();
		VendorFilterDialog fragment = new VendorFilterDialog();
		args.putParcelableArrayList("extra.original.vendors", vendors);
		args.putParcelableArrayList("extra.filter.vendors", selectedVendors);
		fragment.setArguments(args);
		fragment.setCancelable(false);

		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host activity that implements the listener is picked up automatically; this replaces
		// any listener set earlier through setFilterListener.
		if (context instanceof VendorFilterListener) {
			filterListener = (VendorFilterListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		filterListener = null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(getContext())
			.inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_received_note_selection_filter_vendor, null, false);

		vendorSearch = rootView.findViewById(R.id.vFilter);
		vendorRecycler = rootView.findViewById(R.id.vRecyclerView);

		ArrayList<ReceivingRecord> vendors = getArguments().getParcelableArrayList("extra.original.vendors");
		ArrayList<ReceivingRecord> filterVendors = getArguments().getParcelableArrayList("extra.filter.vendors");

		// Fresh lists are built so that a null or empty argument still leaves a usable, non-null
		// list.
		originalVendors = new ArrayList<>();
		if (vendors != null) {
			if (vendors.size() > 0) {
				originalVendors.addAll(vendors);
			}
		}

		this.filterVendors = new ArrayList<>();
		if (filterVendors != null) {
			if (filterVendors.size() > 0) {
				this.filterVendors.addAll(filterVendors);
			}
		}

		vendorAdapter = new VendorAdapter(originalVendors, this.filterVendors);
		// Each tick or untick is wrapped in a one-element list and applied to the selection. A
		// full rebind follows so that every visible checkbox reflects the new selection.
		vendorAdapter.setVendorCheckListener(new VendorCheckListener() {
			@Override
			public void onVendorChecked(ReceivingRecord vendor, boolean isChecked) {
				List<ReceivingRecord> vendors = new ArrayList<>();
				vendors.add(vendor);

				if (isChecked) {
					vendorAdapter.addVendors(vendors);
				} else {
					vendorAdapter.removeVendors(vendors);
				}
				vendorAdapter.notifyDataSetChanged();
			}

			@Override
			public void onVendorClicked(ReceivingRecord vendor) {
			}
		});

		vendorRecycler.setAdapter(vendorAdapter);
		vendorRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		vendorRecycler.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
		vendorRecycler.setHasFixedSize(true);

		vendorSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String s) {
				vendorAdapter.getFilter().filter(s);
				// Returning false from a text change and true from a submit both refilter. The
				// true return marks the submit as handled, so SearchView skips its default submit
				// action.
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String s) {
				vendorAdapter.getFilter().filter(s);
				return true;
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		builder.setTitle(null);
		builder.setView(rootView);
		builder.setCancelable(false);
		// Apply and reset get null handlers here and real ones in onShow. AlertDialog's built-in
		// button handling would otherwise close the dialog on its own, and getButton only returns
		// the buttons once the dialog is shown.
		builder.setPositiveButton(StringResources.general_apply, null);
		builder.setNeutralButton(StringResources.com_obtevia_xilnex_module_receiving_reset, null);
		builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (filterListener != null) {
					filterListener.onCancel();
				}
				dismiss();
			}
		});
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (filterListener != null) {
					filterListener.onCancel();
				}
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				okButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (filterListener != null) {
							filterListener.onApply(vendorAdapter.getSelectedVendors());
						}
						dismiss();
					}
				});

				Button resetButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
				resetButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// When a listener is set, reset empties the selection and reports the
						// empty list. The dialog is dismissed in either case.
						if (filterListener != null) {
							vendorAdapter.clearSelection();
							filterListener.onApply(vendorAdapter.getSelectedVendors());
						}
						dismiss();
					}
				});
			}
		});

		return dialog;
	}

	public void setFilterListener(VendorFilterListener listener) {
		filterListener = listener;
	}

	class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.VendorViewHolder> implements Filterable {

		/**
		 * allVendors holds the full list, and visibleVendors is the current search result,
		 * starting out as the same list. selectedVendors is the live selection, compared by code
		 * or by id.
		 */
		private List<ReceivingRecord> allVendors;
		private List<ReceivingRecord> visibleVendors;
		private List<ReceivingRecord> selectedVendors;
		private VendorCheckListener vendorCheckListener;

		VendorAdapter(List<ReceivingRecord> vendors, List<ReceivingRecord> selectedVendors) {
			setData(vendors, selectedVendors);
		}

		private void setData(List<ReceivingRecord> vendors, List<ReceivingRecord> selectedVendors) {
			if (vendors == null) {
				vendors = new ArrayList<>();
			}

			if (selectedVendors == null) {
				selectedVendors = new ArrayList<>();
			}

			this.allVendors = vendors;
			this.visibleVendors = vendors;
			this.selectedVendors = selectedVendors;
		}

		/**
		 * Rejects a vendor whose code is empty, and rejects a duplicate, found by case-insensitive
		 * code. For example, with "ab1" already selected, adding "AB1" fails and leaves the list
		 * unchanged.
		 */
		public Result addVendor(ReceivingRecord vendor) {
			String vendorCode = vendor.getCode();
			if (TextUtils.isEmpty(vendorCode)) {
				return Result.failure("Invalid vendor code");
			}

			int index = indexOfVendorCode(vendorCode);
			if (index >= 0) {
				return Result.failure(String.format("Vendor '%s' already added", vendorCode));
			}

			selectedVendors.add(vendor);
			return Result.success();
		}

		/**
		 * Each vendor gets its own Result, in input order, so one failure does not stop the rest.
		 */
		public List<Result> addVendors(List<ReceivingRecord> vendors) {
			List<Result> results = new ArrayList<>();

			for (ReceivingRecord vendor : vendors) {
				Result result = addVendor(vendor);
				results.add(result);
			}

			return results;
		}

		public List<ReceivingRecord> getSelectedVendors() {
			return selectedVendors;
		}

		/**
		 * Gives -1 for an empty code, because every iteration is skipped. For example, with the
		 * selection ["A1", "b2"], the code "B2" yields 1.
		 */
		public int indexOfVendorCode(String vendorCode) {

			for (int i = 0; i < selectedVendors.size(); i++) {
				ReceivingRecord vendor = selectedVendors.get(i);
				if (TextUtils.isEmpty(vendorCode)) {
					continue;
				}

				if (vendorCode.equalsIgnoreCase(vendor.getCode())) {
					return i;
				}
			}

			return -1;
		}

		@Override
		public void onBindViewHolder(VendorAdapter.VendorViewHolder viewHolder, int position) {
			viewHolder.bind(visibleVendors.get(position));
		}

		@Override
		public VendorAdapter.VendorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.com_obtevia_xilnex_module_receiving_item_dialog_received_note_selection_filter_vendor, parent, false);
			VendorViewHolder viewHolder = new VendorViewHolder(itemView);
			return viewHolder;
		}

		/**
		 * Fails for an empty code and for a code that is not in the selection. Otherwise it drops
		 * exactly one entry.
		 */
		public Result removeVendor(ReceivingRecord vendor) {
			String vendorCode = vendor.getCode();
			if (TextUtils.isEmpty(vendorCode)) {
				return Result.failure("Invalid vendor code");
			}

			// The vendor is looked up by code (ignoring case), and the loop below removes the
			// first entry with that code.
			int index = indexOfVendorCode(vendorCode);
			if (index < 0) {
				return Result.failure(String.format("Vendor '%s' already added", vendorCode));
			}

			for (int i = 0; i < selectedVendors.size(); i++) {
				ReceivingRecord listVendor = selectedVendors.get(i);
				if (vendorCode.equalsIgnoreCase(listVendor.getCode())) {
					selectedVendors.remove(i);
					break;
				}
			}
			return Result.success();
		}

		public List<Result> removeVendors(List<ReceivingRecord> vendors) {
			List<Result> results = new ArrayList<>();

			for (ReceivingRecord vendor : vendors) {
				Result result = removeVendor(vendor);
				results.add(result);
			}

			return results;
		}

		/**
		 * Replaces the list rather than emptying it, so the fragment's filterVendors list keeps
		 * its old contents.
		 */
		public void clearSelection() {
			selectedVendors = new ArrayList<>();
		}

		public void setVendorCheckListener(VendorCheckListener listener) {
			vendorCheckListener = listener;
		}

		@Override
		public int getItemCount() {
			return visibleVendors == null ? 0 : visibleVendors.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Returning the position as the view type gives each row its own type, so RecyclerView
		 * never reuses a holder across different positions.
		 */
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		@Override
		public android.widget.Filter getFilter() {
			// performFiltering runs off the main thread and publishResults runs on it, so
			// visibleVendors is only swapped on the main thread.
			return new android.widget.Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					// The term is trimmed, and a blank or whitespace-only term restores the full
					// list. Otherwise rows match on a case-insensitive substring of the lot
					// number. For example, " ab " matches the lot "XAB1".
					String searchTerm = constraint == null ? null : constraint.toString().trim();
					List<ReceivingRecord> filteredList = null;
					if (TextUtils.isEmpty(searchTerm)) {
						filteredList = allVendors;
					} else {
						filteredList = new ArrayList();
						for (ReceivingRecord vendor : allVendors) {
							if (vendor.getLotNumber().toLowerCase().contains(searchTerm.toLowerCase())) {
								filteredList.add(vendor);
							}
						}
					}

					FilterResults filterResults = new FilterResults();
					filterResults.count = filteredList.size();
					filterResults.values = filteredList;
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Only the visible list changes; the selection is untouched, so hidden vendors
					// stay selected.
					visibleVendors = (List) results.values;
					notifyDataSetChanged();
				}
			};
		}

		class VendorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

			private CheckBox selectedCheckBox;
			private TextView vendorNameView;
			private TextView vendorCodeView;
			private ReceivingRecord vendor;
			private long lastClickTime = 0;

			VendorViewHolder(View itemView) {
				super(itemView);

				selectedCheckBox = itemView.findViewById(R.id.vSelectedButton);
				vendorNameView = itemView.findViewById(R.id.vVendorName);
				vendorCodeView = itemView.findViewById(R.id.vVendorCode);
				itemView.setOnClickListener(this);
			}

			/**
			 * The old listener is removed before setChecked is called. Without that, restoring a
			 * recycled checkbox's state would fire onVendorChecked and add or remove a vendor the
			 * user never touched.
			 */
			void bind(ReceivingRecord vendor) {
				this.vendor = vendor;
				selectedCheckBox.setOnCheckedChangeListener(null);
				selectedCheckBox.setChecked(false);
				for (int i = 0; i < selectedVendors.size(); i++) {
					ReceivingRecord listVendor = selectedVendors.get(i);
					// A row counts as selected when both ids are positive and equal, or when the
					// codes match ignoring case.
					if ((listVendor.getId() > 0 && vendor.getId() > 0 && listVendor.getId() == vendor.getId())
						|| (!TextUtils.isEmpty(vendor.getCode()) && vendor.getCode().equalsIgnoreCase(listVendor.getCode()))) {
						selectedCheckBox.setChecked(true);
						break;
					}
				}

				// The name view shows the lot number, which is the same field the search filter
				// matches on.
				vendorNameView.setText(vendor.getLotNumber());
				vendorCodeView.setText(vendor.getCode());
				if (selectedVendors.size() > 0) {
					for (ReceivingRecord listVendor : selectedVendors) {
						if (listVendor.getId() > 0 && vendor.getId() > 0 && listVendor.getId() == vendor.getId()) {
							selectedCheckBox.setChecked(true);
							break;
						}
					}
				}

				// The listener is attached last, so only user taps, and not the state restored
				// above, reach the selection.
				selectedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (vendorCheckListener != null) {
							vendorCheckListener.onVendorChecked(vendor, isChecked);
						}
					}
				});
			}

			@Override
			public void onClick(View view) {
				// Ignore clicks that follow the previous one within two seconds
				if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
					return;
				}

				// The timestamp is updated only for accepted clicks, so a burst of taps is
				// measured from its first accepted tap.
				lastClickTime = SystemClock.elapsedRealtime();
				if (view.getId() ==  R.id.vSelectedButton) {
					if (vendorCheckListener != null) {
						vendorCheckListener.onVendorClicked(vendor);
					}
				}
			}
		}
	}
}
