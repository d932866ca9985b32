/*
 * Binds AccountHistory entries to rows of a RecyclerView. A caller passes each new list to
 * submitList; the AsyncListDiffer compares it with the previous list using DIFF_CALLBACK and
 * updates the adapter. onBindViewHolder and getItemCount then read the differ's current list. The
 * type given to the constructor decides, for every row, whether amounts are shown as whole numbers
 * or with two decimals.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemAccountHistoryBinding;
import com.albelor.ludorewards.enums.HistoryTypeEnum;
import com.albelor.ludorewards.models.AccountHistory;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Coins or paisa history lines; coins show whole numbers, paisa two decimals, credits in green and
 * debits in red.
 */
public class AccountHistoryAdapter extends RecyclerView.Adapter<AccountHistoryAdapter.ViewHolder> {
    /**
     * Entries match by id, with null ids compared safely by Objects.equals; a matched entry is
     * rebound only when its date differs.
     */
    DiffUtil.ItemCallback<AccountHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<AccountHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull AccountHistory oldItem, @NonNull AccountHistory newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AccountHistory oldItem, @NonNull AccountHistory newItem) {
            return Objects.equals(oldItem.getDate(), newItem.getDate());
        }
    };
    /**
     * Holds the list on screen; both the count and the binding read from its current list rather
     * than from any list kept by this class.
     */
    AsyncListDiffer<AccountHistory> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;
    private final HistoryTypeEnum type;

    public AccountHistoryAdapter(Context context, HistoryTypeEnum type) {
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemAccountHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<AccountHistory> list) {
        differ.submitList(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemAccountHistoryBinding binding;

        public ViewHolder(ListItemAccountHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(AccountHistory model) {
            binding.title.setText(model.getTitle());
            // A new formatter is built on each bind. It shows day, short month, year and 12-hour
            // time with the AM/PM marker, using the device locale.
            binding.date.setText(new SimpleDateFormat("d MMM yyyy, hh:mm a", Locale.getDefault()).format(model.getDate()));

            double value = model.getCoins().doubleValue();
            // For coins history, intValue truncates, so 12.7 shows as 12. Other types round to two
            // decimals, so 12.7 shows as 12.70, using the device locale's decimal separator.
            String amount = type == HistoryTypeEnum.COINS_HISTORY
                    ? String.valueOf(model.getCoins().intValue()) : String.format("%.2f", value);
            // Only positive amounts get a plus sign; negative amounts already carry their minus,
            // and zero shows as a bare 0.
            binding.coins.setText(value > 0 ? "+" + amount : amount);
            // Only a value below zero is red, so zero takes the same green as a credit.
            binding.coins.setTextColor(ContextCompat.getColor(context, value < 0 ? R.color.amaranth : R.color.aqua_forest));
        }
    }
}
