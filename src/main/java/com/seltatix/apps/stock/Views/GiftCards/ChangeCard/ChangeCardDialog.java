/*
 * Shows a dialog listing stored-value cards so the user can pick one, and hands the pick back to a
 * target fragment. show() wraps the card list, and the current card if one is given, with Parceler
 * into the arguments bundle. onCreateView unwraps them, fills a ListView through
 * ChangeCardDialogAdapter and wires the close button. Tapping a row wraps that card under
 * "selectedCard", passes it to the target fragment's onActivityResult and dismisses the dialog.
 */
package com.seltatix.apps.stock.Views.GiftCards.ChangeCard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Views.NomNomBaseDialogFragment;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ChangeCardDialog
    extends NomNomBaseDialogFragment
    implements View.OnClickListener, AdapterView.OnItemClickListener
{

  /**
   * The adapter reads this to decide which row gets the tick; it stays null when show() got no
   * selectedCard, so no row is ticked.
   */
  public StoreValueCard preferredCard;
  View rootView;
  ChangeCardDialogAdapter adapter;
  /**
   * Replaced on every loadCards call, so it always holds the list most recently unwrapped from the
   * arguments.
   */
  private List<StoreValueCard> cards;

  /**
   * Unwraps the "data" list that show() stored; with no arguments at all it returns an empty list,
   * so the adapter shows no rows.
   */
  private List<StoreValueCard> loadCards() {

    Bundle bundle = getArguments();
    if (bundle != null) {
      cards = Parcels.unwrap(bundle.getParcelable("data"));
      return cards;
    }
    cards = new ArrayList<>();
    return cards;
  }

  private void setUpCloseButton() {
    Button closeBtn = rootView.findViewById(R.id.closeBtn);
    closeBtn.setOnClickListener(this);
  }

  private void setUpListView() {
    ListView listView = rootView.findViewById(R.id.listView);
    // The adapter reads preferredCard while drawing rows, which is why onCreateView runs
    // loadPreferredCard before this.
    adapter = new ChangeCardDialogAdapter(this, loadCards());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
  }

  private void loadPreferredCard() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // show() only stores "preferredCard" when a selected card was passed in.
      preferredCard = Parcels.unwrap(bundle.getParcelable("preferredCard"));
    }
  }


  public static ChangeCardDialog show(BaseActivity activity, Fragment targetFragment, List<StoreValueCard> cards, StoreValueCard selectedCard)
  {
    ChangeCardDialog dialog = new ChangeCardDialog();
    // Request code 0 is what onItemClick later reads back through getTargetRequestCode.
    dialog.setTargetFragment(targetFragment, 0);
    Bundle bundle = new Bundle();

    Parcelable wrapped = Parcels.wrap(cards);
    bundle.putParcelable("data", wrapped);
    if (selectedCard != null) {
      wrapped = Parcels.wrap(selectedCard);
      bundle.putParcelable("preferredCard", wrapped);
    }
    dialog.setArguments(bundle);
    dialog.show(activity.getSupportFragmentManager(), "ChangeCardDialog");
    return dialog;
  }

  @Override
  protected int getWindowWidth() {
    // Uses 80% of the base width, so a base width of 1000 px gives 800 px.
    return (int) (super.getWindowWidth() * .8);
  }

  @Override
  protected int getWindowHeight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  // Mark - View.OnClickListener

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Handle clicks for each view id
    if (id == R.id.closeBtn) {
      // Dismissing while allowing state loss avoids an exception when the host state has already
      // been saved.
      dismissAllowingStateLoss();
    }
  }

  // Mark - Fragment

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.dialog_change_card, container);
    loadPreferredCard();
    setUpListView();
    setUpCloseButton();

    return rootView;
  }

  // Mark - AdapterView.OnItemClickListener

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position maps into a list unwrapped from the same "data" entry the adapter was built
    // from, so row order matches.
    List<StoreValueCard> cards = loadCards();
    StoreValueCard selectedCard = cards.get(position);

    Intent data = new Intent();
    Parcelable wrapped = Parcels.wrap(selectedCard);
    data.putExtra("selectedCard", wrapped);

    Fragment targetFragment = getTargetFragment();
    // The result is sent only to a target that is still attached; otherwise the dialog just
    // closes.
    if (targetFragment != null && targetFragment.isAdded()) {
      // Result code 0 is used and the card is wrapped, so the receiver must unwrap the
      // "selectedCard" extra with Parcels.
      targetFragment.onActivityResult(getTargetRequestCode(), 0, data);
    }

    dismissAllowingStateLoss();
  }
}
