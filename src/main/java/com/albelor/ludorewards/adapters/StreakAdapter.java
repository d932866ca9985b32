/*
 * Shows streak rewards in a RecyclerView, each row with a title and an icon drawn in grey until
 * the streak is acquired. submitList copies the caller's list into an AsyncListDiffer, which works
 * out row changes by id and content and keeps the list that binding reads. Each bind sets title,
 * icon and colour filter from one streak, and taps on a row go to one optional listener with that
 * streak.
 */
package com.albelor.ludorewards.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.databinding.ListItemStreakBinding;
import com.albelor.ludorewards.models.Streak;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StreakAdapter extends RecyclerView.Adapter<StreakAdapter.StreakViewHolder> {

    private final Context context;

    DiffUtil.ItemCallback<Streak> DIFF_CALLBACK = new DiffUtil.ItemCallback<Streak>() {
        @Override
        public boolean areItemsTheSame(@NonNull Streak oldItem, @NonNull Streak newItem) {
            // Items are matched by id; acquired state, coins, title and icon are compared.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Streak oldItem, @NonNull Streak newItem) {
            // Coins are compared even though the row does not show them, so a coin change alone
            // still rebinds the row.
            return oldItem.isAcquired() == newItem.isAcquired() &&
                    oldItem.getCoins() == newItem.getCoins() &&
                    Objects.equals(oldItem.getTitle(), newItem.getTitle()) &&
                    oldItem.getIcon() == newItem.getIcon();
        }
    };

    AsyncListDiffer<Streak> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public StreakAdapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Streak streak);
    }

    class StreakViewHolder extends RecyclerView.ViewHolder {
        @NotNull ListItemStreakBinding binding;

        public StreakViewHolder(@NotNull ListItemStreakBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
        void setData(final Streak streak) {

            binding.title.setText(streak.getTitle());
            Glide.with(context).load(streak.getIcon()).into(binding.icon);

            // A saturation of 0 draws the icon fully grey for a streak not yet acquired.
            if (!streak.isAcquired()) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                binding.icon.setColorFilter(filter);
            }else{
                // Clearing the filter matters because holders are recycled: a row that last showed
                // an unacquired streak would otherwise keep its grey icon.
                binding.icon.setColorFilter(null);
            }


            // The listener gets the streak captured at bind time; taps on a row that has no
            // adapter position are dropped.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(streak);
                }

            });
        }
    }

    //Implement Recycler Methods
    @NonNull
    @Override
    public StreakViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StreakViewHolder(ListItemStreakBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreakViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<Streak> streaks) {
        // Copying gives the differ its own instance, so later changes to the caller's list do not
        // alter the shown list and resubmitting that list is still diffed; a null list throws
        // here.
        differ.submitList(new ArrayList<>(streaks));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
