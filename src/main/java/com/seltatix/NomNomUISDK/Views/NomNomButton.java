/*
 * Button that takes its typeface from the fontName XML attribute through FontsManager. Only the
 * two attribute constructors apply it; the context-only one keeps the default typeface.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Utils.FontsManager;

import timber.log.Timber;

public class NomNomButton extends AppCompatButton {
	String fontName;

	public NomNomButton(Context context) {
		super(context);
	}

	private void initFont(Context context, AttributeSet attrs) {
		// Skipped in the layout editor preview, where isInEditMode() is true.
		if (!isInEditMode()) {
			TypedArray a = context.getTheme().obtainStyledAttributes(
					attrs, R.styleable.textFontName, 0, 0);

			// Any failure while loading the font is only logged and the default typeface stays;
			// recycle in finally returns the TypedArray in every case.
			try {
				fontName = a.getString(R.styleable.textFontName_fontName);
				setTypeface(FontsManager.getInstance().getFont(context, fontName));
			} catch (Exception e) {
				Timber.e(e);
			} finally {
				a.recycle();
			}
		}
	}

	public NomNomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFont(context, attrs);
	}

	public NomNomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFont(context, attrs);
	}
}
