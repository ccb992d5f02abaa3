/*
 * Shows a title and HTML-formatted text on a full-screen page. show puts both strings into a
 * bundle under "title" and "text", and the started activity reads them back in setUpView. onCreate
 * binds views before calling setUpView because setUpView writes into textView.
 */
package com.seltatix.apps.stock.Views.More;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class FullScreenTextActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView textView;

    private void setUpView() {
        Bundle bundle= TransitionManager.getBundle(this);
        // With no bundle, no title is set and the text view keeps its layout contents.
        if(bundle!=null){
            String title=bundle.getString("title");
            String text=bundle.getString("text");
            setTitle(title);
            TextViewUtils.setHtml(textView,text);
        }
    }

    public static void show(Activity activity,String title,String text){
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("text",text);
        TransitionManager.startActivity(activity,FullScreenTextActivity.class,bundle);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_fullscreen);
        ButterKnife.bind(this);
        setUpView();
    }
}
