/*
 * Shows redeemable rewards in a RecyclerView, each row with a coin price, a value text, an image
 * and a progress bar of the user's coins toward that price. submitList sorts a copy of the
 * caller's list and hands it to an AsyncListDiffer, which works out row changes against the
 * previous list; binding then reads rows from the differ's current list. The user's coin total is
 * fixed when the adapter is built and is read by every bind. Row taps go to one optional listener
 * with the bound reward.
 */
package com.albelor.ludorewards.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemRedeemSubListBinding;
import com.albelor.ludorewards.models.RewardList;
import com.albelor.ludorewards.sorter.RewardComparator;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.ViewHolder> {

    private final Context context;

    /**
     * Must stay declared above differ: instance fields initialise in textual order, so moving it
     * below would hand the differ a null callback.
     */
    DiffUtil.ItemCallback<RewardList> DIFF_CALLBACK = new DiffUtil.ItemCallback<RewardList>() {
        @Override
        public boolean areItemsTheSame(@NonNull RewardList oldItem, @NonNull RewardList newItem) {
            // Rows are matched by game, so two rewards for the same game count as one item when
            // moves and changes are worked out.
            return Objects.equals(oldItem.getGame(), newItem.getGame());
        }

        @Override
        public boolean areContentsTheSame(@NonNull RewardList oldItem, @NonNull RewardList newItem) {
            // What a row shows: a changed price (and with it the progress), value or image rebinds it.
            return oldItem.getCoin() == newItem.getCoin()
                    && Objects.equals(oldItem.getInput_value(), newItem.getInput_value())
                    && Objects.equals(oldItem.getImage(), newItem.getImage());
        }
    };

    /**
     * Holds the shown list; getItemCount and onBindViewHolder both read its current list.
     */
    AsyncListDiffer<RewardList> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public RewardListAdapter(Context context, float userCoins) {
        this.context = context;
        this.userCoins = userCoins;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(RewardList rewardList);
    }

    /**
     * Set only by the constructor, so every row's progress and colour compare against the total
     * given then.
     */
    private float userCoins;

    class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull ListItemRedeemSubListBinding binding;

        public ViewHolder(@NotNull ListItemRedeemSubListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds one reward to a possibly recycled row; every view is set on each call, so nothing
         * from an earlier reward survives.
         */
        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
        void setData(final RewardList rewardList) {

            binding.coins.setText(context.getString(R.string.setCoins, String.valueOf(rewardList.getCoin())));
            binding.value.setText(rewardList.getInput_value());

            Glide.with(context).load(rewardList.getImage()).into(binding.imageView55);

            binding.progressIndicator.setMax(rewardList.getCoin());
            // Progress is the user's coins capped at the price and truncated to int: 40.7 coins on
            // a price of 100 shows 40 of 100, and 150 coins shows 100 of 100.
            binding.progressIndicator.setProgress((int) Math.min(userCoins, rewardList.getCoin()));
            // Reaching the price exactly already counts as affordable, so 100 coins on a price of
            // 100 turns the bar aqua_forest rather than blue.
            if (userCoins >= rewardList.getCoin()) {
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(context, R.color.aqua_forest));
            } else
                binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(context, R.color.blue));

            binding.getRoot().setOnClickListener(v -> {
                // The listener gets the reward captured at bind time; the position check drops
                // taps on a row that has no adapter position.
                int position = getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(rewardList);
                }

            });
        }
    }

    //Implement Recycler Methods
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemRedeemSubListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<RewardList> list) {
        // Sorting a copy leaves the caller's list in its own order; a null list throws here.
        List<RewardList> sortedList = new ArrayList<>(list);
        sortedList.sort(new RewardComparator());
        // The sorted copy is a fresh list instance, so the differ never skips it as unchanged.
        differ.submitList(sortedList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
