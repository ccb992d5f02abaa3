/*
 * Spinner adapter that lists order ready-times, with a null entry standing for ASAP. Both the
 * closed view and the drop-down view go through one builder, which inflates a new row for each
 * call and labels it with either the ASAP string or a time range formatted from the date.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.seltatix.NomNomCoreSDK.Core.NomNomCore
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.Utils.Constants
import com.seltatix.apps.stock.Utils.NomNomUtils
import java.util.Date

class OrderHoursArrayAdapter : ArrayAdapter<Date?> {

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val date = getItem(position)
        // The inflater comes from NomNomCore.context instead of the adapter's context, and
        // convertView is never reused, so each call inflates a new row.
        val inflater: LayoutInflater = NomNomCore.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row: View = inflater.inflate(R.layout.nomnom_spinner_item, parent, false)


        val label: TextView = row.findViewById(android.R.id.text1)!!

        if (date == null) {
            label.text = context.getString(R.string.orderTimeSelectorASAP)
        } else {
            // The ready-time range is passed through unchanged to the range formatter.
            label.text = NomNomUtils.getFormattedTimeRange(date, Constants.READY_TIME_RANGE)
        }
        return row
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

        /**
         * Both context and dates are forced non-null, so passing null throws a
         * NullPointerException.
         */
        constructor(context: Context?, resource: Int, dates: List<Date?>?) : super(context!!, resource, dates!!) {}

}
