/*
 * Binds CoinsMenu tiles to a RecyclerView with two layouts, chosen by each item's type. Lists pass
 * through submitList to an AsyncListDiffer, whose current list drives the view type, the count and
 * the binding. The scratch card count is kept apart from the items and pushed in with
 * setScratchCardSize, which rebinds every row. Clicks on a tile's card, or on its button where the
 * layout has one, go to the single listener registered with setOnItemClickListener.
 */
package com.albelor.ludorewards.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemCoinsMenu2Binding;
import com.albelor.ludorewards.databinding.ListItemCoinsMenuBinding;
import com.albelor.ludorewards.enums.CoinsMenuEnum;
import com.albelor.ludorewards.models.CoinsMenu;

import java.util.List;

/**
 * Coins tab tiles: type 1 items are rows of the main list, type 2 items cards of the bottom grid.
 * The scratch cards row shows how many cards are waiting to be scratched.
 */
public class CoinsMenuAdapter extends RecyclerView.Adapter<CoinsMenuAdapter.ViewHolder> {
    /**
     * Items match by id, and a matched item always counts as unchanged. Edits to an existing item
     * therefore reach the screen only when its row is rebound for another reason, such as a call
     * to setScratchCardSize.
     */
    DiffUtil.ItemCallback<CoinsMenu> DIFF_CALLBACK = new DiffUtil.ItemCallback<CoinsMenu>() {
        @Override
        public boolean areItemsTheSame(@NonNull CoinsMenu oldItem, @NonNull CoinsMenu newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull CoinsMenu oldItem, @NonNull CoinsMenu newItem) {
            return true;
        }
    };
    AsyncListDiffer<CoinsMenu> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;
    private int scratchCardSize;

    public CoinsMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is returned as the view type. onCreateViewHolder treats 2 as a grid
        // card and any other value as a main list row.
        return differ.getCurrentList().get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            return new ViewHolder(ListItemCoinsMenu2Binding.inflate(inflater, parent, false));
        }
        return new ViewHolder(ListItemCoinsMenuBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<CoinsMenu> list) {
        differ.submitList(list);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setScratchCardSize(int scratchCardSize) {
        // The count belongs to no item, so the differ would see no change. notifyDataSetChanged
        // rebinds all rows so the badge shows the new count.
        this.scratchCardSize = scratchCardSize;
        notifyDataSetChanged();
    }

    /**
     * One listener serves both the card and the button of every tile. It stays null until set, and
     * clicks are ignored while it is null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(CoinsMenu coinsMenu);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView card;
        ImageView icon;
        TextView title, subtitle, recommend, badgeText;
        Button button;

        /**
         * Only main list rows fill in the badge and the button. The grid constructor leaves both
         * null, and setData uses that null to tell the two layouts apart.
         */
        public ViewHolder(ListItemCoinsMenuBinding binding) {
            this(binding.getRoot(), binding.icon, binding.title, binding.subtitle, binding.recommend);
            badgeText = binding.badgeText;
            button = binding.button;
        }

        public ViewHolder(ListItemCoinsMenu2Binding binding) {
            this(binding.getRoot(), binding.icon, binding.title, binding.subtitle, binding.recommend);
        }

        /**
         * Both layouts have a MaterialCardView as root; getRoot returns it, this constructor takes
         * it, and it becomes the clickable, tinted card.
         */
        private ViewHolder(MaterialCardView card, ImageView icon, TextView title, TextView subtitle, TextView recommend) {
            super(card);
            this.card = card;
            this.icon = icon;
            this.title = title;
            this.subtitle = subtitle;
            this.recommend = recommend;
        }

        void setData(CoinsMenu menu) {
            title.setText(menu.getTitle());
            subtitle.setText(menu.getSubtitle());
            recommend.setVisibility(menu.isHighlighted() ? View.VISIBLE : View.GONE);
            // Glide loads the icon asynchronously into the row's image view, using the adapter's
            // context.
            Glide.with(context).load(menu.getIcon()).into(icon);

            int color;
            // PURPLE, BLUE and RED pick their own tints, and any other colour value falls back to
            // the orange tint.
            switch (menu.getColor()) {
                case PURPLE:
                    color = R.color.purple_10;
                    break;
                case BLUE:
                    color = R.color.blue_10;
                    break;
                case RED:
                    color = R.color.red_light;
                    break;
                default:
                    color = R.color.orange_10p;
                    break;
            }
            card.setCardBackgroundColor(ContextCompat.getColor(context, color));

            // The listener and the position are read at click time, not at bind time. A listener
            // set after binding still gets clicks, a row being removed (NO_POSITION) is ignored,
            // and the item passed is the one bound here.
            View.OnClickListener click = view -> {
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(menu);
                }
            };
            card.setOnClickListener(click);

            // Only main list rows have a button and a badge.
            if (button != null) {
                button.setText(menu.getButtonText());
                button.setVisibility(menu.isShowButton() ? View.VISIBLE : View.GONE);
                button.setOnClickListener(click);
                // The badge shows only on the scratch cards row, and only when the count is above
                // 0. Its text is set on every main row whether the badge is visible or not.
                boolean showBadge = menu.getId() == CoinsMenuEnum.SCRATCH_CARDS && scratchCardSize > 0;
                badgeText.setVisibility(showBadge ? View.VISIBLE : View.GONE);
                badgeText.setText(String.valueOf(scratchCardSize));
            }
        }
    }
}
