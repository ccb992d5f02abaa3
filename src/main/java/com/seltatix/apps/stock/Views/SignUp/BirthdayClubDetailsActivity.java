/*
 * Shows a static screen describing the birthday club, opened from the link in
 * BirthdayClubActivity's intro text. setUpView binds the four text views after setting the layout,
 * fills each one from an HTML string resource, and then hides the fourth.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class BirthdayClubDetailsActivity extends BaseActivity {
    @BindView(R.id.textIntro)
    NomNomTextView textIntro;
    @BindView(R.id.textPt1)
    NomNomTextView textPt1;
    @BindView(R.id.textPt2)
    NomNomTextView textPt2;
    @BindView(R.id.textEnjoyFree)
    NomNomTextView textEnjoyFree;

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    @Override
    public void setCrossButtonIfRequired() {
        // Uses a close icon instead of a back arrow, with an accessibility label for it.
        setNavigationIcon(R.drawable.close_black, getString(R.string.adaCloseBtn));
    }

    protected void setUpView() {
        setContentView(R.layout.activity_birthday_club_details);
        ButterKnife.bind(this);
        setUpTexts();
        setTitle(getString(R.string.birthdayClubDetailsTitle));
        setWhiteStatusBar();
    }

    private void setUpTexts() {
        TextViewUtils.setHtml(textIntro, getString(R.string.birthdayDetailFirstString));
        TextViewUtils.setHtml(textPt1, getString(R.string.birthdayDetailSecondString));
        TextViewUtils.setHtml(textPt2, getString(R.string.birthdayDetailThirdString));
        TextViewUtils.setHtml(textEnjoyFree, getString(R.string.birthdayDetailFourthString));
        // The last text is filled in but stays hidden.
        textEnjoyFree.setVisibility(View.GONE);
    }
}
