/*
 * Shows FAQ entries in a RecyclerView. Each list passed to submitList is diffed by an
 * AsyncListDiffer against the previous one. Each row binds the entry's title and message, read
 * from the differ's current list at its position.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.databinding.ListItemFaqBinding;
import com.albelor.ludorewards.models.FAQ;

import java.util.List;
import java.util.Objects;

/**
 * FAQ rows: the question and its answer.
 */
public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {

    /**
     * Entries match by object id, with null ids handled by Objects.equals. An entry counts as
     * changed when its title or message differs. These are the two fields a row displays, so every
     * visible change triggers a rebind.
     */
    DiffUtil.ItemCallback<FAQ> DIFF_CALLBACK = new DiffUtil.ItemCallback<FAQ>() {
        @Override
        public boolean areItemsTheSame(@NonNull FAQ oldItem, @NonNull FAQ newItem) {
            return Objects.equals(oldItem.getObjectId(), newItem.getObjectId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FAQ oldItem, @NonNull FAQ newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && Objects.equals(oldItem.getMessage(), newItem.getMessage());
        }
    };
    AsyncListDiffer<FAQ> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public FAQAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Lists are handed to the differ, which compares them off the main thread and then updates the
     * rows; the count changes only after that update.
     */
    public void submitList(List<FAQ> list) {
        differ.submitList(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemFaqBinding binding;

        public ViewHolder(ListItemFaqBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Both texts are set on every bind, so a recycled row never shows the question or answer
         * of the entry it held before.
         */
        void setData(FAQ faq) {
            binding.title.setText(faq.getTitle());
            binding.subtitle.setText(faq.getMessage());
        }
    }
}
