/*
 * Builds a dialog that lists key/value pairs, each in a text field whose end icon copies the value
 * to the clipboard and shows a toast. When the dialog is shown, newInstance turns the map's
 * entries, in iteration order, into CopyDialogElements. It hands them to a RecyclerView adapter
 * backed by an AsyncListDiffer. A value of exactly "-" is treated as a placeholder: its copy icon
 * is hidden, tinted with the negative colour and its text is not selectable.
 */
package net.bradenor.iotutilities.dialogs.builder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class CopyDialogBuilder {

    /**
     * Key/value pair shown as one row; both fields are set once in a constructor and never
     * changed.
     */
    public static class CopyDialogElement {

        private final String elementKey;
        private final String elementValue;

        public CopyDialogElement(String elementKey, String elementValue) {
            this.elementKey = elementKey;
            this.elementValue = elementValue;
        }

        public CopyDialogElement(CopyDialogElement copy) {
            this.elementKey = copy.elementKey;
            this.elementValue = copy.elementValue;
        }

        public String getElementKey() {
            return elementKey;
        }

        public String getElementValue() {
            return elementValue;
        }

        /**
         * Equal when both objects have the same class and equal key and value. The differ's
         * areContentsTheSame relies on this.
         */
        @Override
        public boolean equals(Object compare) {
            if(this == compare)
                return true;
            if(this.getClass() != compare.getClass())
                return false;
            CopyDialogElement compareInstance = (CopyDialogElement)compare;
            return elementKey.equals(compareInstance.elementKey) && elementValue.equals(compareInstance.elementValue);
        }
    }

    public static class CopyDialogElementAdapter extends RecyclerView.Adapter<CopyDialogElementAdapter.CopyDialogElementViewHolder> {

        static class CopyDialogElementViewHolder extends RecyclerView.ViewHolder {
            TextInputLayout ItemElementOutput;
            public CopyDialogElementViewHolder(View itemView) {
                super(itemView);
                ItemElementOutput = itemView.findViewById(R.id.dialogs_copycontent_sublayout_contentview);
            }
            /**
             * The key becomes the field's hint and the value its text. The click listener captures
             * this element's value, so each row copies its own value.
             */
            public void updateInstance(final CopyDialogElement elementInstance) {
                ItemElementOutput.setHint(elementInstance.getElementKey());
                ItemElementOutput.getEditText().setText(elementInstance.getElementValue());
                ItemElementOutput.setEndIconOnClickListener(view -> copyToClipboard(itemView.getContext(), elementInstance.getElementValue()));
                ItemElementOutput.setEndIconVisible(!elementInstance.getElementValue().equals("-"));
                // The negative tint is applied only for the "-" placeholder.
                if(elementInstance.getElementValue().equals("-"))
                    ItemElementOutput.getEndIconDrawable().setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorNegative), PorterDuff.Mode.SRC_IN);
                ItemElementOutput.getEditText().setTextIsSelectable(!elementInstance.getElementValue().equals("-"));
            }
        }

        /**
         * Rows match by key and count as unchanged only when key and value are both equal. A new
         * value under the same key therefore rebinds that row instead of removing and inserting
         * it.
         */
        private final AsyncListDiffer<CopyDialogElement> elementListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CopyDialogElement>() {
            @Override
            public boolean areItemsTheSame(@NonNull CopyDialogElement oldItem, @NonNull CopyDialogElement newItem) {
                return oldItem.getElementKey().equals(newItem.getElementKey());
            }

            @Override
            public boolean areContentsTheSame(@NonNull CopyDialogElement oldItem, @NonNull CopyDialogElement newItem) {
                return oldItem.equals(newItem);
            }
        });

        /**
         * AsyncListDiffer diffs the new list against its current one off the main thread and then
         * swaps it in. getItemCount and onBindViewHolder both read that current list.
         */
        public void submitUpdate(ArrayList<CopyDialogElement> elements) {
            elementListDiffer.submitList(DataUtils.deepClone(elements));
        }

        @NonNull
        @Override
        public CopyDialogElementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogs_copycontent_sublayout, parent, false);
            return new CopyDialogElementViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CopyDialogElementViewHolder viewHolder, int index) {
            viewHolder.updateInstance(elementListDiffer.getCurrentList().get(index));
        }

        @Override
        public int getItemCount() {
            return elementListDiffer.getCurrentList().size();
        }
    }

    /**
     * Inflated without a parent, because the alert dialog hosts the view. A null or empty map
     * leaves the list with no rows, and the positive button just closes the dialog.
     */
    public static AlertDialog newInstance(final Context context, final Map<String, String> content) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialogs_copycontent, null, false);
        RecyclerView contentView = dialogView.findViewById(R.id.dialogs_copycontent_contentview);
        CopyDialogElementAdapter elementAdapter = new CopyDialogElementAdapter();
        WrappedLinearLayoutManager elementLayoutManager = new WrappedLinearLayoutManager(context);
        AlertDialog contentDialog = new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.dialog_copy_title))
                .setIcon(R.drawable.ic_content_copy_black_24dp)
                .setView(dialogView)
                .setPositiveButton(context.getString(R.string.dialoginterface_action_close), (dialog, which) -> dialog.dismiss())
                .create();
        // Runs on every show. Resubmitting the same entries diffs to no changes, so rows are not
        // rebuilt.
        contentDialog.setOnShowListener((dialog) -> {
            contentView.setAdapter(elementAdapter);
            contentView.setLayoutManager(elementLayoutManager);
            if(content != null && content.size() > 0) {
                ArrayList<CopyDialogElement> elements = new ArrayList<>();
                for(Map.Entry<String, String> dataPair : content.entrySet())
                    elements.add(new CopyDialogElement(dataPair.getKey(), dataPair.getValue()));
                elementAdapter.submitUpdate(elements);
            }
        });
        return contentDialog;
    }

    /**
     * Replaces the primary clip with a plain-text clip, labelled from a string resource, then
     * confirms with a short toast.
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager primaryClipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(context.getString(R.string.dialog_copy_clipboard_key), content);
        primaryClipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, context.getString(R.string.dialog_copy_result_complete), Toast.LENGTH_SHORT).show();
    }

}
