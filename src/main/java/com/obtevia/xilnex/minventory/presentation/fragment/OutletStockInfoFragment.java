/*
 * Shows per-outlet stock quantities for one item, fetched from the server by item id.
 * onViewCreated binds the views, installs an empty adapter and reads the item id from the
 * arguments. loadStock then requests stock for that item together with the synced outlet's name. A
 * successful reply goes to showStockList, which moves the synced outlet's row to the top and hands
 * the list to the adapter. Failures and empty replies go to showError, which can turn the error
 * view into a retry button; requests tied to this fragment are cancelled when its view is
 * destroyed.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.minventory.R;

import app.api.v1.StockApi;
import app.api.v1.model.StockInfo;
import app.api.v1.model.StockLocation;
import app.session.Session;
import app.cache.model.Contact;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;
import net.rentarex.WbResponse;

import java.util.ArrayList;
import java.util.List;

public class OutletStockInfoFragment extends AppFragment implements View.OnClickListener {
    @BindView(R.id.loadingProgressBar)
    ContentLoadingProgressBar vLoadingProgressBar;

    @BindView(R.id.vErrorRetryView)
    ErrorRetryView vErrorRetryView;

    @BindView(R.id.contentRootContainer)
    RecyclerView vContentRootContainer;

    protected StockApi stockLoader = new StockApi();

    private OutletStockAdapter adapter; //Used to notify the adapter of any data changes(new items added/ existing items modified)
    /**
     * Zero means no item. It stays zero when the arguments lack "item.id", and loadStock then
     * refuses to fetch.
     */
    private long itemId;

    /**
     * Hides the progress bar and the list before showing the message. With retryAllowed, the error
     * view gets this fragment as its click listener, so a tap reruns loadStock through onClick;
     * otherwise any earlier listener is cleared.
     */
    private void showError(String errorMessage, boolean retryAllowed) {
        vLoadingProgressBar.setVisibility(View.GONE);
        vContentRootContainer.setVisibility(View.GONE);
        vErrorRetryView.setErrorDescription(errorMessage);
        vErrorRetryView.setOnClickListener(retryAllowed ? this : null);
        vErrorRetryView.show();
    }

    //Loads the stock details for the item
    private void loadStock() {
        // Resets the screen to the loading state first, so a retry hides any earlier error.
        vLoadingProgressBar.setVisibility(View.VISIBLE);
        vContentRootContainer.setVisibility(View.GONE);
        vErrorRetryView.hide();

        // A zero id shows product_invalid without a retry, since retrying could not change the id.
        if (!Long.valueOf(itemId).equals(0L)) {
            // This fragment is passed along with the request, and onDestroyView gives the same
            // object to cancelAll. The last flag follows Session.isTestMode().
            stockLoader.fetchStock(
                    Long.toString(itemId),
                    getSettings().getContact().getName(),
                    new Response.Listener<WbResponse<StockInfo>>() {
                        @Override
                        public void onResponse(WbResponse<StockInfo> response) {
                            // A reply with no body or no data counts as a server error and may be
                            // retried.
                            StockInfo info = response != null ? response.getData() : null;
                            if(info != null) {
                                showStockList(info.getStockInfo());
                            } else {
                                showError(getString(R.string.general_serverError), true);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // VolleyConfig derives the message text from the Volley error; request
                            // failures are always offered a retry.
                            final String errorMessage = VolleyConfig.getErrorMessage(getContext(), error);
                            showError(errorMessage, true);
                        }
                    },
                    this,
                    Session.isTestMode());
        } else {
            showError(getString(R.string.product_invalid), false);
        }
    }


    //Populates the UI component with the stock data
    private void showStockList(List<StockLocation> outletStockList) {
        // A null list is treated as a server error and may be retried. An empty list is a valid
        // answer with nothing to show, so no retry is offered.
        if (outletStockList == null)  {
            showError(getString(R.string.general_serverError), true);
            return;
        } else if(outletStockList.size() == 0){
            showError(getString(R.string.outlet_stockInfo_noContent), false);
            return;
        }
        final Contact outletDetails = getSettings().getContact();
        if(outletDetails != null && outletDetails.getId() != null) {
            final String outletId = outletDetails.getId();

            //Move the outlet details with which the app is synced on to the top of the list
            for(int outletStockPosition = outletStockList.size() - 1; outletStockPosition > 0; outletStockPosition--) {
                // A location with a null id never matches.
                if(outletId.equals(outletStockList.get(outletStockPosition).getLocationId())) {
                    // The scan runs from the end down to index 1, since a match at index 0 is
                    // already on top. For [A, B, C] with C matching, remove(2) then add(0) gives
                    // [C, A, B], and the others keep their order. Only the match nearest the end
                    // moves, and the server's list is changed in place.
                    outletStockList.add(0, outletStockList.remove(outletStockPosition));
                    break;
                }
            }
        }
        //Refresh the UI
        vLoadingProgressBar.setVisibility(View.GONE);
        vContentRootContainer.setVisibility(View.VISIBLE);
        vErrorRetryView.hide();

        // setItems keeps this list itself, not a copy, and refreshes every row.
        adapter.setItems(outletStockList);
    }

    public static OutletStockInfoFragment newInstance(long itemId) {
        OutletStockInfoFragment f = new OutletStockInfoFragment();
        Bundle b = new Bundle();
        b.putLong("item.id", itemId);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_outlet_stock_info, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels requests queued under this fragment, the same object that loadStock passes with
        // each fetch.
        final ApiRequestQueue apiRequestQueue = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        apiRequestQueue.asSelf();
        apiRequestQueue.cancelAll(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        vContentRootContainer.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter must exist before loadStock runs, because a reply calls setItems on it. It
        // starts empty, since null becomes an empty list.
        adapter = new OutletStockAdapter(null);
        vContentRootContainer.setAdapter(adapter);

        //Set the item ID
        if(getArguments() != null) {
            itemId = getArguments().getLong("item.id");
        }
        loadStock();
    }

    @Override
    public void onClick(View view) {
        // Reached only from the error view, which gets this listener only when a retry is allowed.
        loadStock();
    }

    /**
     * items is never null, because both the constructor and setItems turn null into an empty list.
     */
    class OutletStockAdapter extends RecyclerView.Adapter<OutletStockViewHolder> {
        private List<StockLocation> items;

        public OutletStockAdapter(List<StockLocation> items) {
            this.items = items != null ? items : new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(OutletStockViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        // the view type is the layout resource to inflate for the holder
        @Override
        public OutletStockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new OutletStockViewHolder(convertView);
        }

        public void setItems(List<StockLocation> items) {
            this.items = items != null ? items : new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, and that layout's resource id doubles as the view
            // type that onCreateViewHolder inflates.
            return R.layout.item_outlet_stock_info;
        }
    }

    class OutletStockViewHolder extends RecyclerView.ViewHolder {
        private TextView outletName;
        private TextView outletId;
        private TextView quantityAvailable;
        private TextView quantityOnHand;
        private TextView quantitySalesOrder;
        private TextView quantityNet;

        public OutletStockViewHolder(View view) {
            super(view);
            outletName = (TextView)view.findViewById(R.id.outlet_name);
            outletId = (TextView)view.findViewById(R.id.outlet_id);
            quantityAvailable = (TextView)view.findViewById(R.id.quantity_available);
            quantityOnHand = (TextView)view.findViewById(R.id.quantity_onHand);
            quantitySalesOrder = (TextView)view.findViewById(R.id.quantity_salesOrder);
            quantityNet = (TextView)view.findViewById(R.id.quantity_net);
        }

        /**
         * Formats the given quantity without decimals when it is a whole number
         */
        private String formatQuantity(double quantity) {
            String result;
            // Truncating to long and comparing back detects whole numbers. For example, 5.0
            // becomes 5 and equals 5.0, giving "5". By contrast, 2.5 becomes 2, which does not
            // match, so it prints "2.5" via Double.toString. Values beyond the long range never
            // match and take the %s path.
            final long integerQuantity = (long)quantity;

            if(quantity == integerQuantity) {
                result = String.format("%d", integerQuantity);
            } else {
                result = String.format("%s", quantity);
            }

            return result;
        }

        public void bind(StockLocation stockDetails) {
            // A null entry returns before any view is touched.
            if(stockDetails == null) {
                return;
            }

            // A missing name or id is shown as "-".
            outletName.setText(stockDetails.getLocationName() == null ? "-" : stockDetails.getLocationName());
            outletId.setText(stockDetails.getLocationId() != null ? stockDetails.getLocationId() : "-");
            quantityAvailable.setText(formatQuantity(stockDetails.getAvailableQty()));
            quantityOnHand.setText(formatQuantity(stockDetails.getOnHandQty()));
            quantitySalesOrder.setText(formatQuantity(stockDetails.getSalesOrderQty()));
            quantityNet.setText(formatQuantity(stockDetails.getNetQty()));
        }
    }
}
