/*
 * A SearchView for looking up stock items. Typed text goes through an autocomplete filter into a
 * debounced RxJava subject, which loads matching items from the searcher into a dropdown adapter.
 * A submitted query or a tapped suggestion is handed to the result callback, and then the text is
 * cleared. The searcher exists only while the view is attached: it is built in onAttachedToWindow
 * from the current account and the filter values held in fields, and it is disposed on detach. The
 * setters store each value and also forward it to a live searcher, so they may be called before or
 * after attach. Callers supply their own query listener through the overridden setter, which only
 * records a delegate.
 */
package com.obtevia.xilnex.module.item.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.cursoradapter.widget.CursorAdapter;

import app.cache.model.Contact;
import app.cache.session.SessionManager;
import app.item.BaseItem;
import com.obtevia.xilnex.minventory.R;
import app.item.StringIds;
import app.stock.item.Item;
import app.stock.item.ItemResultUtil;
import app.stock.item.ItemSession;
import app.stock.item.RealmItemSearcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ItemSearchView extends SearchView {

  /**
   * Built once in initialize and shared with the dropdown; refreshSuggestions replaces its whole
   * contents each time.
   */
  private SuggestionAdapter suggestionAdapter;
  /**
   * Non-null only between onAttachedToWindow and onDetachedFromWindow; the filter setters check
   * for null before forwarding.
   */
  private ItemSession searchService;
  /**
   * These held values (outlet, active-item flag, vendor code) are copied onto each new searcher in
   * onAttachedToWindow, through setListener, setRefreshing and setFilter respectively.
   */
  private Contact pendingOutletFilter;
  private boolean filterActiveItem;
  private String filterVendorCode;
  /**
   * Held here and copied onto each new searcher at attach; setter calls keep these fields current.
   */
  private boolean postpackEnabled = true;
  private boolean prepackOnly = false;
  private ItemSession.ResultHandler resultCallback;
  /**
   * Read by QueryFilter: when false, the dropdown is never opened and no query reaches the
   * debounced stream, so no suggestions are loaded.
   */
  private boolean autoCompleteEnabled = true;
  /**
   * Set through the overridden setOnQueryTextListener; while present, it takes over both query
   * events entirely.
   */
  private SearchView.OnQueryTextListener delegateQueryListener = null;
  /**
   * Forwards query events to the delegate listener when one is set; otherwise submits the search
   * to the result callback itself.
   */
  private final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
    @Override
    public boolean onQueryTextChange( String query ) {
      if ( delegateQueryListener != null ) {
        return delegateQueryListener.onQueryTextChange( query );
      }
      return true;
    }

    @Override
    public boolean onQueryTextSubmit( String query ) {
      if ( delegateQueryListener != null ) {
        return delegateQueryListener.onQueryTextSubmit( query );
      }
      if ( resultCallback != null ) {
        // Hands the submitted text and the callback to the searcher's openSession; the text is
        // cleared only in this branch, so without a callback the query stays in the box.
        searchService.openSession( getContext(), query, resultCallback );
        // clear the query text.
        setQuery( null, false );
      }
      return true;
    }
  };
  private AdapterView.OnItemClickListener suggestionClickListener =
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick( AdapterView<?> adapterView, View view, int i, long l ) {
          // Position i indexes the list filled by the latest refreshSuggestions call.
          Item item = suggestionAdapter.getItem( i );
          // Without a callback the tap does nothing and the text is left as is; the clear below
          // passes false, so onQueryTextSubmit is not fired again.
          if ( resultCallback != null && item != null ) {
            ItemResultUtil.deliverResult( item, resultCallback );
            /* set the query text to null to wipe the query text */
            setQuery( null, false );
          }
        }
      };
  /**
   * Carries each constraint published by QueryFilter; subscribeQueries attaches the debounced
   * observer to it.
   */
  private PublishSubject<String> querySubject = PublishSubject.create();
  /**
   * Cleared, not disposed, on detach, so the same container can accept the new subscription made
   * on reattach.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Whether the last refresh returned any item; QueryFilter uses it to decide whether the dropdown
   * opens, so it reflects the previous query's results rather than the text being filtered.
   */
  private boolean hasSuggestions = false;
  /**
   * Receives the debounced queries and refreshes the suggestion list.
   */
  private DisposableObserver<String> querySubscriber;

  public ItemSearchView( Context context, AttributeSet attrs ) {
    super( context, attrs );
    initialize();
  }

  private void initialize() {
    /* disable search view in the layout editor preview. */
    if ( isInEditMode() ) {
      setQueryHint( "Search item" );
      return;
    }
    // Registered on the superclass directly, because this class's own setOnQueryTextListener only
    // records a delegate.
    super.setOnQueryTextListener( queryListener );
    /* setup the suggestion adapter */
    AutoCompleteTextView autoCompleteTextView =
        findViewById( androidx.appcompat.R.id.search_src_text );
    autoCompleteTextView.setAdapter( suggestionAdapter = new SuggestionAdapter( getContext() ) );
    autoCompleteTextView.setOnItemClickListener( suggestionClickListener );
    // Subscribed here and again on reattach; in edit mode this is skipped, which leaves
    // querySubscriber null.
    subscribeQueries();
  }

  /**
   * Debounces the query stream for 450ms before loading suggestions. Added to disposables so
   * onDetachedFromWindow can dispose the subscription; onAttachedToWindow subscribes again when
   * the view is reattached after a detach.
   */
  private void subscribeQueries() {
    querySubscriber = new DisposableObserver<String>() {

      @Override
      public void onNext( String query ) {
        refreshSuggestions( query );
      }

      @Override
      public void onError( Throwable t ) {}

      @Override
      public void onComplete() {}
    };
    // debounce emits on RxJava's computation scheduler by default, so observeOn moves onNext back
    // to the main thread before any adapter work. For example, typing "ab" and then "abc" 200ms
    // later loads suggestions only for "abc", 450ms after the last keystroke.
    querySubject.debounce( 450, TimeUnit.MILLISECONDS ).subscribeOn( AndroidSchedulers.mainThread() )
        .observeOn( AndroidSchedulers.mainThread() )
        .subscribe( querySubscriber );
    disposables.add( querySubscriber );
  }

  private void refreshSuggestions( String query ) {
    // Runs on the main thread through the observer above; the returned list replaces the adapter
    // contents in full.
    List<Item> items = searchService.loadItems( query, true, 0 );
    hasSuggestions = items.size() > 0;
    suggestionAdapter.clear();
    suggestionAdapter.addAll( items );
    suggestionAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if ( false == isInEditMode() ) {
      // A new searcher is made on each attach, bound to whichever account is current at that
      // moment, and then given every held filter value so that settings made while detached take
      // effect.
      searchService = new RealmItemSearcher( SessionManager.getInstance().getCurrentAccount() );
      searchService.setListener( pendingOutletFilter );
      searchService.setFilter( filterVendorCode );
      searchService.setRefreshing( filterActiveItem );
      searchService.setBusy( postpackEnabled );
      searchService.setCompact( prepackOnly );
      // A detach disposed the observer through disposables.clear(), so a fresh one is subscribed
      // here; on the first attach, the one from initialize is still live.
      if ( querySubscriber.isDisposed() ) {
        subscribeQueries();
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if ( false == isInEditMode() ) {
      // Stops suggestion loading before the searcher is disposed, so a pending debounced query
      // cannot reach it.
      disposables.clear();
      searchService.dispose();
      // Null marks the detached state that the setters check.
      searchService = null;
    }
    super.onDetachedFromWindow();
  }

  public void setEnableAutoComplete( boolean enable ) {
    autoCompleteEnabled = enable;
  }

  /**
   * Display postpack items in the result list.
   */
  public void setEnablePostpackItem( boolean value ) {
    postpackEnabled = value;
    // While detached, only the field changes; onAttachedToWindow applies it later.
    if ( searchService == null ) {
      return;
    }
    // A disposed searcher still attached ignores the call; the value stays held for the next attach.
    if ( searchService.isDisposed() ) {
      return;
    }
    searchService.setBusy( value );
  }

  public void setFilterByVendorCode( String vendorCode ) {
    filterVendorCode = vendorCode;
    if ( searchService == null ) {
      return;
    }
    if ( searchService.isDisposed() ) {
      return;
    }
    searchService.setFilter( vendorCode );
  }

  public void setFilterIsActiveItem( boolean value ) {
    filterActiveItem = value;
    if ( searchService == null ) {
      return;
    }
    if ( searchService.isDisposed() ) {
      return;
    }
    searchService.setRefreshing( value );
  }

  @Override
  public void setOnQueryTextListener( SearchView.OnQueryTextListener listener ) {
    // The listener is not registered with SearchView; queryListener forwards to it, and while it
    // is set, the built-in submit handling is skipped.
    delegateQueryListener = listener;
  }

  public void setOutletFilter( Contact outlet ) {
    pendingOutletFilter = outlet;
    if ( null == searchService ) {
      return;
    }
    if ( searchService.isDisposed() ) {
      return;
    }
    searchService.setListener( outlet );
  }

  public void setResultCallback( ItemSession.ResultHandler delegate ) {
    // Used by both the submit path and suggestion taps; when null, submitting without a delegate
    // and tapping a suggestion do nothing.
    resultCallback = delegate;
  }

  public void setShowPrepackItemOnly( boolean value ) {
    prepackOnly = value;
    if ( searchService == null ) {
      return;
    }
    if ( searchService.isDisposed() ) {
      return;
    }
    searchService.setCompact( value );
  }

  /**
   * All suggestion operation is in {@link
   * android.widget.AutoCompleteTextView#setOnItemClickListener(AdapterView.OnItemClickListener)} and
   * {@link #refreshSuggestions(String)}. External suggestion adapters are ignored.
   */
  @Override
  public void setSuggestionsAdapter( CursorAdapter adapter ) {}

  /**
   * The filter the AutoCompleteTextView runs on each text change; it does no filtering itself but
   * decides whether the dropdown opens and feeds the query stream.
   */
  private class QueryFilter extends Filter {

    @Override
    protected FilterResults performFiltering( CharSequence constraint ) {
      FilterResults filterResults = new FilterResults();
      // Runs on the Filter's worker thread; a count of 1 lets the text view show the dropdown, and
      // 0 dismisses it. For example, with auto-complete on and the previous refresh returning
      // three items, the count is 1.
      filterResults.count = autoCompleteEnabled && hasSuggestions ? 1 : 0;
      return filterResults;
    }

    /**
     * Push the query into the debounced suggestion stream.
     */
    @Override
    protected void publishResults( CharSequence constraint, FilterResults results ) {
      if ( !autoCompleteEnabled ) return;
      // A null constraint is not published, so it never triggers a load.
      if ( constraint != null ) querySubject.onNext( constraint.toString() );
    }
  }

  private class SuggestionAdapter extends ArrayAdapter<Item> {
    SuggestionAdapter( @NonNull Context context ) {
      // Resource id 0 is never used for inflation, because getView is overridden.
      super( context, 0, new ArrayList<Item>() );
    }

    @NonNull
    @Override
    public Filter getFilter() {
      // A new filter is created on each call; it reads only the outer view's fields, so instances
      // hold no state of their own.
      return new QueryFilter();
    }

    @NonNull
    @Override
    public View getView(
        int position, @Nullable
            View convertView, @NonNull
            ViewGroup parent ) {
      /*
       * Check if an existing view is being reused, otherwise inflate the view
       */
      if ( convertView == null ) {
        convertView =
            LayoutInflater.from( getContext() )
                .inflate( R.layout.search_view_suggested_item, parent, false );
      }

      BaseItem item = getItem( position );
      TextView title = convertView.findViewById( R.id.vItemName );
      title.setText( item.getFullName() );
      TextView subtitle = convertView.findViewById( R.id.vItemSecondary );
      String shortName = item.getShortName();
      String note = item.getNote();
      // Missing parts show "-"; for example, a null short name with the note "Fragile" gives "- ·
      // Fragile".
      subtitle.setText(
          String.format(
              "%s · %s", ( shortName == null ? "-" : shortName ), note == null ? "-" : note ) );
      TextView stockType = convertView.findViewById( R.id.vStockType );
      // Each listed item type sets the badge text and background colour; if no case matches, the
      // badge keeps whatever the reused row last showed.
      switch ( item.getItemType() ) {
        case BUNDLE:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_bundle ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_bundle ) );
          break;
        case PREPACK:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_prepack ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_prepack ) );
          break;
        case WEIGHTED:
          stockType.setText( getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_weighted));
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_weighted ) );
          break;
        case POSTPACK:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_postpack ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_postpack ) );
          break;
        case NORMAL:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_normal ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_normal ) );
          break;
        case VOUCHER:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_voucher ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_voucher ) );
          break;
        case SERIAL:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_serial ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_serial ) );
          break;
        case MATRIX:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_matrix ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_matrix ) );
          break;
        case SERVICE:
          stockType.setText( getContext().getString( StringIds.com_obtevia_xilnex_module_item_stockType_service ) );
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_service ) );
          break;
        case RECIPE:
          stockType.setText( getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_recipe));
          stockType.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.com_obtevia_xilnex_module_item_color_stockType_recipe ) );
          break;
      }
      /* pick a readable text color for the badge background */
      if ( ColorUtils.calculateLuminance( ( (ColorDrawable) stockType.getBackground() ).getColor() ) < 0.5 ) {
        stockType.setTextColor( ContextCompat.getColor( getContext(), R.color.text_white_body1 ) );
      } else {
        stockType.setTextColor( ContextCompat.getColor( getContext(), R.color.text_black_body1 ) );
      }
      return convertView;
    }
  }
}
