/*
 * Lists LudoMatch entries and binds each play button from two counters held beside the list: games
 * played today and the daily maximum. submitList sets both counters and the list together, while
 * updateLudoPlayedToday changes only the played count. Both then rebind every row, because the
 * differ cannot see counter changes. Button clicks go to one listener, together with the match
 * bound to that row.
 */
package com.albelor.ludorewards.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemGameBinding;
import com.albelor.ludorewards.models.LudoMatch;

import java.util.List;
import java.util.Objects;

/**
 * Ludo matches; once the user has played the daily maximum of games, every match's play button is
 * disabled.
 */
public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
    /**
     * Matches are matched by id and rebound when the fee or the prize changes; type and duration
     * are not compared.
     */
    DiffUtil.ItemCallback<LudoMatch> DIFF_CALLBACK = new DiffUtil.ItemCallback<LudoMatch>() {
        @Override
        public boolean areItemsTheSame(@NonNull LudoMatch oldItem, @NonNull LudoMatch newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull LudoMatch oldItem, @NonNull LudoMatch newItem) {
            return oldItem.getFees() == newItem.getFees() && Objects.equals(oldItem.getPrize(), newItem.getPrize());
        }
    };
    AsyncListDiffer<LudoMatch> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;
    /**
     * Both counters start at 0. submitList sets them before any list reaches the differ, so rows
     * are never bound with the defaults.
     */
    private int ludoPlayedToday, dailyMaxLudoGames;

    public GameAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitList(List<LudoMatch> matches, int ludoPlayedToday, int dailyMaxLudoGames) {
        this.ludoPlayedToday = ludoPlayedToday;
        this.dailyMaxLudoGames = dailyMaxLudoGames;
        differ.submitList(matches);
        // Rows already shown are rebound with the new counts.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateLudoPlayedToday(int ludoPlayedToday) {
        this.ludoPlayedToday = ludoPlayedToday;
        // Only the played count changes; the maximum stays as it was last passed to submitList.
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(LudoMatch match);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemGameBinding binding;

        public ViewHolder(ListItemGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(LudoMatch match) {
            binding.title.setText(match.getType());
            binding.winPrize.setText(context.getString(R.string.screens_win, String.valueOf(match.getPrize())));
            binding.textView3.setText(context.getString(R.string.screens_duration, match.getDuration()));

            // The limit counts as reached when games played today are equal to or above the
            // maximum. With a maximum of 5, 5 played disables the button and shows the daily limit
            // text, while 4 played leaves it enabled.
            boolean limitReached = ludoPlayedToday >= dailyMaxLudoGames;
            binding.positiveButton.setEnabled(!limitReached);
            if (limitReached) {
                binding.positiveButton.setText(R.string.screens_daily_limit);
            } else if (match.getFees() == 0) {
                binding.positiveButton.setText(R.string.screens_free);
            } else {
                binding.positiveButton.setText(context.getString(R.string.play_for) + " " + match.getFees());
            }

            // The listener and the position are read at click time, so a listener set later still
            // works and a click on a row being removed is dropped.
            binding.positiveButton.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(match);
                }
            });
        }
    }
}
