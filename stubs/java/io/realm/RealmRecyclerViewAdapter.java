// Stand-in for io.realm.RealmRecyclerViewAdapter (io.realm:android-adapters, which no registry
// serves): a RecyclerView adapter over a RealmResults or RealmList, redrawn when it changes.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private OrderedRealmCollection<T> adapterData;
    /**
     * Every change redraws the whole list here, while Realm's adapter turns the change set into
     * item range inserted, removed and changed notifications.
     */
    private final RealmChangeListener<RealmResults<T>> resultsListener = results -> notifyDataSetChanged();
    private final OrderedRealmCollectionChangeListener<RealmList<T>> listListener = (list, changes) -> notifyDataSetChanged();

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        this.adapterData = data;
        listen(data, true);
    }

    private void listen(OrderedRealmCollection<T> data, boolean add) {
        if (!autoUpdate || data == null) return;
        if (data instanceof RealmResults) {
            if (add) ((RealmResults<T>) data).addChangeListener(resultsListener);
            else ((RealmResults<T>) data).removeAllChangeListeners();
        } else if (data instanceof RealmList && ((RealmList<T>) data).isManaged()) {
            if (add) ((RealmList<T>) data).addChangeListener(listListener);
            else ((RealmList<T>) data).removeChangeListener(listListener);
        }
    }

    @Override
    public int getItemCount() {
        return adapterData == null || !adapterData.isValid() ? 0 : adapterData.size();
    }

    public T getItem(int index) {
        return adapterData == null || !adapterData.isValid() ? null : adapterData.get(index);
    }

    public void updateData(OrderedRealmCollection<T> data) {
        listen(adapterData, false);
        adapterData = data;
        listen(data, true);
        notifyDataSetChanged();
    }
}
