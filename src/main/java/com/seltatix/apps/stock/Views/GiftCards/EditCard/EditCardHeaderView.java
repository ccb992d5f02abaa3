/*
 * Holds the header row's name field and reports every edit to a NameSetter. Two watchers are
 * attached: a CapitalizeTextWatcher and then this holder, whose afterTextChanged forwards the full
 * text. invalidate writes a name into the field, which triggers the same forwarding.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.apps.stock.R;

public class EditCardHeaderView extends RecyclerView.ViewHolder implements TextWatcher {
  NameSetter listener;
  EditText nameEdit;
  public EditCardHeaderView(View itemView, NameSetter listener) {
    super(itemView);
    this.listener = listener;
    setUpNameField();
  }

  private void setUpNameField(){
    nameEdit = itemView.findViewById(R.id.cardName);
    CapitalizeTextWatcher watcher = new CapitalizeTextWatcher(nameEdit);
    nameEdit.addTextChangedListener(watcher);
    // Registered after the capitalize watcher, so for each change it is called after that watcher.
    nameEdit.addTextChangedListener(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    if (listener != null) {
      // The whole current text is forwarded, not just the changed part.
      listener.setName(s.toString());
    }
  }

  public void invalidate(String name){
    nameEdit.setText(name);
  }
}
