/*
 * Extends the design picker adapter with a header row that holds an editable card name. The header
 * is built as an EditCardHeaderView with this adapter as its NameSetter, so each edit returns
 * through setName, which stores the text and re-checks whether selection can be enabled. Binding
 * the header writes the stored name back into its text field.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.SelectCardAdapter;

import java.util.List;

public class EditCardAdapter extends SelectCardAdapter implements NameSetter {


  /**
   * Starts empty, so enableSelectButton reports false until a name is set.
   */
  private String name = "";

  public EditCardAdapter(Activity activity, List<StoreValueCardDesign> cardDesignList) {
    super(activity, cardDesignList);
  }


  // Mark - SelectCardAdapter

  protected int getHeaderLayoutId() {
    return R.layout.row_edit_card_header;
  }

  @Override
  protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int section) {
    EditCardHeaderView cardHeaderView = (EditCardHeaderView) holder;
    // Setting the field's text fires the header's watcher, which calls setName again with the same
    // value and re-runs enableSelectButton.
    cardHeaderView.invalidate(name);
  }

  @Override
  protected int getItemViewTypeForSectionHeaderAtIndex(int section) {
    return ViewType.CustomSectionHeaderItemView.value;
  }

  @Override
  protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    if (viewType == ViewType.CustomSectionHeaderItemView.value) {
      View v = LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutId(), parent, false);
      viewHolder = new EditCardHeaderView(v, this);
    } else {
      viewHolder = super.createViewHolderForParentAndType(parent, viewType);
    }
    return viewHolder;
  }

  @Override
  public void enableSelectButton() {
    // Selection is enabled only when the name is non-empty and a design is selected.
    if (cardSelectionCallback != null && name != null && !name.isEmpty() && getSelectedDesign() != null) {
      cardSelectionCallback.setSelected(true);
    } else {
      cardSelectionCallback.setSelected(false);
    }
  }

  public String getCardName() {
    return name;
  }

  // Mark - NameSetter

  @Override
  public void setName(String name) {
    this.name = name;

    enableSelectButton();
  }
}
