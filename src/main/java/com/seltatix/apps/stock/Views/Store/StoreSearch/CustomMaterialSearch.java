/*
 * Provides an inflated search bar whose text changes drive both the clear button's visibility and
 * the query listener's change callback. Submission comes only from the keyboard's search or Enter
 * action while submitOnClick is set, or from setQuery with submit. The back key, caught before the
 * keyboard consumes it, is also broadcast app-wide. setActivity must be called before
 * dismissSuggestions, which hides the keyboard through that activity.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

/**
 * A search bar: a text field with a clear button. Every text change goes to the query listener,
 * and so does the keyboard's search key when submit-on-click is on. The back key, while the field
 * has the keyboard, is announced with the BackButtonPressed broadcast the search screens listen to.
 */
public class CustomMaterialSearch extends FrameLayout {

    /**
     * The boolean results of both callbacks are ignored by this view.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String text);

        boolean onQueryTextChange(String text);
    }

    EditText searchText;
    View clearButton;
    Activity activity;
    OnQueryTextListener onQueryTextListener;
    /**
     * False by default, so editor actions pass through unhandled until setSubmitOnClick(true) is
     * called.
     */
    boolean submitOnClick;

    public CustomMaterialSearch(Context context) {
        super(context);
        init();
    }

    public CustomMaterialSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_material_search, this, true);
        searchText = findViewById(R.id.searchTextView);
        clearButton = findViewById(R.id.clearSearchButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and reports
                // "" to the listener.
                searchText.setText("");
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard, which comes with a
                // KeyEvent; the search action from a soft keyboard may come with a null event.
                if (submitOnClick && (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)) {
                    // The Enter key sends both a down and an up event, so filtering on ACTION_DOWN
                    // submits once per press, while returning true consumes both events.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        submitQuery();
                    }
                    return true;
                }
                // Other actions, or any action while submitOnClick is off, return false, so the
                // field's default editor handling still runs.
                return false;
            }
        });
    }

    private void submitQuery() {
        if (onQueryTextListener != null) {
            onQueryTextListener.onQueryTextSubmit(searchText.getText().toString());
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Broadcast only on key up, so one press sends one broadcast; the event still goes to
        // super, so the normal back handling continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), getContext().getString(R.string.BackButtonPressed));
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setSubmitOnClick(boolean submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    public void setHint(String hint) {
        searchText.setHint(hint);
    }

    public void setEllipsize(boolean ellipsize) {
        searchText.setSingleLine(ellipsize);
        searchText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    /**
     * Sets the text (the listener hears the change) and, with submit, submits it too.
     */
    public void setQuery(String query, boolean submit) {
        searchText.setText(query);
        // Puts the cursor after the new text.
        searchText.setSelection(searchText.length());
        if (submit) {
            submitQuery();
        }
    }

    /**
     * The toolbar item, when the screen has one, opens the bar.
     */
    public void setMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    showSearch(true);
                    return true;
                }
            });
        }
    }

    /**
     * Shows the bar; with animate, it fades in and takes the focus.
     */
    public void showSearch(boolean animate) {
        setVisibility(VISIBLE);
        if (animate) {
            // The alpha is reset to 0 so the fade starts from invisible; without animate the bar
            // appears at once and the focus is left as it is.
            setAlpha(0f);
            animate().alpha(1f);
            searchText.requestFocus();
        }
    }

    /**
     * Drops the focus and the keyboard that suggests words for the field.
     */
    public void dismissSuggestions() {
        // Uses the activity from setActivity, which stays null if that was never called.
        NomNomUIUtils.hideSoftKeyboard(activity);
        searchText.clearFocus();
    }
}
