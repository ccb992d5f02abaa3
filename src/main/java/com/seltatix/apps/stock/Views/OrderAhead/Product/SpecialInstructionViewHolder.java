/*
 * Holds the special instruction field for the product screen and copies every edit into the
 * activity's specialInstruction field. A remove link is shown only when the activity has a basket
 * product, and tapping it opens the delete confirmation dialog. invalidate pushes the activity's
 * stored text back into the field.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.apps.stock.R;

public class SpecialInstructionViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {

    EditText instructionEditText;
    ProductActivity activity;

    public SpecialInstructionViewHolder(ProductActivity activity, View itemView) {
        super(itemView);
        this.activity= activity;
        instructionEditText = (EditText) itemView.findViewById(R.id.specialInstruction);
        instructionEditText.addTextChangedListener(this);
        TextView removeTextView = (TextView) itemView.findViewById(R.id.removeFromOrder);
        // With no basket product the link is hidden and gets no click listener.
        if (activity.getBasketProduct()==null) {
            removeTextView.setVisibility(View.GONE);
        }else{
            TextViewUtils.underlineTextView(removeTextView);
            removeTextView.setOnClickListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable text = instructionEditText.getText();
        String instruction = "";
        if (text!=null) {
            instruction = text.toString();
        }
        activity.specialInstruction = instruction;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * setText fires afterTextChanged, which writes the same text back to the activity; a null
     * instruction shows as empty and is then stored as an empty string.
     */
    public void invalidate() {
        instructionEditText.clearFocus();
        instructionEditText.setText(activity.specialInstruction);
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteConfirmationDialog();
    }
}
