/*
 * Binds Tournament entries through an AsyncListDiffer fed by submitList. Each row's two buttons
 * are wired to two separate listeners of the same OnItemClickListener type: one for the
 * leaderboard button and one for join. Whether a row shows its start time or its end time is
 * decided at bind time from the current clock.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemTournamentBinding;
import com.albelor.ludorewards.models.Tournament;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Tournament rows: prize pool, players joined of capacity, and when the round starts or ends.
 */
public class TournamentAdapter extends RecyclerView.Adapter<TournamentAdapter.ViewHolder> {

    /**
     * Tournaments match by id and are rebound when the round, the joined count or the pool prize
     * changes. Title, capacity and times are not compared.
     */
    DiffUtil.ItemCallback<Tournament> DIFF_CALLBACK = new DiffUtil.ItemCallback<Tournament>() {
        @Override
        public boolean areItemsTheSame(@NonNull Tournament oldItem, @NonNull Tournament newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Tournament oldItem, @NonNull Tournament newItem) {
            return oldItem.getRound() == newItem.getRound() && oldItem.getJoined() == newItem.getJoined()
                    && oldItem.getPoolPrize() == newItem.getPoolPrize();
        }
    };
    AsyncListDiffer<Tournament> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public TournamentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemTournamentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<Tournament> list) {
        differ.submitList(list);
    }

    /**
     * Either listener may stay null, and its button then ignores clicks.
     */
    private OnItemClickListener listener, joinListener;

    public interface OnItemClickListener {
        void onItemClick(Tournament tournament);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnJoinClickListener(OnItemClickListener joinListener) {
        this.joinListener = joinListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemTournamentBinding binding;

        public ViewHolder(ListItemTournamentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(Tournament tournament) {
            binding.title.setText(tournament.getTitle());
            // The pool prize is placed as text into the setCoins resource, while the players line
            // passes the joined count and the capacity as two arguments to setCounter.
            binding.prize.setText(context.getString(R.string.setCoins, String.valueOf(tournament.getPoolPrize())));
            binding.players.setText(context.getString(R.string.setCounter, tournament.getJoined(), tournament.getCapacity()));
            // Before its start the row shows when it starts, afterwards when it ends.
            boolean started = tournament.getStartsAt() == null || !tournament.getStartsAt().after(new Date());
            // A missing start time counts as started, and so does a start equal to now; only a
            // start strictly after now shows "Starts at".
            binding.timingLabel.setText(started ? "Ends at" : "Starts at");
            Date date = started ? tournament.getEndsAt() : tournament.getStartsAt();
            // A missing date, such as no end time on a started tournament, leaves the timing text
            // empty instead of reaching the formatter.
            binding.timing.setText(date == null ? "" : new SimpleDateFormat("d MMM, hh:mm a", Locale.getDefault()).format(date));

            // Each button reads its own listener at click time and skips rows that are being
            // removed.
            binding.leaderboardButton.setOnClickListener(v -> {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(tournament);
                }
            });
            binding.joinButton.setOnClickListener(v -> {
                if (joinListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    joinListener.onItemClick(tournament);
                }
            });
        }
    }
}
