/*
 * Shows a user's redeem history. Each row gives the amount and name, a short date, an optional
 * account line and a status badge whose colours and info text depend on the status. Paid items
 * that carry a redeem code or pin also show a game section, and the code and pin in it can be
 * copied to the clipboard. Lists go through submitList to an AsyncListDiffer, which compares items
 * by id and by the fields the row shows; its current list feeds binding and the item count.
 * formatDate builds the date text, and row clicks reach the listener set by
 * setOnItemClickListener.
 */
package com.albelor.ludorewards.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemRedeemHistoryBinding;
import com.albelor.ludorewards.models.RedeemHistory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.ViewHolder> {

    /**
     * Identity is the id compared with Objects.equals, so ids match by value and two null ids
     * match each other.
     */
    DiffUtil.ItemCallback<RedeemHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<RedeemHistory>() {
        @Override
        public boolean areItemsTheSame(RedeemHistory oldItem, RedeemHistory newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(RedeemHistory oldItem, RedeemHistory newItem) {
            // Fields are compared with Objects.equals, so a null field (as pending items have)
            // compares like any other value.
            try {
                return oldItem.isAccountRequired() == newItem.isAccountRequired()
                        && Objects.equals(oldItem.getRedeemCode(), newItem.getRedeemCode())
                        && Objects.equals(oldItem.getDate(), newItem.getDate())
                        && Objects.equals(oldItem.getRedeemPin(), newItem.getRedeemPin())
                        && Objects.equals(oldItem.getGame(), newItem.getGame())
                        && Objects.equals(oldItem.getInfo(), newItem.getInfo())
                        && Objects.equals(oldItem.getIcon(), newItem.getIcon())
                        && Objects.equals(oldItem.getName(), newItem.getName())
                        && Objects.equals(oldItem.getStatus(), newItem.getStatus());
            } catch (Exception e) {
                // If reading or comparing any field throws, the contents count as unchanged, and
                // the row is not redrawn for this update.
                return true;
            }
        }
    };
    AsyncListDiffer<RedeemHistory> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public RedeemHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemRedeemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<RedeemHistory> list) {
        differ.submitList(list);
    }

    /**
     * Gives "" for null, otherwise a day with suffix plus a short month, e.g. 22 March -> "22nd
     * Mar".
     */
    private String formatDate(Date date) {
        if (date == null) return "";
        // The day and month are read in the default time zone of Calendar.getInstance(), so the
        // day shown depends on the device's zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String day;
        // Days 1, 21 and 31 take st; 2 and 22 take nd; 3 and 23 take rd. Every other day, 11 to 13
        // included, takes th, so 12 gives 12th and 22 gives 22nd.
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
        // Calendar months are zero-based constants, and each one maps here to a fixed English
        // abbreviation whatever the locale.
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

        return day + " " + month;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(RedeemHistory model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemRedeemHistoryBinding binding;

        public ViewHolder(ListItemRedeemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(RedeemHistory model) {
            // The title joins the input value and the name with a space, so a value of 100 and the
            // name Gift Card give "100 Gift Card".
            binding.title.setText(model.getInputValue() + " " + model.getName());
            binding.date.setText(formatDate(model.getDate()));
            // The account line is shown only for a non-empty account; otherwise it is set to GONE
            // and takes no space.
            if (model.getAccount().length() > 0) {
                binding.transactionId.setVisibility(View.VISIBLE);
                binding.transactionId.setText("Acc: " + model.getAccount());
            } else {
                binding.transactionId.setVisibility(View.GONE);
            }
            // Each known status sets the badge background, text colour and label, and decides
            // whether the info line shows. Pending shows a fixed transfer message, while Rejected
            // and Refund show the model's own info. Views are recycled, so a status outside these
            // four leaves the badge and info as an earlier bound row set them.
            switch (model.getStatus()) {
                case "Paid":
                    binding.status.setBackgroundResource(R.drawable.background_border_green);
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.aqua_forest));
                    binding.status.setText("Paid");

                    binding.info.setVisibility(View.GONE);
                    break;
                case "Pending":
                    binding.status.setBackgroundResource(R.drawable.background_border_yellow);
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.jaffa));
                    binding.info.setTextColor(ContextCompat.getColor(context, R.color.royal_blue));
                    binding.status.setText("Processing");

                    binding.info.setVisibility(View.VISIBLE);
                    binding.info.setText("It will take up to 48 hours to transfer");
                    break;
                case "Rejected":
                    binding.status.setBackgroundResource(R.drawable.background_border_red);
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.amaranth));
                    binding.info.setTextColor(ContextCompat.getColor(context, R.color.amaranth));
                    binding.status.setText("Rejected");

                    binding.info.setVisibility(View.VISIBLE);
                    binding.info.setText(model.getInfo());
                    break;
                case "Refund":
                    binding.status.setBackgroundResource(R.drawable.background_border_blue);
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.royal_blue));
                    binding.info.setTextColor(ContextCompat.getColor(context, R.color.royal_blue));
                    binding.status.setText("Refunded");

                    binding.info.setVisibility(View.VISIBLE);
                    binding.info.setText(model.getInfo());
                    break;
            }

            // The game section needs status Paid and a non-null code or pin. After that, the code
            // line and the pin line each show only if non-empty. For example, a Paid item with an
            // empty code and a null pin shows the section with both lines hidden.
            if (model.getStatus().equals("Paid") && (model.getRedeemCode() != null || model.getRedeemPin() != null)) {
                binding.appDetails.setVisibility(View.VISIBLE);
                binding.appName.setText(model.getGame());
                // Clearing the amount means no text from an earlier row stays in this recycled
                // view.
                binding.appAmount.setText("");

                Glide.with(context).load(model.getIcon()).into(binding.appIcon);

                if (model.getRedeemCode()!=null && model.getRedeemCode().length()>0) {
                    binding.redeemLayout.setVisibility(View.VISIBLE);
                    binding.appRedeemCode.setText(model.getRedeemCode());
                } else {
                    binding.redeemLayout.setVisibility(View.GONE);
                }

                if (model.getRedeemPin()!=null && model.getRedeemPin().length()>0) {
                    binding.pinLayout.setVisibility(View.VISIBLE);
                    binding.appPin.setText(model.getRedeemPin());
                } else {
                    binding.pinLayout.setVisibility(View.GONE);
                }

                // Both copy listeners are set again on every Paid bind and capture this row's
                // model, so a recycled view copies the current code or pin.
                binding.redeemLayout.setOnClickListener(view -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is fixed text; only the code itself goes on the clipboard as
                    // plain text, and a toast confirms the copy.
                    ClipData clip = ClipData.newPlainText("text", model.getRedeemCode());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Redeem Code Copied!", Toast.LENGTH_SHORT).show();
                });

                binding.pinLayout.setOnClickListener(view -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", model.getRedeemPin());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Pin Copied!", Toast.LENGTH_SHORT).show();
                });
            } else {
                // Hiding the whole section covers every non-Paid status, and also Paid items that
                // have neither a code nor a pin.
                binding.appDetails.setVisibility(View.GONE);
            }

            binding.getRoot().setOnClickListener(view -> {
                // Clicks on a row that reports NO_POSITION are not passed to the listener.
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(model);
                }
            });
        }


    }

}
