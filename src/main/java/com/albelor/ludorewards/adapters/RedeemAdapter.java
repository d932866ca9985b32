/*
 * Displays redeem options, each with a title, subtitle and icon, in the order that
 * RedeemComparator sets. submitList copies the caller's list, sorts the copy and hands it to an
 * AsyncListDiffer. The differ's current list then drives binding and the item count. A tapped
 * row's model goes to the listener set with setOnItemClickListener.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.databinding.ListItemRedeemBinding;
import com.albelor.ludorewards.models.Redeem;
import com.albelor.ludorewards.sorter.RedeemComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.ViewHolder> {
    /**
     * Items are matched by title with Objects.equals. Two entries with equal titles count as the
     * same item, and two null titles match each other.
     */
    DiffUtil.ItemCallback<Redeem> DIFF_CALLBACK = new DiffUtil.ItemCallback<Redeem>() {
        @Override
        public boolean areItemsTheSame(Redeem oldItem, Redeem newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }

        @Override
        public boolean areContentsTheSame(Redeem oldItem, Redeem newItem) {
            // A changed subtitle or icon on an existing title is redrawn.
            return Objects.equals(oldItem.getSubtitle(), newItem.getSubtitle())
                    && Objects.equals(oldItem.getIcon(), newItem.getIcon());
        }
    };
    AsyncListDiffer<Redeem> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public RedeemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemRedeemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<Redeem> list) {
        // Sorting a copy leaves the caller's list in its own order, and the sorted copy becomes
        // the differ's current list. A null argument throws here, at the copy.
        List<Redeem> redeems = new ArrayList<>(list);
        // Because the order is applied on every submit, rows keep the comparator's order whatever
        // order the caller supplies.
        redeems.sort(new RedeemComparator());
        differ.submitList(redeems);
    }
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Redeem model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemRedeemBinding binding;

        public ViewHolder(ListItemRedeemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(Redeem model) {
            binding.title.setText(model.getTitle());
            binding.subtitle.setText(model.getSubtitle());

            // Glide loads the icon into this recycled ImageView and replaces any earlier load
            // request for that view.
            Glide.with(context)
                    .load(model.getIcon())
                    .into(binding.icon);

            binding.getRoot().setOnClickListener(view -> {
                // A row that reports NO_POSITION, for example during removal, does not forward its
                // click.
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(model);
                }
            });

        }
    }

}
