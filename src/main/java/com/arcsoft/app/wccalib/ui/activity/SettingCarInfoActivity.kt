/*
 * Shows the vehicle's licence and status. onCreate inflates the layout and posts a car-info
 * request. When the reply is flagged successful, its data is stored in carInfo and refreshData
 * writes it into two text views; otherwise the reply's message is shown as a toast.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.os.Bundle
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivitySettingCarInfoBinding
import com.arcsoft.app.wccalib.http.api.setting.GetCarInfoApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.setting.CarInfo
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

class SettingCarInfoActivity : BaseActivity() {

    private lateinit var binding : ActivitySettingCarInfoBinding

    /**
     * Stays null until a successful reply arrives, and may still be null afterwards if the reply
     * carries no data.
     */
    var carInfo : CarInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingCarInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    private fun initData() {
        getCarInfoFromRemote()
    }

    private fun getCarInfoFromRemote(){
        EasyHttp.post(this).api(
            GetCarInfoApi()
        ).tag(this).request(object : HttpCallbackProxy<HttpData<CarInfo>>(this){
            override fun onHttpSuccess(result: HttpData<CarInfo>) {
                if (!result.isRequestSuccess){
                    showShortToast(result.msg)
                }else{
                    carInfo = result.data
                    refreshData()
                }
            }

        })
    }

    fun refreshData() {
        // A null carInfo, carinf or licence leaves the view with empty text.
        binding.tvCarCard.text = carInfo?.carinf?.license

        // toString on a null status, or on a null object anywhere in the chain, yields the literal
        // text "null" rather than empty text.
        binding.tvCarPermission.text = carInfo?.carinf?.status.toString()

    }

}
