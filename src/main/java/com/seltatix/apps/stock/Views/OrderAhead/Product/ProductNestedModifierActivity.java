/*
 * Shows a child screen where the user picks the nested modifier categories under one modifier of a
 * parent category, then hands the updated parent category back to the caller. show() passes the
 * parent category and product as Parcels and the modifier only as its id. onCreate binds the views
 * and starts loadData: its sync block reads those extras, and its completion block either finishes
 * the screen or sets up the layout and applies defaults. The button state is recomputed whenever a
 * "ModifiersUpdated" broadcast arrives or a deeper screen returns. Pressing the button checks
 * required picks, selects the parent modifier if needed, and finishes with RESULT_OK.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Func1;

public class ProductNestedModifierActivity extends BaseActivity {
    /**
     * Extra keys for the launch intent; KEY_PARENT_CATEGORY is also the key under which the result
     * intent carries the edited category, both here and from deeper screens.
     */
    public static final String KEY_PRODUCT = "NestedModifier.product";
    public static final String KEY_PARENT_CATEGORY = "NestedModifier.parent_category";
    public static final String KEY_PARENT_MODIFIER = "NestedModifier.parent_modifier";
    @BindView(R.id.addOrUpdateProductButton)
    Button addOrUpdateProductButton;
    @BindView(R.id.productModifiersLayout)
    ProductModifiersLayout productModifiersLayout;
    /**
     * These three fields are assigned in loadData's sync block and stay null until it runs.
     */
    ProductModifierCategory parentCategory;
    ProductModifier parentModifier;
    Product product;
    /**
     * Registered in onCreate and unregistered in onDestroy on the application context; other
     * broadcast actions are ignored.
     */
    BroadcastReceiver modifiersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isModifiersUpdatedNotification = NomNomNotificationManager.isIntentActionEqual(intent, "ModifiersUpdated");
            if (isModifiersUpdatedNotification) {
                updateButton();
            }
        }
    };

    /**
     * Does nothing when the caller is null or finishing, or when either parent is null. The
     * modifier is sent as an id so it is looked up again inside the unwrapped category, making the
     * modifier edited here the one held by the category that is returned.
     */
    public static void show(Activity activity, ProductModifier parentModifier, ProductModifierCategory parentCategory,
                            Product product, int requestCode) {
        if (activity != null && !activity.isFinishing()) {
            if (parentModifier != null && parentCategory != null) {
                Bundle args = new Bundle();
                args.putLong(KEY_PARENT_MODIFIER, parentModifier.modifierId);
                args.putParcelable(KEY_PARENT_CATEGORY, Parcels.wrap(parentCategory));
                args.putParcelable(KEY_PRODUCT, Parcels.wrap(product));
                TransitionManager.startActivityForResultNewInstance(activity, ProductNestedModifierActivity.class,
                        args, requestCode);
            }
        }
    }

    @OnClick(R.id.addOrUpdateProductButton)
    void addOrUpdateProductButtonPressed() {
        // With no nested categories there is nothing to confirm, so the press is ignored and the
        // screen stays open.
        if (parentModifier.modifierCategories == null) {
            return;
        }

        // If the product requires customization and a required pick is missing, the user is
        // alerted and the layout redrawn, and the screen stays open.
        if (productModifiersLayout.isCustomizationRequired()
                && !productModifiersLayout.areAllRequiredModifiersSelected(true)) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.productMandatoryItemsPrompt));
            refreshView();
            return;
        }

        // Confirming nested choices also selects their parent modifier in the parent category,
        // unless it is already selected there.
        if (parentCategory != null) {
            ProductModifierSelected selectedModifier = parentCategory.getSelectedModifierWithId(parentModifier.modifierId);
            if (selectedModifier == null) {
                parentCategory.updateSelectedModifier(parentModifier);
            }
        }

        returnResultAndFinish();
    }

    /**
     * The caller gets the whole parent category back and must merge it into its own copy.
     */
    private void returnResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra(KEY_PARENT_CATEGORY, Parcels.wrap(parentCategory));

        setResult(RESULT_OK, intent);
        finish();
    }

    private void applyDefaultModifiers() {
        updateDefaultModifiers(getProductModifiers());
        refreshView();
        addOrUpdateProductButton.setActivated(productModifiersLayout.areAllRequiredModifiersSelected(false));

    }

    /**
     * The completion block does not inspect the exception; whether the category and modifier were
     * resolved decides between finishing and setting up the view.
     */
    private void loadData() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                Bundle bundle = ProductNestedModifierActivity.this.getIntent().getExtras();
                parentCategory = Parcels.unwrap(bundle.getParcelable(KEY_PARENT_CATEGORY));
                // getLong yields 0 when the extra is absent, and then findModifierById decides
                // whether a modifier is found.
                long parentModifierId = bundle.getLong(KEY_PARENT_MODIFIER);
                parentModifier = parentCategory.findModifierById(parentModifierId);
                product = Parcels.unwrap(bundle.getParcelable(KEY_PRODUCT));
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (parentCategory == null || parentModifier == null) {
                    finish();
                } else {
                    setUpView();
                }
            }
        });
    }

    private void registerReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), modifiersReceiver, "ModifiersUpdated");
    }

    private void setUpView() {
        productModifiersLayout.setParent(this, product, false);
        if (parentModifier != null && parentCategory != null) {
            setTitle(parentModifier.name);
            applyDefaultModifiers();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two request codes checked here are handled; a cancelled result still refreshes
        // the layout and the button.
        if (requestCode == 8072 || requestCode == 8073) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // Each category of the parent modifier that equals the returned one merges its
                // selections, so deeper picks land in the structure this screen returns.
                ProductModifierCategory modifierWithChildren = Parcels.unwrap(bundle.getParcelable(KEY_PARENT_CATEGORY));
                addOrUpdateProductButton.requestFocus();
                for (ProductModifierCategory category : parentModifier.modifierCategories) {
                    if (modifierWithChildren.equals(category)) {
                        category.updateSelections(modifierWithChildren);
                    }
                }
            }
            productModifiersLayout.refresh();
            updateButton();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_nested_modifier);
        ButterKnife.bind(this);
        loadData();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), modifiersReceiver);
    }


    /**
     * Returns the parent modifier's categories minus those whose lowercased name contains the size
     * string resource, or an empty list when there are none. The resource text is matched as is:
     * if it were "size", "Drink Size" becomes "drink size" and is dropped while "Toppings" is
     * kept. Only defaulting uses this list; refreshView shows every category.
     */
    public List<ProductModifierCategory> getProductModifiers() {
        if (parentModifier.modifierCategories != null) {
            return Observable.from(parentModifier.modifierCategories)
                    .filter(new Func1<ProductModifierCategory, Boolean>() {
                        @Override
                        public Boolean call(ProductModifierCategory productModifierCategory) {
                            return !productModifierCategory.name.toLowerCase()
                                    .contains(getString(R.string.productModifierSize));
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<ProductModifierCategory>());
        }

        return new ArrayList<>();
    }

    /**
     * Redraws all categories of the parent modifier, including those excluded from
     * getProductModifiers, then recomputes the button.
     */
    public void refreshView() {
        productModifiersLayout.update(parentModifier.modifierCategories);
        productModifiersLayout.requestFocus();
        updateButton();
    }

    /**
     * The button only looks enabled and is activated when all required picks are made; when
     * disabled its accessibility description is built from the disabled-button format string
     * around the button text.
     */
    public void updateButton() {
        boolean areAllModifiersSelected = productModifiersLayout.areAllRequiredModifiersSelected(false);

        if (areAllModifiersSelected) {
            addOrUpdateProductButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            addOrUpdateProductButton.setActivated(true);
            addOrUpdateProductButton.setContentDescription(addOrUpdateProductButton.getText().toString());
        } else {
            addOrUpdateProductButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryTransparent50));
            addOrUpdateProductButton.setActivated(false);
            addOrUpdateProductButton.setContentDescription(String.format(
                    getString(R.string.adaDisabledButton), addOrUpdateProductButton.getText().toString()));
        }
    }

    /**
     * Categories the user has customized keep their choices, so calling this again does not
     * overwrite them.
     */
    protected void updateDefaultModifiers(List<ProductModifierCategory> categories) {
        for (ProductModifierCategory category : categories) {
            if (!category.isCustomized()) {
                category.selectDefaultModifiersTopDown();
            }
        }
    }
}
