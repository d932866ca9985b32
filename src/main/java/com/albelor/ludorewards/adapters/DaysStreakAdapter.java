/*
 * Binds DaysStreak entries to a RecyclerView through an AsyncListDiffer. submitList hands each new
 * list to the differ, which compares it with the last list and updates only the rows that changed.
 * View holders bind each day from the differ's current list, showing a day label and a complete or
 * incomplete icon.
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
import com.albelor.ludorewards.databinding.ListItemDaysStreakBinding;
import com.albelor.ludorewards.models.DaysStreak;

import java.util.List;

/**
 * The 7-day row of the weekly streak, each day marked complete or not.
 */
public class DaysStreakAdapter extends RecyclerView.Adapter<DaysStreakAdapter.ViewHolder> {

    /**
     * Days match by their number and are rebound only when the acquired flag changes; together
     * these are the two fields setData displays.
     */
    DiffUtil.ItemCallback<DaysStreak> DIFF_CALLBACK = new DiffUtil.ItemCallback<DaysStreak>() {
        @Override
        public boolean areItemsTheSame(@NonNull DaysStreak oldItem, @NonNull DaysStreak newItem) {
            return oldItem.getDay() == newItem.getDay();
        }

        @Override
        public boolean areContentsTheSame(@NonNull DaysStreak oldItem, @NonNull DaysStreak newItem) {
            return oldItem.isAcquired() == newItem.isAcquired();
        }
    };
    AsyncListDiffer<DaysStreak> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    /**
     * Used to fill the setDay string resource for each row's label.
     */
    private final Context context;

    public DaysStreakAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemDaysStreakBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<DaysStreak> list) {
        differ.submitList(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemDaysStreakBinding binding;

        public ViewHolder(ListItemDaysStreakBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(DaysStreak day) {
            // The day number is turned into text and placed into the setDay resource, so day 3
            // fills the format with "3".
            binding.title.setText(context.getString(R.string.setDay, String.valueOf(day.getDay())));
            // Each bind sets one of the two icons, so a recycled view never keeps the icon of the
            // day it showed before.
            binding.icon.setImageResource(day.isAcquired() ? R.drawable.ic_days_streak_complete : R.drawable.ic_days_streak_incomplete);
        }
    }
}
