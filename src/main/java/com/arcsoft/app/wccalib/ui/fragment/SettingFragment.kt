/*
 * Shows a settings menu whose entries each open a separate settings activity, and fills in one
 * device value fetched from a remote endpoint. onCreateView inflates the view binding first, then
 * wires the click listeners and starts the network request, because both of those steps use the
 * binding. The POST request returns asynchronously and writes its result into the same binding
 * later, or shows a toast if the call fails.
 */
package com.arcsoft.app.wccalib.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arcsoft.app.wccalib.base.BaseFragment
import com.arcsoft.app.wccalib.databinding.FragmentSettingBinding
import com.arcsoft.app.wccalib.http.api.setting.GetAboutDeviceApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.setting.AboutThisMachineInfo
import com.arcsoft.app.wccalib.ui.activity.AboutHostActivity
import com.arcsoft.app.wccalib.ui.activity.IpSettingsActivity
import com.arcsoft.app.wccalib.ui.activity.SettingCollisionAvoActivity
import com.arcsoft.app.wccalib.ui.activity.SettingFunctionSelectActivity
import com.arcsoft.app.wccalib.ui.activity.SettingSensorConfigActivity
import com.arcsoft.app.wccalib.ui.activity.SettingSpeedManageActivity
import com.arcsoft.app.wccalib.ui.activity.SettingSystemSettingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

class SettingFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    /**
     * Assigned only in onCreateView, so reading it before that call throws
     * UninitializedPropertyAccessException; the HTTP callback also relies on it being set by then.
     */
    lateinit var binding: FragmentSettingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Runs after the inflate step because initView and initData both dereference binding.
        initView()
        initData()
        return binding.root
    }

    private fun initData() {
        getDeviceParamFromRemote()
    }

    private fun getDeviceParamFromRemote() {
        // The request is tagged with this fragment, and the callback proxy is built with it too.
        EasyHttp.post(this)
            .api(GetAboutDeviceApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<AboutThisMachineInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<AboutThisMachineInfo>) {
                    // The text is set only when the server reports success; if data or
                    // AboutThisMachine is null, the safe calls pass null and the TextView shows
                    // empty text.
                    if (result.isRequestSuccess()) {
                        val data = result.data
                        binding.textSystemForklift.text = data?.AboutThisMachine?.code
                    }

                }

                // Transport or parse errors end up here, and the throwable's message, which may be
                // null, is shown as a short toast.
                override fun onHttpFail(throwable: Throwable) {
                    showShortToast(throwable.message)
                }
            })
    }

    private fun initView() {
        // Each entry builds an explicit Intent from the fragment's context and starts it through
        // ActivityUtils, with no extras, so every target screen loads its own data.
        binding.textSystemConfiguration.setOnClickListener {
            val intent = Intent(context, SettingSystemSettingActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
        binding.textFunctionSelection.setOnClickListener {
            val intent = Intent(context, SettingFunctionSelectActivity::class.java)
            ActivityUtils.startActivity(intent)
        }

        binding.textSpeedManagement.setOnClickListener {
            val intent = Intent(context, SettingSpeedManageActivity::class.java)
            ActivityUtils.startActivity(intent)

        }
        binding.textCollisionManagement.setOnClickListener {
            val intent = Intent(context, SettingCollisionAvoActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
        binding.textSensorConfiguration.setOnClickListener {
            val intent = Intent(context, SettingSensorConfigActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
        binding.textAboutThisMachine.setOnClickListener {
            val intent = Intent(context, AboutHostActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
        binding.textIpSettings.setOnClickListener {
            val intent = Intent(context, IpSettingsActivity::class.java)
            ActivityUtils.startActivity(intent)
        }

    }

    /**
     * Only logs the index it receives; it does not change any view or state.
     */
    fun onFragmentChange(index: Int) {
        LogUtils.i("onFragmentChange: $index")
    }
}
