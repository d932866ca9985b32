/*
 * Shows prize-pool entries in a RecyclerView, each row giving a rank and a coin prize. Callers
 * hand a whole new list to submitList, and the AsyncListDiffer works out the row changes against
 * the list it already holds and notifies this adapter. onBindViewHolder and getItemCount both read
 * that differ's current list. A click on a row passes the row's model to the listener set through
 * setOnItemClickListener, if there is one.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemPrizePoolBinding;
import com.albelor.ludorewards.models.PrizePool;

import java.util.List;
import java.util.Objects;

public class PrizePoolAdapter extends RecyclerView.Adapter<PrizePoolAdapter.ViewHolder> {

    /**
     * Rows are matched across lists by comparing ids with ==, and a matched row is rebound only
     * when PrizePool.equals reports a difference.
     */
    DiffUtil.ItemCallback<PrizePool> DIFF_CALLBACK = new DiffUtil.ItemCallback<PrizePool>() {
        @Override
        public boolean areItemsTheSame(PrizePool oldItem, PrizePool newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(PrizePool oldItem, PrizePool newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };
    /**
     * Built with this adapter, so diff results arrive as item insert, remove, move and change
     * notifications on it; the adapter keeps no list of its own.
     */
    AsyncListDiffer<PrizePool> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public PrizePoolAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemPrizePoolBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<PrizePool> list) {
        differ.submitList(list);
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PrizePool model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemPrizePoolBinding binding;

        public ViewHolder(ListItemPrizePoolBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(PrizePool model) {
            binding.rank.setText(model.getRank());
            // The prize is first turned into text and then placed into the setCoins string
            // resource, which the context's resources format.
            binding.coins.setText(context.getResources().getString(R.string.setCoins, String.valueOf(model.getPrize())));

            binding.getRoot().setOnClickListener(view -> {
                // A row that is being removed or is not yet laid out reports NO_POSITION, and a
                // click on it is dropped.
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(model);
                }
            });
        }
    }

}
