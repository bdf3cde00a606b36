/*
 * Finds the receipt preview image, the delete icon and the card container of a receipt row by id
 * when constructed, and writes them into the holder's fields. Unbind clears all three fields and
 * drops the target, so the holder no longer refers to the row's views.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class ExpenseReceiptAdapter$ViewHolder_ViewBinding<T extends ExpenseReceiptAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ExpenseReceiptAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.ivExpenseReceipt = Utils.findRequiredViewAsType(source,
        R.id.ivExpenseReceipt,
        "field 'ivExpenseReceipt'",
        ImageView.class );
    target.ivDeleteExpenseReceipt = Utils.findRequiredViewAsType(source,
        R.id.ivDeleteExpenseReceipt,
        "field 'ivDeleteExpenseReceipt'",
        ImageView.class );
    target.cardExpenseReceipt = Utils.findRequiredViewAsType(source,
        R.id.cardExpenseReceipt,
        "field 'cardExpenseReceipt'",
        CardView.class );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivExpenseReceipt = null;
    target.ivDeleteExpenseReceipt = null;
    target.cardExpenseReceipt = null;

    this.target = null;
  }
}
