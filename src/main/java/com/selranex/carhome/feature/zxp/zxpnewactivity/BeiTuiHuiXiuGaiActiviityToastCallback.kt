/*
 * HTTP subscriber that, on success, shows the response's msg as a short toast, passing null as the
 * text when the response is null.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.data.model.NormalCaoZuoInfo
import com.selranex.carhome.http.HttpSubscriber

class BeiTuiHuiXiuGaiActiviityToastCallback : HttpSubscriber<NormalCaoZuoInfo>() { override fun onSuccess(info: NormalCaoZuoInfo?) { ToastUtils.showShort(info?.msg) } }
