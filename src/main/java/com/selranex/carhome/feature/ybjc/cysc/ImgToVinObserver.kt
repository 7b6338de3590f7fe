/*
 * Handles a ListingDetailInfo reply tied to a local image path. On status "1" it shows the frame
 * number, plate and name for the user to check in a TipDialog. It also puts the image in place of
 * the camera prompt. The dialog's confirm button leads through ConfirmClickListener to
 * verifyRegisVin; any other status only shows a toast.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R
import com.selranex.carhome.data.ListingDetailInfo
import com.selranex.carhome.dialog.TipDialog
import com.selranex.carhome.http.HttpSubscriber
import com.selranex.carhome.utils.ImageLoader

class ImgToVinObserver(
        val activity: CarInfoUploadCludeYaSuoActivity,
        val filePath: String
) : HttpSubscriber<ListingDetailInfo>() {
    public override fun onSuccess(data: ListingDetailInfo) {
        if (data.status == "1") {
            TipDialog(activity).run {
                setTitle("请核对信息")
                setMessage(
                        "车辆大架号：${data.frameno}\n\n" +
                                "车牌号：${data.lsprefix}${data.lsnum}\n\n" +
                                "姓名：${data.realname}\n"
                )
                // Inside run, this is the TipDialog, and this@ImgToVinObserver passes the observer
                // so the listener can read activity and filePath.
                setOnConfirmClickListener(ConfirmClickListener(this@ImgToVinObserver, this, data))
                show()
            }

            // The image is shown and the camera prompt and tip are hidden right away, before the
            // user confirms the dialog.
            ImageLoader.with(activity).load(filePath).into(activity.findViewById<ImageView>(R.id.iv_file))
            activity.findViewById<LinearLayout>(R.id.ll_file_camera)
                .visibility = View.GONE
            activity.findViewById<TextView>(R.id.tv_tip_file)
                .visibility = View.GONE
        } else {
            // Shows the server's info text for every status other than "1".
            ToastUtils.showShort(data.info)
        }
    }
}
