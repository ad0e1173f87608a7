/*
 * Shows one item's stock cell locations, grouped by outlet. onViewCreated binds the views,
 * installs ProductLocationAdapter with the session account's contact and starts
 * loadProductLocations, which switches between the loading bar, the error view and the list. A
 * successful response is grouped into an ordered map by outlet name and passed to setData, which
 * lifts the current outlet's group to the top. An error shows a message and makes the error view
 * retry on tap. Pending requests are cancelled in onDestroyView.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.v2.CellApi;
import app.stock.model.Cell;
import app.session.Session;
import app.cache.model.Contact;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductLocationFragment extends AppFragment {

  @BindView(R.id.loadingProgressBar)
  ContentLoadingProgressBar mLoadingProgressBar;
  @BindView(R.id.vErrorRetryView)
  ErrorRetryView vErrorRetryView;
  @BindView(R.id.vCellsRecyclerView)
  RecyclerView vCellsRecyclerView;

  private CellApi presenter;

  public ProductLocationFragment() {
    // Each fragment instance owns its own CellApi for its requests.
    presenter = new CellApi();
  }

  /**
   * The item id is kept in the arguments under item_id; loadProductLocations reads it back on
   * every load, including retries.
   */
  public static ProductLocationFragment newInstance(long itemId) {
    ProductLocationFragment fragment = new ProductLocationFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("item_id", itemId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle gArgs) {
    return inflater.inflate(R.layout.fragment_product_location_info, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels requests tagged with this fragment, the same object passed as the last argument to
    // fetchCells. Their callbacks would otherwise touch views that no longer exist.
    ApiRequestQueue requestQueue = ApiRequestQueue.getInstanceFromContext(Session.getContext());
    requestQueue.asSelf();
    requestQueue.cancelAll(this);
  }

  /**
   * Resets the screen to loading: the bar is shown and both the error view and the list are hidden
   * until a callback picks a state.
   */
  public void loadProductLocations() {
    mLoadingProgressBar.setVisibility(View.VISIBLE);
    vErrorRetryView.hide();
    vCellsRecyclerView.setVisibility(View.GONE);
    CellApi.CellQuery.CellQueryBuilder queryBuilder = new CellApi.CellQuery.CellQueryBuilder(false);
    queryBuilder.itemId(getArguments().getLong("item_id"));
    presenter.fetchCells(
        queryBuilder.build(),
        new Response.Listener<List<Cell>>() {
          @Override
          public void onResponse(List<Cell> result) {
            mLoadingProgressBar.setVisibility(View.GONE);
            // An empty result is shown as a message in the error view.
            if (result.size() == 0) {
              vErrorRetryView.show();
              vErrorRetryView.setErrorDescription(getString(R.string.product_cell_noContent));
              // Clears any retry listener left from an earlier error, so tapping the empty message
              // does not reload.
              vErrorRetryView.setOnClickListener(null);
              vCellsRecyclerView.setVisibility(View.GONE);
              return;
            }

            // Group the cells by upper-cased outlet name, keeping the order of first appearance
            LinkedHashMap<String, List<Cell>> stringListLinkedHashMap = new LinkedHashMap<>();
            for (Cell cell : result) {
              // Example: outlets "Main", "north", "MAIN" give keys MAIN with the first and third
              // cells and NORTH with the second.
              List<Cell> cells =
                  stringListLinkedHashMap.get(cell.getOutlet().getName().toUpperCase());
              if (cells == null) {
                cells = new ArrayList<>();
                cells.add(cell);
                stringListLinkedHashMap.put(cell.getOutlet().getName().toUpperCase(), cells);
              } else {
                cells.add(cell);
              }
            }
            ((ProductLocationAdapter) vCellsRecyclerView.getAdapter())
                .setData(stringListLinkedHashMap);
            vErrorRetryView.hide();
            vCellsRecyclerView.setVisibility(View.VISIBLE);
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            mLoadingProgressBar.setVisibility(View.GONE);
            vCellsRecyclerView.setVisibility(View.GONE);
            vErrorRetryView.show();
            // The message comes from VolleyConfig for this error; tapping the view calls
            // loadProductLocations again, which starts over from the loading state.
            vErrorRetryView.setErrorDescription(VolleyConfig.getErrorMessage(getActivity(), error));
            vErrorRetryView.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    loadProductLocations();
                  }
                });
          }
        },
        this);
  }

  @Override
  public void onViewCreated(View view, Bundle gArgs) {
    super.onViewCreated(view, gArgs);
    // Must run before any bound field is used; the calls below and loadProductLocations depend on
    // it.
    ButterKnife.bind(this, view);
    vCellsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The session contact decides which outlet group goes first; a null contact leaves the grouped
    // order unchanged.
    vCellsRecyclerView.setAdapter(new ProductLocationAdapter(getSettings().getContact()));
    vCellsRecyclerView.addItemDecoration(
        new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    vCellsRecyclerView.invalidateItemDecorations();
    loadProductLocations();
  }

  /**
   * Keeps the outlet names and their cell lists as two parallel lists, so position i of one always
   * matches position i of the other.
   */
  class ProductLocationAdapter extends RecyclerView.Adapter<ProductLocationVH> {

    private final Contact selectedOutlet;
    private List<String> outletNames;
    private List<List<Cell>> cellGroups;

    public ProductLocationAdapter(Contact selectedOutlet) {
      this.selectedOutlet = selectedOutlet;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductLocationVH holder, int position) {
      holder.bind(outletNames.get(position), cellGroups.get(position));
    }

    @NonNull
    @Override
    public ProductLocationVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ProductLocationVH(
          LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    /**
     * keySet and values of the same map iterate in matching order, and with the LinkedHashMap
     * passed in, that order is first appearance.
     */
    public void setData(HashMap<String, List<Cell>> data) {
      outletNames = new ArrayList(data.keySet());
      cellGroups = new ArrayList(data.values());
      // Move the group of the current outlet to the top of the list
      if (selectedOutlet != null) {
        // The loop scans from the end and stops above index 0, because a match there is already on
        // top. Example: [MAIN, NORTH] with contact "north" matches at i=1 and becomes [NORTH,
        // MAIN].
        for (int i = outletNames.size() - 1; i > 0; i--) {
          // Keys are upper-cased, so matching ignores case.
          if (outletNames.get(i).equalsIgnoreCase(selectedOutlet.getName())) {
            // Both lists are moved together to keep them in step.
            outletNames.add(0, outletNames.remove(i));
            cellGroups.add(0, cellGroups.remove(i));
            break;
          }
        }
      }
      notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      // Before the first setData the lists are null, so the list is empty.
      return outletNames == null ? 0 : outletNames.size();
    }

    @Override
    public int getItemViewType(int position) {
      return R.layout.item_product_location;
    }
  }

  class ProductLocationVH extends RecyclerView.ViewHolder {

    @BindView(R.id.vCellLocation)
    TextView vCellLocation;
    @BindView(R.id.vOutletName)
    TextView vOutletName;

    public ProductLocationVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Builds one bullet line per cell unit and removes the final newline. Example: units A and B
     * give "• A\n• B". An empty group shows "-".
     */
    public void bind(String name, List<Cell> cells) {
      StringBuilder units = new StringBuilder();
      if (cells.size() == 0) {
        units.append("-");
      } else {
        for (Cell cell : cells) {
          units.append("\u2022 ").append(cell.getUnit()).append("\n");
        }
        String locationInfo = units.toString();
        if (locationInfo.endsWith("\n")) {
          units.delete(units.length() - 1, units.length());
        }
      }
      vOutletName.setText(name);
      vCellLocation.setText(units);
    }
  }
}
