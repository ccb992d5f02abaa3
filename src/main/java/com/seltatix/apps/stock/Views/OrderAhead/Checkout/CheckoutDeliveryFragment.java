/*
 * Lets the user pick one of their saved delivery addresses or enter a new one, choose a time, and
 * save both to the current basket. When the view is created, the fields are bound first. Then the
 * basket's chosen address and the user's saved addresses load in the background, and
 * populateAddresses turns them into one radio row each inside addrLayout. The addresses list and
 * the rows of addrLayout share one order, so a row's index finds its address both for selection
 * and for long-press delete. Saving validates the new-address form only when that option is
 * checked, then sets the time and dispatch address off the UI thread and finishes the host
 * activity.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CheckoutDeliveryFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.timeSelectorView)
    CheckoutTimeSelectorView timeSelectorView;

    @BindView(R.id.radioNewAddress)
    RadioButton newAddressButton;

    @BindView(R.id.addressLayout)
    LinearLayout addrLayout;
    @BindView(R.id.newAddressLayout)
    LinearLayout newAddressLayout;

    @BindView(R.id.addr1)
    MaterialEditText address1;
    @BindView(R.id.addr2)
    MaterialEditText address2;
    @BindView(R.id.zipCode)
    MaterialEditText zip;
    @BindView(R.id.phoneNumber)
    MaterialEditText phone;
    @BindView(R.id.city)
    MaterialEditText city;
    @BindView(R.id.deliveryInstruction)
    MaterialEditText instuctions;


    /**
     * Saved address whose row is checked; null while the new-address option is active or before
     * any row has been picked.
     */
    DeliveryAddress selectedAddress = null;
    /**
     * Kept in the same order as the rows in addrLayout, so row index i maps to addresses.get(i).
     * The whole list is replaced after each successful load.
     */
    List<DeliveryAddress> addresses = new ArrayList<DeliveryAddress>();
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void setUpViews() {
    }

    /**
     * Reformats the phone field as the user types; getPhone strips the added punctuation back out
     * before validation and saving.
     */
    private void addPhoneFormatting() {
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * The list reloads even if the delete fails, after an error alert is shown.
     */
    private void deleteDeliveryAddress2(final DeliveryAddress address) {

        // Kept in deleteSubscription so unsubscribeLoaders can cancel it when the view is torn
        // down.
        deleteSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserService.sharedInstance().deleteDeliveryAddress(address);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (exception != null) {
                    NomNomUtils.showErrorAlert(getActivity(), exception);
                }
                loadDeliveryData();
            }
        });
    }

    /**
     * Does nothing without a basket. The worker fills a local one-slot array and a local list,
     * which the anonymous classes can capture because they are final. The fields are replaced only
     * in the completion block and only on success, so a failed load keeps the previous list and
     * selection while the rows are still redrawn.
     */
    private void loadDeliveryData() {
        final Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }
        final DeliveryMode deliveryMode = DeliveryMode.fromString(basket.deliveryMode);
        final DeliveryAddress[] loadedSelection = new DeliveryAddress[1];
        final List<DeliveryAddress> loadedAddresses = new ArrayList<DeliveryAddress>();
        basketSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The basket's current address is fetched only for Dispatch or Delivery modes; for
                // other modes selectedAddress keeps whatever it held.
                if (deliveryMode == DeliveryMode.Dispatch || deliveryMode == DeliveryMode.Delivery) {
                    loadedSelection[0] = CheckoutService.sharedInstance().getDeliveryAddress();
                }
                loadedAddresses.addAll(UserService.sharedInstance().getDeliveryAddresses());
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (exception != null) {
                    NomNomUtils.showErrorAlert(getActivity(), exception);
                } else {
                    if (deliveryMode == DeliveryMode.Dispatch || deliveryMode == DeliveryMode.Delivery) {
                        selectedAddress = loadedSelection[0];
                    }
                    addresses = loadedAddresses;
                }
                // Runs on success and on failure alike, so the rows always reflect the current
                // addresses field.
                populateAddresses();
            }
        });
    }

    /**
     * Acts as a manual radio group across the new-address button and every row button, which sit
     * in different parents. Picking the new-address button shows its form and leaves
     * selectedAddress null. Picking a row hides the form, checks only that row and sets
     * selectedAddress from the same index; for example, the third row selects addresses.get(2).
     */
    private void selectAddressOption(View view) {
        if (view.equals(newAddressButton)) {
            newAddressLayout.setVisibility(View.VISIBLE);
        } else {
            newAddressButton.setChecked(false);
            newAddressLayout.setVisibility(View.GONE);
        }
        selectedAddress = null;
        int count = addrLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = addrLayout.getChildAt(i);
            RadioButton addrButton = v.findViewById(R.id.radioAddr);
            if (addrButton.equals(view)) {
                addrButton.setChecked(true);
                selectedAddress = addresses.get(i);
            } else {
                addrButton.setChecked(false);
            }
        }
    }

    /**
     * Returns early without a basket, which leaves Save and the new-address button without
     * listeners and loads no data. Row buttons get their listeners later, in populateAddresses.
     */
    private void setUpListeners() {
        final Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }
        newAddressButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setActivated(true);

        timeSelectorView.update(basket);
        loadDeliveryData();
    }

    /**
     * Called from onDestroyView so that no load or delete completion touches views that are gone;
     * the save request is not tracked here.
     */
    private void unsubscribeLoaders() {
        if (basketSubscription != null && !basketSubscription.isUnsubscribed()) {
            basketSubscription.unsubscribe();
        }
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
    }

    /**
     * isSelectionSet stays null until a row is checked. With no prior selection, the first row is
     * checked; otherwise the row whose id matches selectedAddress is checked and selectedAddress
     * is pointed at that list entry. For saved ids 5 and 8 with a selection of id 8, the second
     * row is checked. With a selection of id 3, or with an empty list, no row matches and the
     * new-address form is shown instead.
     */
    private void populateAddresses() {
        addrLayout.removeAllViews();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Boolean isSelectionSet = null;
        for (DeliveryAddress addr : addresses) {
           final View view = inflater.inflate(R.layout.row_delivery_address_radio, addrLayout, false);
            TextView textView = view.findViewById(R.id.addrDescription);
            textView.setText(String.format(getString(R.string.checkoutDeliveryAddressFormat), addr.getStreetAddress(), addr.getCity(), addr.getZipCode()));
            TextView instructionsview = view.findViewById(R.id.deliveryInstruction);
            // Rows with empty instructions hide the instruction line rather than showing a blank
            // one.
            if (addr.getSpecialInstructions().isEmpty()) {
                instructionsview.setVisibility(View.GONE);
            } else {
                instructionsview.setText(addr.getSpecialInstructions());
            }
            final RadioButton addrButton = view.findViewById(R.id.radioAddr);
            addrButton.setOnClickListener(this);
            addrButton.setOnLongClickListener(this);
            if ((selectedAddress == null && isSelectionSet == null)
                    || (selectedAddress != null && selectedAddress.getId() == addr.getId())) {
                addrButton.setChecked(true);
                selectedAddress = addr;
                isSelectionSet = true;
            }
            addrLayout.addView(view);
        }
        if (isSelectionSet==null) {
            newAddressButton.setChecked(true);
            selectAddressOption(newAddressButton);
        }
    }

    /**
     * The street line must hold 1 to 63 characters.
     */
    private boolean isAddress1Valid() {
        String addr1 = getAddress1();
        if (addr1.isEmpty() || addr1.length() >= 64) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The second line is optional: empty passes, and 64 or more characters fail.
     */
    private boolean isAddress2Valid() {
        String addr2 = getAddress2();
        if (addr2.length() >= 64) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * City must hold 1 to 89 characters; on failure the error is set on the field and also
     * announced for accessibility.
     */
    private boolean isCityValid() {
        boolean result = getCity().length() > 0 && getCity().length() < 90;
        if (!result) {
            city.setError(getString(R.string.validateNeedCity));
            NomNomUtils.announceAccessibilityEvent(getActivity(), getString(R.string.validateNeedCity));

        }
        return result;
    }

    private boolean validateFields() {
        // every check runs so that all field errors are shown at once
        boolean address1Valid = isAddress1Valid();
        boolean address2Valid = isAddress2Valid();
        boolean cityValid = isCityValid();
        boolean zipValid = isZipValid();
        boolean phoneValid = isPhoneValid();
        return address1Valid && address2Valid && cityValid && zipValid && phoneValid;

    }

    /**
     * Works on the digits-only form from getPhone, so "(555) 123-4567" is checked as "5551234567"
     * and passes with 10 characters. Any number starting with 1 is rejected after the length
     * check, so "15551234567" fails even though it has 11 characters.
     */
    private boolean isPhoneValid() {
        String phoneNumber = getPhone();
        // phoneNumber should be 10 or 11 digits
        boolean validPhone = (phoneNumber.length() == 10 || phoneNumber.length() == 11);
        if (phoneNumber.startsWith("1")) {
            validPhone = false;
        }
        if (!validPhone) {
            phone.setError(getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(getActivity(), getString(R.string.validateNeedPhone));

        }
        return validPhone;
    }

    /**
     * Only the length is checked: exactly 5 characters.
     */
    private boolean isZipValid() {
        boolean result = getZip().length() == 5; // only 5 digit
        if (!result) {
            zip.setError(getString(R.string.validateNeedZip));
            NomNomUtils.announceAccessibilityEvent(getActivity(), getString(R.string.validateNeedZip));
        }
        return result;
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Factory that takes no arguments; the fragment reads what it needs from the shared services.
     */
    public static CheckoutDeliveryFragment getInstance() {
        return new CheckoutDeliveryFragment();
    }

    public String getAddress1() {
        if (address1.getText() != null) {
            return address1.getText().toString();
        }
        return "";
    }

    public String getAddress2() {
        if (address2.getText() != null) {
            return address2.getText().toString();
        }
        return "";
    }

    public String getCity() {
        if (city.getText() != null) {
            return city.getText().toString();
        }
        return "";
    }

    public String getInstuctions() {
        if (instuctions.getText() != null) {
            return instuctions.getText().toString();
        }
        return "";
    }

    /**
     * Removes dashes, parentheses and spaces, as found in formatted numbers such as (555)
     * 123-4567, so validation and the saved address see bare digits.
     */
    public String getPhone() {
        if (phone.getText() != null) {
            return phone.getText().toString().replace("-", "").replace("(", "").replace(")", "").replaceAll(" ","");
        }
        return "";
    }

    public String getZip() {
        if (zip.getText() != null) {
            return zip.getText().toString();
        }
        return "";
    }

    /**
     * Save uses either the form, validated first and built with id 0, or the chosen saved address.
     * The ASAP flag, wanted time and address are read here on the UI thread and captured as
     * finals, so the background block sees the values from the moment of the click. Any other
     * radio button click goes to selectAddressOption.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(saveButton)) {
            final Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null) {
                return;
            }
            DeliveryAddress selectedOrEnteredAddress;
            if (newAddressButton.isChecked()) {
                boolean isvalidValues = validateFields();
                if (!isvalidValues) {
                    return;
                }
                selectedOrEnteredAddress = new DeliveryAddress(0L, getAddress2(), getAddress1(), getCity(), getZip(), getPhone(), getInstuctions());
            } else {
                selectedOrEnteredAddress = selectedAddress;
            }
            final boolean isASAP = timeSelectorView.isASAP();
            final BasketTimeWanted timeWanted = timeSelectorView.getBasketTimeWanted();
            final DeliveryAddress selectedOrEnteredAddr = selectedOrEnteredAddress;

            LoadingDialog.show(getActivity(), "Updating your order...");
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // ASAP and a specific time are exclusive; the time is set before the dispatch
                    // address.
                    if (isASAP) {
                        CheckoutService.sharedInstance().setTimeWantedToASAP();
                    } else {
                        CheckoutService.sharedInstance().setTimeWanted(timeWanted);
                    }
                    CheckoutService.sharedInstance().setDispatchAddress(selectedOrEnteredAddr);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    // The dialog is dismissed first on every path; if the fragment was detached
                    // while the request ran, nothing else is done.
                    LoadingDialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    if (exception != null) {
                        NomNomUtils.showErrorAlert(getActivity(), exception);
                        return;
                    }
                    // On success the host, which must be a CheckoutTypeActivity for this cast, is
                    // finished through finishActivity.
                    CheckoutTypeActivity checkoutActivity = (CheckoutTypeActivity) getActivity();
                    checkoutActivity.finishActivity();
                }
            });
        } else if (v instanceof RadioButton) {
            selectAddressOption(v);
        }

    }


    /**
     * Returns the view inflated earlier when there is one, which skips binding and setup.
     * Otherwise binding must come before addPhoneFormatting and setUpListeners, because the bound
     * fields are null until ButterKnife.bind runs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_checkout_delivery, container, false);
        ButterKnife.bind(this, view);
        addPhoneFormatting();
        setUpViews();
        setUpListeners();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the application context, so removal does not depend on the fragment still being
        // attached.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribeLoaders();
    }

    @Override
    public void updateFragmentView() {
    }

    /**
     * The load and delete subscriptions, held only so that unsubscribeLoaders can cancel them.
     */
    Subscription basketSubscription;

    Subscription deleteSubscription;

    /**
     * Long-pressing a row deletes the address at that row's index, and the list then reloads.
     * Returning true consumes the press, so it does not also count as a click.
     */
    @Override
    public boolean onLongClick(View view) {
        int count = addrLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = addrLayout.getChildAt(i);
            RadioButton addrButton = v.findViewById(R.id.radioAddr);
            if (addrButton.equals(view)) {
                deleteDeliveryAddress2(addresses.get(i));
            }
        }
        return true;
    }
}
