/*
 * Binds Leaderboard entries through an AsyncListDiffer and works out each row's rank from its
 * adapter position, not from any field of the entry. Lists reach the differ through submitList.
 * onBindViewHolder passes the position along so that setData can number the row.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.databinding.ListItemLeaderboardBinding;
import com.albelor.ludorewards.models.Leaderboard;

import java.util.List;
import java.util.Objects;

/**
 * Leaderboard rows below the podium, so the first row is rank 4.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {
    /**
     * Entries match by id and are rebound only when their value changes; a change of name or icon
     * alone keeps the row as it was.
     */
    DiffUtil.ItemCallback<Leaderboard> DIFF_CALLBACK = new DiffUtil.ItemCallback<Leaderboard>() {
        @Override
        public boolean areItemsTheSame(@NonNull Leaderboard oldItem, @NonNull Leaderboard newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Leaderboard oldItem, @NonNull Leaderboard newItem) {
            return oldItem.getValue() == newItem.getValue();
        }
    };
    AsyncListDiffer<Leaderboard> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public LeaderboardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemLeaderboardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed so the rank follows list order; the caller's list order is what
        // decides each rank.
        holder.setData(differ.getCurrentList().get(position), position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<Leaderboard> list) {
        differ.submitList(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemLeaderboardBinding binding;

        public ViewHolder(ListItemLeaderboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(Leaderboard model, int position) {
            // Three is added to the zero-based position plus one, so position 0 shows #4 and
            // position 1 shows #5.
            binding.rank.setText("#" + (position + 4));
            binding.name.setText(model.getName());
            binding.coins.setText(String.valueOf(model.getValue()));
            // Glide loads the avatar asynchronously into the row's image view.
            Glide.with(context).load(model.getIcon()).into(binding.icon);
        }
    }
}
