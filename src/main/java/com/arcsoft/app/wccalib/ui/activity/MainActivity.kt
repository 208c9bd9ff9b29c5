/*
 * Hosts three tabbed screens in one container and switches between them from a bottom bar.
 * onCreate restores the selected index, inflates the layout and asks for permissions, then calls
 * initData, which adds the three fragments once and shows the one at curIndex, and initView, which
 * wires up the bar. A tab click runs showCurrentFragment, which updates curIndex, swaps which
 * fragment is visible and notifies listeners, and then refreshUi repaints the bar. curIndex is the
 * shared state that links click handling, fragment display and onSaveInstanceState.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivityMainBinding
import com.arcsoft.app.wccalib.ui.fragment.CalibFragment
import com.arcsoft.app.wccalib.ui.fragment.FaceManageFragment
import com.arcsoft.app.wccalib.ui.fragment.SettingFragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.PermissionUtils

class MainActivity : BaseActivity() {
    companion object {
        /**
         * Event tag posted with the new tab index whenever the shown fragment changes.
         */
        const val TAG_BUS_FRAGMENT_CHANGE = "TAG_BUS_FRAGMENT_CHANGE"
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Index of the visible tab: 0 is calib, 1 is face manage and 2 is setting, in the same order
     * as fragments and fragmentTags.
     */
    private var curIndex = 0
 
    private var fragments = ArrayList<Fragment>()
    /**
     * Passed to FragmentUtils.add in the same order as fragments, so position i tags fragment i.
     */
    private val fragmentTags = arrayOf("CalibFragmentTag", "FaceManageFragmentTag", "SettingFragmentTag")


    override fun clickBack() {
        // Back exits the whole app instead of returning to an earlier tab.
        AppUtils.exitApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (null != savedInstanceState) {
            // Read before initData runs, so the tab that was shown before recreation is the one
            // made visible again.
            curIndex = savedInstanceState.getInt("curIndex")
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The request is asynchronous, and onGranted calls initData a second time; the guard in
        // initData makes that later call do nothing.
        PermissionUtils.permission(*NEEDED_PERMISSIONS)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: List<String?>) {
                    initData()
                }

                override fun onDenied(
                    deniedForever: List<String?>,
                    denied: List<String?>
                ) {
                }
            }).request()

        // Called without waiting for the permission result, so the tabs appear at once.
        initData()
        initView()
    }

    /**
     * Spread into PermissionUtils.permission as varargs.
     */
    private val NEEDED_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.INTERNET,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA,
    )

    private fun initData() {
        // Runs from the permission callback and directly: only the first run adds the fragments.
        if (fragments.isNotEmpty()) return
        // Android creates the app-specific crop folder if it does not exist yet.
        getExternalFilesDir("crop")
        fragments = ArrayList(fragmentTags.size)
        fragments.add(CalibFragment.newInstance())
        fragments.add(FaceManageFragment.newInstance())
        fragments.add(SettingFragment.newInstance())
        // Adds all three fragments to the container in one call, showing only the one at curIndex
        // and hiding the others.
        FragmentUtils.add(
            supportFragmentManager,
            fragments,
            R.id.main_fragment_content,
            fragmentTags,
            curIndex
        )
        initDeviceDefaultParam()
    }

    private fun initView() {
        binding.llCalibView.setOnClickListener {
            showCurrentFragment(0)
            refreshUi(0)
        }
        binding.llFaceManageView.setOnClickListener {
            showCurrentFragment(1)
            refreshUi(1)
        }
        binding.llSettingView.setOnClickListener {
            showCurrentFragment(2)
            refreshUi(2)
        }
        // A restored screen marks the tab it shows.
        refreshUi(curIndex)
    }

    /**
     * Each of the three when blocks highlights its own tab only for its index and resets it
     * otherwise, so exactly one tab is highlighted for indexes 0 to 2. For example, index 1 gives
     * calib normal, face pressed and setting normal, and an index outside 0 to 2 leaves all three
     * normal.
     */
    private fun refreshUi(index: Int) {
        when (index) {
            0 -> {
                binding.ivMainBottomCalib.setImageDrawable(resources.getDrawable(R.drawable.ic_calib_press))
                binding.tvMainBottomCalib.setTextColor(resources.getColor(R.color.color_primary))
            }
            else -> {
                binding.ivMainBottomCalib.setImageDrawable(resources.getDrawable(R.drawable.ic_calib_normal))
                binding.tvMainBottomCalib.setTextColor(resources.getColor(R.color.color_black_common))
            }
        }
        when (index) {
            1 -> {
                binding.ivMainBottomFace.setImageDrawable(resources.getDrawable(R.drawable.ic_face_press))
                binding.tvMainBottomFace.setTextColor(resources.getColor(R.color.color_primary))
            }
            else -> {
                binding.ivMainBottomFace.setImageDrawable(resources.getDrawable(R.drawable.ic_face_normal))
                binding.tvMainBottomFace.setTextColor(resources.getColor(R.color.color_black_common))
            }
        }
        when(index){
            2 -> {
                binding.ivMainBottomSetting.setImageDrawable(resources.getDrawable(R.drawable.ic_setting_press))
                binding.tvMainBottomSetting.setTextColor(resources.getColor(R.color.color_primary))
            }
            else -> {
                binding.ivMainBottomSetting.setImageDrawable(resources.getDrawable(R.drawable.ic_setting_normal))
                binding.tvMainBottomSetting.setTextColor(resources.getColor(R.color.color_black_common))
            }
        }
    }

    private fun initDeviceDefaultParam() {
    }

    /**
     * curIndex is set first so a later onSaveInstanceState stores the new tab, and showHide shows
     * fragments[index] while hiding the rest. The casts below depend on initData adding
     * CalibFragment at 0 and SettingFragment at 2.
     */
    private fun showCurrentFragment(index: Int) {
        curIndex = index
        FragmentUtils.showHide(index, fragments)

        // 发送Bus传递fragment切换事件
        BusUtils.post(TAG_BUS_FRAGMENT_CHANGE, index)
        // BusUtils finds no receivers without its build plugin, so the receivers are called here.
        (fragments[0] as CalibFragment).onFragmentChange(index)
        (fragments[2] as SettingFragment).onFragmentChange(index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same key.
        outState.putInt("curIndex", curIndex)
    }
}
