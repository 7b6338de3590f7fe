/*
 * Handles the "yes" button of the dialog that RegisVinObserver opens. It uploads the observer's
 * file into the iv_file view and copies the fields of the observer's ListingDetailInfo into the
 * activity's form views and region fields. Only then does it dismiss the dialog.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selranex.carhome.R
import com.selranex.carhome.dialog.ConfirmDialog
import java.text.SimpleDateFormat

class FillCarInfoClickListener(
        private val observer: RegisVinObserver,
        private val dialog: ConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The upload uses the activity's requestCodeImgListing and the same file path the observer
        // was built with.
        observer.activity.uploadFile(
                observer.activity.requestCodeImgListing,
                observer.filePath,
                observer.activity.findViewById<ImageView>(R.id.iv_file)
        )

        observer.activity.findViewById<EditText>(R.id.et_djh)
            .setText(observer.info.frameno)

        // Registration date comes as yyyyMMdd; shown as yyyy-MM-dd, empty if it can't be parsed
        val time = try {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            // A null regdate makes parse throw, like unparseable text, so the catch below turns
            // both into an empty date field. parse reads from the start of the text and can ignore
            // trailing characters.
            val date = simpleDateFormat.parse(observer.info.regdate)
            val yearSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            yearSimpleDateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
        observer.activity.findViewById<TextView>(R.id.tv_listing_time)
            .text = time

        observer.activity.findViewById<TextView>(R.id.tv_insurance_time)
            .text = observer.info.issuedate

        observer.activity.findViewById<TextView>(R.id.tv_car_seat)
            .text = observer.info.prov + " " + observer.info.city

        // The ids and names are stored on the activity next to the tv_car_seat text, so the shown
        // region and the stored region come from the same info.
        observer.activity.cityId = observer.info.cityid
        observer.activity.cityName = observer.info.city
        observer.activity.provinceId = observer.info.provid
        observer.activity.provinceName = observer.info.prov

        // Records on the activity that the license upload step is complete.
        observer.activity.licenseUploaded = true

        observer.activity.findViewById<EditText>(R.id.et_fadongjihao)
            .setText(observer.info.engineno)

        // toString on a null prefix or number gives the text "null", so that text becomes part of
        // the plate shown in the field.
        val plate = observer.info.lsprefix.toString() + observer.info.lsnum.toString()
        observer.activity.findViewById<EditText>(R.id.et_chepaihao).setText(plate)

        dialog.dismiss()
    }
}
