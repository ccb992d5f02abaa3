package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.List;

/**
 * Activity that shows the list of legal disclaimers of the store in the current basket
 */
public class ProductDisclaimerActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ProductDisclaimerAdapter adapter;

    /**
     * Method starts this activity from the given activity
     *
     * @param activity the activity to start from, ignored if null or finishing
     */
    public static void show(Activity activity) {
        // The disclaimers are not passed to the activity. It reads them from the shared basket on
        // each call to getDisclaimers().
        if (activity == null || activity.isFinishing())
            return;
        // The bundle stays empty because the activity takes no extras.
        Bundle args = new Bundle();
        TransitionManager.startActivity(activity, ProductDisclaimerActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_disclaimer);
        // Views must be bound before setUpView(), which uses recyclerView.
        ButterKnife.bind(this);
        setUpView();
    }

    /**
     * Method sets up view
     */
    private void setUpView() {
        setTitle(getString(R.string.LegalDisclaimerTitle));

        // Without a basket no adapter is set, so the list stays empty.
        if (getDisclaimers() != null) {
            adapter = new ProductDisclaimerAdapter(this, getDisclaimers());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Method returns the disclaimers of the store of the current basket
     * @return the disclaimers, or null if there is no basket
     */
    protected List<Disclaimer> getDisclaimers(){
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if(basket!=null){
            return basket.store.getDisclaimers();
        }
        return null;
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        // Back navigation uses a cross icon on this screen.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
