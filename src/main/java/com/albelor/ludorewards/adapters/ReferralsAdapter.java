/*
 * Lists referrals, each with a name, a dated subtitle coloured by status, coin and paisa amounts,
 * and an initial taken from the name. New lists reach an AsyncListDiffer through submitList, and
 * its current list backs binding and the item count. Items match by id and are rebound when
 * Referrals.equals reports a change. formatDate turns each referral's date into a day, a short
 * month and a year, and row clicks pass the model to the listener, if one is set.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemReferralsBinding;
import com.albelor.ludorewards.models.Referrals;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ReferralsAdapter extends RecyclerView.Adapter<ReferralsAdapter.ViewHolder> {

    DiffUtil.ItemCallback<Referrals> DIFF_CALLBACK = new DiffUtil.ItemCallback<Referrals>() {
        @Override
        public boolean areItemsTheSame(Referrals oldItem, Referrals newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Referrals oldItem, Referrals newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };
    /**
     * The differ posts its updates to this adapter, which keeps no list of its own.
     */
    AsyncListDiffer<Referrals> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public ReferralsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemReferralsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<Referrals> list) {
        differ.submitList(list);
    }

    /**
     * Puts the calendar year after the day and month, so day 11 of November gives "11th Nov"
     * followed by the year. The date must be non-null, because it is passed straight to setTime.
     */
    private String formatDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // The year and day come from Calendar.getInstance(), so they follow the default time zone.
        String year = String.valueOf(cal.get(Calendar.YEAR));

        String day;
        // Days 1, 21 and 31 take st; 2 and 22 take nd; 3 and 23 take rd. All other days take th,
        // so 13 gives 13th and 23 gives 23rd.
        switch (cal.get(Calendar.DAY_OF_MONTH)) {
            case 1:
            case 21:
            case 31:
                day = cal.get(Calendar.DAY_OF_MONTH) + "st";
                break;
            case 2:
            case 22:
                day = cal.get(Calendar.DAY_OF_MONTH) + "nd";
                break;
            case 3:
            case 23:
                day = cal.get(Calendar.DAY_OF_MONTH) + "rd";
                break;
            default:
                day = cal.get(Calendar.DAY_OF_MONTH) + "th";
        }

        String month;
        // Months are zero-based Calendar constants, mapped to fixed English abbreviations whatever
        // the locale.
        switch (cal.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                month = "Jan";
                break;
            case Calendar.FEBRUARY:
                month = "Feb";
                break;
            case Calendar.MARCH:
                month = "Mar";
                break;
            case Calendar.APRIL:
                month = "Apr";
                break;
            case Calendar.MAY:
                month = "May";
                break;
            case Calendar.JUNE:
                month = "Jun";
                break;
            case Calendar.JULY:
                month = "Jul";
                break;
            case Calendar.AUGUST:
                month = "Aug";
                break;
            case Calendar.SEPTEMBER:
                month = "Sep";
                break;
            case Calendar.OCTOBER:
                month = "Oct";
                break;
            case Calendar.NOVEMBER:
                month = "Nov";
                break;
            case Calendar.DECEMBER:
                month = "Dec";
                break;
            default:
                return "null";
        }

        return day + " " + month + " " + year;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Referrals model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemReferralsBinding binding;

        public ViewHolder(ListItemReferralsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(Referrals model) {
            binding.title.setText(model.getTitle());
            // The subtitle holds the formatted date, and its colour is set further down from the
            // status.
            binding.subtitle.setText(formatDate(model.getDate()));
            // Coins and paisa are shown as plain String.valueOf text, with no grouping or currency
            // formatting.
            binding.coins.setText(String.valueOf(model.getCoins()));
            binding.paisa.setText(String.valueOf(model.getPaisa()));

            // The initial is the title's first character, which needs a non-empty title, since
            // charAt(0) on an empty string throws StringIndexOutOfBoundsException.
            binding.initials.setText(String.valueOf(model.getTitle().charAt(0)));

            // Only Pending and Complete set a colour. Any other status keeps whatever colour the
            // recycled subtitle view already had.
            switch (model.getStatus()) {
                case "Pending":
                    binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                    break;
                case "Complete":
                    binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.aqua_forest));
                    break;
            }

            binding.getRoot().setOnClickListener(view -> {
                // A row reporting NO_POSITION, such as one mid-removal, does not forward its
                // click.
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(model);
                }
            });
        }
    }

}
