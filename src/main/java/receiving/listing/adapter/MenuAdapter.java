/*
 * Shows a list of menu entries in a RecyclerView, one row per MenuItem2 with an icon, a title and
 * a description. The adapter keeps the caller's list as given. Each view holder remembers the
 * entry it was last bound to, and when its row is tapped it calls that entry's own click listener.
 */
package receiving.listing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Same list object the caller passed in; it may be null, which getItemCount reports as zero
     * rows.
     */
    private List<MenuItem2> menuItems;


    public MenuAdapter(List<MenuItem2> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.bind(menuItems.get(position));
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.com_obtevia_xilnex_module_receiving_item_receiving_create_receive_menu,
                        parent,
                        false
                );
        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    class MenuViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView titleView;
        private TextView descriptionView;

        private MenuItem2 menuItem;

        public MenuViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.vMenuItemIcon);
            titleView = itemView.findViewById(R.id.vMenuTitle);
            descriptionView = itemView.findViewById(R.id.vMenuDescription);

            // The whole row is the click target and the holder itself is the listener, so a tap
            // anywhere on the row reaches onClick.
            itemView.setOnClickListener(this);
        }

        public void bind(MenuItem2 menuItem)
        {
            // Kept because holders are recycled: onClick must act on the entry bound most
            // recently, not the one first shown in this holder.
            this.menuItem = menuItem;

            iconView.setImageResource(menuItem.getIconResId());
            // A resource id of 0 hides the icon with GONE, so the row leaves no space for it.
            iconView.setVisibility(menuItem.getIconResId() == 0 ? View.GONE : View.VISIBLE);
            titleView.setText(menuItem.getTitle());
            descriptionView.setText(menuItem.getDescription());
        }

        @Override
        public void onClick(View v) {
            // Entries built with a null listener ignore taps.
            if (menuItem.getOnClickListener() != null) {
                menuItem.getOnClickListener().onClick(v);
            }
        }
    }

    /**
     * Menu entry whose values are set once in the constructor and read only through getters; there
     * are no setters.
     */
    public static class MenuItem2
    {
        private String title;
        private String description;
        private int iconResId;
        private View.OnClickListener onClickListener;

        public MenuItem2(String title, String description, int iconResId, boolean accent, View.OnClickListener onClickListener) {
            this.title = title;
            this.description = description;
            this.iconResId = iconResId;
            this.onClickListener = onClickListener;
        }

        public String getDescription() {
            return description;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getTitle() {
            return title;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }
    }
}
