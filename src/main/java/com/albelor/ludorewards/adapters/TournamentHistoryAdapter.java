/*
 * Binds the user's finished TournamentHistory entries through an AsyncListDiffer fed by
 * submitList. Each row shows a title chosen from the entry's type, the date, the fees paid, the
 * score, the rank and the coins won.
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
import com.albelor.ludorewards.databinding.ListItemTournamentHistoryBinding;
import com.albelor.ludorewards.models.TournamentHistory;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Finished tournaments of the user: fees paid, score, rank and coins won.
 */
public class TournamentHistoryAdapter extends RecyclerView.Adapter<TournamentHistoryAdapter.ViewHolder> {

    /**
     * Entries match by id and are rebound when rank, score or prize changes. Type, date and fees
     * are not compared.
     */
    DiffUtil.ItemCallback<TournamentHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<TournamentHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull TournamentHistory oldItem, @NonNull TournamentHistory newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TournamentHistory oldItem, @NonNull TournamentHistory newItem) {
            return oldItem.getRank() == newItem.getRank() && oldItem.getScore() == newItem.getScore()
                    && oldItem.getPrize() == newItem.getPrize();
        }
    };
    /**
     * The count and the binding both read the differ's current list, which changes only once the
     * differ has finished comparing a submitted list.
     */
    AsyncListDiffer<TournamentHistory> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public TournamentHistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemTournamentHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<TournamentHistory> list) {
        differ.submitList(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemTournamentHistoryBinding binding;

        public ViewHolder(ListItemTournamentHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only a type of exactly "cash" gives the cash title. Any other value, null included,
         * gives the coins title, because the comparison is called on the literal.
         */
        void setData(TournamentHistory history) {
            // The repository sets no title; it names the tournament by type as the tournament list
            // does.
            binding.title.setText("cash".equals(history.getType()) ? "Ludo Cash" : "Ludo Coins");
            // A null date leaves the date text empty; otherwise it shows day, short month and year
            // in the device locale.
            binding.date.setText(history.getDate() == null ? "" : new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(history.getDate()));
            // Fees and prize both fill the setCoins resource with the number as text, so the same
            // coin label is used for what was paid and what was won.
            binding.entryFees.setText(context.getString(R.string.setCoins, String.valueOf(history.getFees())));
            binding.score.setText(String.valueOf(history.getScore()));
            // The rank is shown with a leading #, so rank 1 appears as #1.
            binding.rank.setText("#" + history.getRank());
            binding.wonCoins.setText(context.getString(R.string.setCoins, String.valueOf(history.getPrize())));
        }
    }
}
