/*
 * Shows expense receipts as cards whose preview depends on the file extension. Image files are
 * loaded, scaled and center-cropped by Picasso, while text, Word and PDF files get fixed icons.
 * Each row's location is the model's Uri when one is set; otherwise it is the app directory with
 * the stored URL appended. Card taps and delete-icon taps go to the ReceiptListener with the bound
 * position. The delete icon is visible only while deletable is true.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.model.entities.ExpenseReceiptModel;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import app.util.AppPaths;
import app.util.UriPathHelper;

public class ExpenseReceiptAdapter extends RecyclerView.Adapter<ExpenseReceiptAdapter.ViewHolder> {

    //Adapter specific
    private final Context context;
    /**
     * Must not be null, because both click handlers call it without a check.
     */
    private ReceiptListener listener;
    //Specific
    private boolean deletable = false;
    //Data source
    private List<ExpenseReceiptModel> receipts;

    public ExpenseReceiptAdapter(Context context, List<ExpenseReceiptModel> receipts, ReceiptListener listener) {
        this.context = context;
        this.receipts = receipts;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpenseReceiptModel rowModel = receipts.get(position);
        Uri currentUri;
        // With no Uri and a stored URL of "r/a.png", the parsed string is AppPaths.appDir directly
        // followed by "r/a.png"; no separator is inserted.
        if (rowModel.getReceiptPathUri() == null) {
            currentUri = Uri.parse(AppPaths.appDir + rowModel.getReceiptPathUrl());
        } else {
            currentUri = rowModel.getReceiptPathUri();
        }
        String fileExtension = UriPathHelper.getFileExtension(context, currentUri);
        // The match on the extension ignores case, so "JPG" matches "jpg". An unknown extension
        // clears the image.
        Picasso.get().cancelRequest(holder.ivExpenseReceipt);
        switch (fileExtension.toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
            case "png":
                // Width and height both come from profile_image_big, so the image is cropped to a
                // square of that size. The noimage drawable shows while loading and the user
                // drawable shows on failure.
                Picasso.get()
                        .load(currentUri)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.user)
                        .resize((int) context.getResources().getDimension(R.dimen.profile_image_big), (int) context.getResources().getDimension(R.dimen.profile_image_big))
                        .centerCrop()
                        .into(holder.ivExpenseReceipt);
                break;
            case "txt":
                holder.ivExpenseReceipt.setImageResource(R.drawable.text_file);
                break;
            case "doc":
            case "docx":
                holder.ivExpenseReceipt.setImageResource(R.drawable.doc_file);
                break;
            case "pdf":
                holder.ivExpenseReceipt.setImageResource(R.drawable.pdf_file);
                break;
            default:
                holder.ivExpenseReceipt.setImageDrawable(null);
        }

        holder.cardExpenseReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position given to this bind call, not the holder's current adapter
                // position, together with the row model captured at the same time.
                listener.onReceiptClick(position, rowModel);
            }
        });
        holder.ivDeleteExpenseReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(position);
            }
        });
        // Visibility is set on every bind, so a recycled holder does not keep its previous row's
        // state.
        holder.ivDeleteExpenseReceipt.setVisibility(deletable ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_data_expense_receipt, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their old icon visibility
     * until they are bound again.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //UI
        @BindView(R.id.ivExpenseReceipt)
        ImageView ivExpenseReceipt;
        @BindView(R.id.ivDeleteExpenseReceipt)
        ImageView ivDeleteExpenseReceipt;
        @BindView(R.id.cardExpenseReceipt)
        CardView cardExpenseReceipt;

        //Lifecycle
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onDeleteClick receives only the row index. The matching receipt is the one at that index in
     * the list given to this adapter.
     */
    public interface ReceiptListener {
        void onDeleteClick(int position);

        void onReceiptClick(int position, ExpenseReceiptModel expenseReceipt);
    }
}
