/*
 * Shows offers in a RecyclerView, each card with a coin amount and an image, with a wider outer
 * margin on the first and last card. submitList passes the caller's list to an AsyncListDiffer,
 * which matches offers by id and compares them with their own equals; binding reads from its
 * current list. onBindViewHolder passes each offer with its position so the margins can be chosen
 * from it. Taps go to one optional listener with the offer.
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

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemTopOffersBinding;
import com.albelor.ludorewards.models.TopOffers;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class TopOffersAdapter extends RecyclerView.Adapter<TopOffersAdapter.ViewHolder> {

    private final Context context;

    DiffUtil.ItemCallback<TopOffers> DIFF_CALLBACK = new DiffUtil.ItemCallback<TopOffers>() {
        @Override
        public boolean areItemsTheSame(@NonNull TopOffers oldItem, @NonNull TopOffers newItem) {
            // Ids are compared with == as plain values.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull TopOffers oldItem, @NonNull TopOffers newItem) {
            // Whether a matched row rebinds rests entirely on what TopOffers.equals compares.
            return Objects.equals(oldItem, newItem);
        }
    };

    AsyncListDiffer<TopOffers> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public TopOffersAdapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TopOffers topOffers);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull ListItemTopOffersBinding binding;

        public ViewHolder(@NotNull ListItemTopOffersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
        void setData(final TopOffers topOffers, int pos) {

            int margin = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.horizontal_margin);
            // The cast holds because RecyclerView gives each child its own LayoutParams, which
            // extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();

            // The end cards get the wider margin on their outer side (a single card on both). Other
            // sides get the card's own margin, the same as its top, so a recycled holder drops it.
            params.leftMargin = pos == 0 ? margin : params.topMargin;
            // With three offers, position 0 gets margin on the left and its top margin on the
            // right, position 2 the reverse, and position 1 its top margin on both sides;
            // getItemCount is the adapter's, read from the differ's current list.
            params.rightMargin = pos == getItemCount() - 1 ? margin : params.topMargin;


            // The coin amount is turned into a string before it goes into the setCoins format.
            binding.coins.setText(context.getString(R.string.setCoins, String.valueOf(topOffers.getCoins())));

            Glide.with(context)
                    .load(topOffers.getImage())
                    .skipMemoryCache(false)
                    .into(binding.image);


            // The listener gets the offer captured at bind time; taps on a row that has no adapter
            // position are dropped.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(topOffers);
                }

            });
        }
    }

    //Implement Recycler Methods
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemTopOffersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position), position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Not copied: the differ ignores a resubmit of the same instance, and a null list clears the
     * offers.
     */
    public void submitList(List<TopOffers> list) {
        differ.submitList(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
