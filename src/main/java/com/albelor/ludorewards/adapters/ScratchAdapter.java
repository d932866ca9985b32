/*
 * Shows scratch cards in a RecyclerView, each row with a cover that stays up until the card is
 * collected, a coin amount and a written-out date. submitList sorts a copy of the caller's list,
 * drops later cards whose id was already seen, and gives the result to an AsyncListDiffer, which
 * works out row changes and owns the list that binding reads. Each bind fills the row from one
 * card, and taps on the card view go to one optional listener with that card.
 */
package com.albelor.ludorewards.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemScratchBinding;
import com.albelor.ludorewards.models.Scratch;
import com.albelor.ludorewards.sorter.ScratchComparator;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ScratchAdapter extends RecyclerView.Adapter<ScratchAdapter.ViewHolder> {
    private final Context context;

    DiffUtil.ItemCallback<Scratch> DIFF_CALLBACK = new DiffUtil.ItemCallback<Scratch>() {
        @Override
        public boolean areItemsTheSame(@NonNull Scratch oldItem, @NonNull Scratch newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Scratch oldItem, @NonNull Scratch newItem) {
            // Coins, collected state and date are what a row shows, so a change in any of them
            // rebinds the row.
            return oldItem.getCoins() == newItem.getCoins() &&
                    oldItem.isCollected() == newItem.isCollected() &&
                    Objects.equals(oldItem.getDate(), newItem.getDate());
        }
    };

    AsyncListDiffer<Scratch> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public ScratchAdapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Scratch scratch);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull ListItemScratchBinding binding;

        public ViewHolder(@NotNull ListItemScratchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Covers the card while it is not collected; INVISIBLE rather than GONE keeps the cover's
         * space in the layout, so the row size stays the same once it is collected.
         */
        @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
        void setData(final Scratch scratch) {

            if (!scratch.isCollected())
                binding.coverup.setVisibility(View.VISIBLE);
            else
                binding.coverup.setVisibility(View.INVISIBLE);

            // The coin count goes straight into the setCoins format resource as its argument.
            binding.coins.setText(context.getString(R.string.setCoins, scratch.getCoins()));

            binding.date.setText(formatDate(scratch.getDate()));

            // Only the card view takes taps, not the whole row; the position check drops taps on a
            // row that has no adapter position.
            binding.card.setOnClickListener(v -> {
                int position = getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(scratch);
                }
            });
        }
    }

    //Implement Recycler Methods
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemScratchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<Scratch> list) {

        List<Scratch> sortedScratchList = new ArrayList<>(list);
        // Sorting happens before de-duplication, so when two cards share an id the one the
        // comparator puts first is kept.
        sortedScratchList.sort(new ScratchComparator());

        List<String> uniqueIdentifiers = new ArrayList<>();
        List<Scratch> uniqueList = new ArrayList<>();

        // Keeps the first card for each id in sorted order: ids a, b, a give a, b. Ids are
        // compared with equals, so cards with a null id also collapse to one.
        for (Scratch item : sortedScratchList) {
            if (!uniqueIdentifiers.contains(item.getId())) {
                uniqueIdentifiers.add(item.getId());
                uniqueList.add(item);
            }
        }

        // uniqueList is always a new instance, so the differ never ignores a submit as the same
        // list.
        differ.submitList(uniqueList);
    }

    /**
     * Formats a date in the device's default time zone as day with an English ordinal suffix,
     * short month name and year; the 22nd day of the third month becomes "22nd Mar" followed by
     * the year.
     */
    private String formatDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String day;
        String month;

        // Only 1, 21 and 31 take "st", 2 and 22 take "nd", 3 and 23 take "rd"; 11, 12 and 13 fall
        // through to "th".
        switch (calendar.get(Calendar.DATE)) {
            case 1, 21, 31 -> day = calendar.get(Calendar.DATE) + "st";
            case 2, 22 -> day = calendar.get(Calendar.DATE) + "nd";
            case 3, 23 -> day = calendar.get(Calendar.DATE) + "rd";
            default -> day = calendar.get(Calendar.DATE) + "th";
        }

        // Calendar months count from zero, so the Calendar constants are matched rather than
        // numbers; any other value returns the text "null" instead of a date.
        switch (calendar.get(Calendar.MONTH)) {
            case Calendar.JANUARY -> month = "Jan";
            case Calendar.FEBRUARY -> month = "Feb";
            case Calendar.MARCH -> month = "Mar";
            case Calendar.APRIL -> month = "Apr";
            case Calendar.MAY -> month = "May";
            case Calendar.JUNE -> month = "Jun";
            case Calendar.JULY -> month = "Jul";
            case Calendar.AUGUST -> month = "Aug";
            case Calendar.SEPTEMBER -> month = "Sep";
            case Calendar.OCTOBER -> month = "Oct";
            case Calendar.NOVEMBER -> month = "Nov";
            case Calendar.DECEMBER -> month = "Dec";
            default -> {
                return "null";
            }
        }

        return day + " " + month + " " + year;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
