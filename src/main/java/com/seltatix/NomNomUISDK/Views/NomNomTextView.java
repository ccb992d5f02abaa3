/*
 * Text view that sets its typeface from the fontName XML attribute through FontsManager, but only
 * when it is built from XML attributes outside the layout editor.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Utils.FontsManager;

import timber.log.Timber;

public class NomNomTextView extends AppCompatTextView {
	String fontName ;
	public NomNomTextView(Context context)
	{
		super(context);
	}


	private void applyFont(Context context, AttributeSet attrs)
	{
		if (!isInEditMode())
		{
			TypedArray textViewAttributes = context.getTheme().obtainStyledAttributes(
					attrs, R.styleable.textFontName, 0, 0);
			// An exception while loading is logged instead of propagating out of the constructor,
			// and the TypedArray is recycled in every case.
			try
			{
				fontName = textViewAttributes.getString(R.styleable.textFontName_fontName);
				// A missing or empty name, or a null typeface from FontsManager, leaves the
				// current typeface untouched.
				if (fontName != null && !fontName.isEmpty())
				{
					Typeface typeface = FontsManager.getInstance().getFont(context, fontName);
					if (typeface != null)
					{
						setTypeface(typeface);
					}
				}
			}
			catch (Exception e)
			{
				Timber.e(e);
			}
			finally
			{
				textViewAttributes.recycle();
			}
		}
	}

	public NomNomTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyFont(context, attrs);
	}

	public NomNomTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		applyFont(context, attrs);
	}
}
