/*
 * Shows and edits a device's system settings (wheel diameter, volume level, APN and a debug
 * command) over HTTP, clears the device's record info after a confirmation, and copies parameter
 * groups between the device and a config.txt file in the app's external files directory. A
 * checkbox dialog sets three selection flags for the face, calibration (Bd) and config (Pz)
 * groups. Export chains reads of four BSD calibration lines and six config sections into one
 * DeviceSettingParam and writes it as JSON. Import parses that file on a worker thread and sends
 * the same sections back in the same order. Each request starts the next from its success
 * callback, so the chain ends at the first unsuccessful reply. The selection flags and
 * systemSetInfo are the state these callbacks share.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivitySettingSystemSettingBinding
import com.arcsoft.app.wccalib.http.api.calib.GetCalibImageApi
import com.arcsoft.app.wccalib.http.api.calib.GetDmsFunApi
import com.arcsoft.app.wccalib.http.api.calib.SetCalibImageApi
import com.arcsoft.app.wccalib.http.api.calib.SetDmsFunApi
import com.arcsoft.app.wccalib.http.api.setting.ClearRecordApi
import com.arcsoft.app.wccalib.http.api.setting.GetCollAvoApi
import com.arcsoft.app.wccalib.http.api.setting.GetFuncSelectApi
import com.arcsoft.app.wccalib.http.api.setting.GetSensorConfigApi
import com.arcsoft.app.wccalib.http.api.setting.GetSpeedConfigApi
import com.arcsoft.app.wccalib.http.api.setting.GetSystemConfigApi
import com.arcsoft.app.wccalib.http.api.setting.SetCollAvoApi
import com.arcsoft.app.wccalib.http.api.setting.SetFuncSelectApi
import com.arcsoft.app.wccalib.http.api.setting.SetSensorConfigApi
import com.arcsoft.app.wccalib.http.api.setting.SetSpeedConfigApi
import com.arcsoft.app.wccalib.http.api.setting.SetSystemConfigApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.calib.BsdCalibInfo
import com.arcsoft.app.wccalib.http.model.bean.calib.DMSFunInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.CollisionPreventionManagementInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.DeviceSettingParam
import com.arcsoft.app.wccalib.http.model.bean.setting.FunctionSelectionInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.SensorConfigurationInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.SpeedManagementInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.SystemSet
import com.arcsoft.app.wccalib.http.model.bean.setting.SystemSetInfo
import com.arcsoft.app.wccalib.rep.calib.CalibRep
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

import java.io.File

class SettingSystemSettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView, which is the first code that touches it, so every view
     * access below runs after inflation.
     */
    private lateinit var binding: ActivitySettingSystemSettingBinding

    /**
     * Both dialogs set these flags. Face only decides whether faceBackupCommand runs, Bd covers
     * the four calibration lines and Pz covers the six config sections. Callbacks that arrive
     * later read them at that moment, not when the dialog closed, so the values then decide
     * whether a chain goes on to the config step.
     */
    private var selectParameterFace: Boolean = false
    private var selectParameterBd: Boolean = false
    private var selectParameterPz: Boolean = false

    private  var parameterBdSuccess : Boolean = false
    private  var parameterPzSuccess : Boolean = false

    /**
     * This is the app's external files directory, the fixed path below on the device. Import and
     * export both use config.txt here.
     */
    private val configFilePath: String
        get() = getExternalFilesDir(null)?.path ?: "/sdcard/Android/data/com.arcsoft.app.wccalib/files"

    /**
     * Holds the last system settings read from the device. Every assignment in this class replaces
     * a null reply with a fresh SystemSetInfo, so it is never null once constructed.
     * saveSystemSettingToRemote replaces its systemSet before each upload.
     */
    private  var systemSetInfo: SystemSetInfo? = SystemSetInfo()

    /*
     * 1、获取系统设置参数，绑定数据
     * 2、选择 APN 配置下拉列表，Item 选择监听，控制自定义配置
     * 3、点击导入 Alo 文件按钮，打开导入对话框
     * 4、点击导出 Alo 文件按钮，打开导出对话框
     * 5、点击保存按钮，实现参数设置，调用接口
     * 6、点击清除记录信息按钮，确认后清除设备中记录信息，调用接口
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingSystemSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView runs first so the APN spinner listener is in place before refreshData moves the
        // selection. Selection changes reach that listener, and it is what fills etApnValue for
        // the preset entries.
        initView()
        initData()
    }

    private fun initData() {
        // Only starts the request. The form is filled later by refreshData, from the request's
        // callback.
        getParam()
    }

    private fun getParam() {
        // A successful reply with no data is replaced by an empty SystemSetInfo and still shown.
        // An unsuccessful reply also resets systemSetInfo but leaves the form untouched and toasts
        // the server message. A transport failure only toasts and keeps the previous
        // systemSetInfo.
        EasyHttp.post(this)
            .api(GetSystemConfigApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<SystemSetInfo>>(this) {

                override fun onHttpSuccess(result: HttpData<SystemSetInfo>) {
                    if (result.isRequestSuccess) {
                        systemSetInfo = result.data
                        if (null == systemSetInfo) {
                            systemSetInfo = SystemSetInfo()
                        }
                        refreshData()
                    } else {
                        systemSetInfo = SystemSetInfo()
                        ToastUtils.showShort(result.msg)
                    }

                }

                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

    private fun initView() {
        // APN 下拉列表 Item 选择监听，控制自定义 APN 布局
        binding.rgApnConfig.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 3 is the custom entry. It shows llApnCustom and clears etApnValue, and that
            // empty etApnValue is how saveSystemSettingToRemote knows to read etApnCustom instead.
            // Any other position copies the item's text into etApnValue, which then becomes the
            // APN that is saved. Example: choosing position 1 hides the custom row and puts item
            // 1's text into etApnValue.
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 3) {
                    binding.llApnCustom.visibility = View.VISIBLE
                    binding.etApnValue.setText("")
                } else {
                    binding.llApnCustom.visibility = View.GONE
                    binding.etApnValue.setText(parent.getItemAtPosition(position).toString())
                }
            }

            // With no selection, etApnValue keeps whatever the last selection wrote.
            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
        // Both file buttons only open a dialog. The work starts from that dialog's submit button.
        binding.btnSettingImport.setOnClickListener {

            // 导入文件操作
            openImportAloDialog()
        }
        binding.btnSettingExport.setOnClickListener {

            // 导出文件操作
            openExportAloDialog()
        }
        // Range and APN checks happen inside saveSystemSettingToRemote, and nothing is sent if one
        // fails.
        binding.btnSave.setOnClickListener {
            // 保存参数 API 调用

            saveSystemSettingToRemote()

        }
        // Opens a confirmation first. The request itself is in doClearRecord.
        binding.btnClearRecordInfo.setOnClickListener {
            // 清空记录信息 API 调用

            clearRecordInfo()
        }
    }



    /**
     * Lets the user pick which groups to export. Submit calls exportParameterToFile, which reads
     * the flags set here.
     */
    private fun openExportAloDialog() {

        // The flags are reset on each opening because the dialog starts with no item checked (null
        // checked array). Indices 0, 1 and 2 follow the order of parameterNames: face, camera
        // (Bd), config (Pz).
        selectParameterFace = false
        selectParameterBd = false
        selectParameterPz = false

        val parameterNames = arrayOf(
            getString(R.string.main_bottom_bar_settings_register_face_parameter),
            getString(R.string.main_bottom_bar_settings_camera_parameter),
            getString(R.string.main_bottom_bar_settings_config_parameter),
        )

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.main_bottom_bar_settings_parameter_config_export_title))
        // Each click changes only its own flag, so when submit is pressed the flags mirror the
        // checked boxes. Example: checking 0 and 2 and then unchecking 0 leaves only
        // selectParameterPz true.
        builder.setMultiChoiceItems(parameterNames,null,DialogInterface.OnMultiChoiceClickListener { dialog: DialogInterface, which: Int, isChecked: Boolean ->

            if (isChecked) {
                if(which == 0){
                    selectParameterFace = true
                }
                if(which == 1){
                    selectParameterBd = true
                }
                if(which == 2){
                    selectParameterPz = true
                }
            }else{
                if(which == 0){
                    selectParameterFace = false
                }
                if(which == 1){
                    selectParameterBd = false
                }
                if(which == 2){
                    selectParameterPz = false
                }
            }
        } )

        // Submit starts the export with whatever the flags hold. With no box checked,
        // exportParameterToFile starts nothing.
        builder.setPositiveButton(
            R.string.tv_dialog_submit
        ){ _, _ ->
            exportParameterToFile()
        }
        builder.setNegativeButton(
            getString(R.string.tv_dialog_cancel)
        ) { dialog, _  ->
            dialog.dismiss()
        }

        builder.create().show()

    }


    /**
     * Uses the same three items and flag handling as the export dialog, with the import title.
     * Submit goes to importFileToDevice.
     */
    private fun openImportAloDialog() {
        // The flags are reset for the same reason as in the export dialog, since items start
        // unchecked. Index order matches parameterNames.
        selectParameterFace = false
        selectParameterBd = false
        selectParameterPz = false

        val parameterNames = arrayOf(
            getString(R.string.main_bottom_bar_settings_register_face_parameter),
            getString(R.string.main_bottom_bar_settings_camera_parameter),
            getString(R.string.main_bottom_bar_settings_config_parameter),
        )

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.main_bottom_bar_settings_parameter_config_import_title))
        // Works like the export listener: each index toggles only its own flag, so both dialogs
        // leave the flags in the same form.
        builder.setMultiChoiceItems(parameterNames,null,DialogInterface.OnMultiChoiceClickListener { dialog: DialogInterface, which: Int, isChecked: Boolean ->

            if (isChecked) {
                if(which == 0){
                    selectParameterFace = true
                }
                if(which == 1){
                    selectParameterBd = true
                }
                if(which == 2){
                    selectParameterPz = true
                }
            }else{
                if(which == 0){
                    selectParameterFace = false
                }
                if(which == 1){
                    selectParameterBd = false
                }
                if(which == 2){
                    selectParameterPz = false
                }
            }
        } )

        builder.setPositiveButton(
            R.string.tv_dialog_submit
        ){ _, _ ->
            importFileToDevice()
        }
        builder.setNegativeButton(
            getString(R.string.tv_dialog_cancel)
        ) { dialog, _->
            dialog.dismiss()
        }

        builder.create().show()
    }


    private fun importFileToDevice() {
        parameterBdSuccess = false
        parameterPzSuccess = false

        // The face step is a separate request and is not awaited. importConfig is always called,
        // so the file is still read and parsed when only face is chosen. With neither Bd nor Pz
        // set, nothing from the file is sent.
        if (selectParameterFace){
            // Passing 2 makes faceBackupCommand raise ConfigInput. Export passes 1 for
            // ConfigOutput.
            faceBackupCommand(2)
        }
        // Returns at once. Reading, checking and sending the file all run on importConfig's own
        // thread.
        importConfig()
    }

    private fun exportParameterToFile() {
        parameterBdSuccess = false
        parameterPzSuccess = false
        // One DeviceSettingParam collects every section of this export. The four calibration
        // callbacks and the config chain all write into this same instance before
        // saveParameterFile serializes it.
        val configParamAll = DeviceSettingParam()
        if (selectParameterFace){
            // Passing 1 makes faceBackupCommand raise ConfigOutput. As on import, this request
            // runs alongside the rest and nothing waits for it.
            faceBackupCommand(1)
        }
        // This follows the same rule as import. With both boxes checked, exportConfigToRemote runs
        // only from the callback in saveLineData that completes the four lines.
        // Calling it here too would run the config export twice.
        if (selectParameterBd){
            exportCalibrationData(configParamAll)
        }else if (selectParameterPz){
            exportConfigToRemote(configParamAll)
        }

    }

    /**
     * Writes the collected sections to config.txt on a worker thread, as one JSON object
     * serialized from configParamAll. importConfig parses the same file back into
     * DeviceSettingParam, so the fields serialized here are the ones it checks. A failed write
     * shows no message.
     */
    private fun saveParameterFile(configParamAll: DeviceSettingParam) {
        Thread {
            val json = GsonUtils.toJson(configParamAll)
            // The file name is fixed, so every export writes the same config.txt and import has no
            // choice of file.
            val configFile = File("$configFilePath${File.separator}" + ("config.txt"))
            val success = FileIOUtils.writeFileFromBytesByChannel(
                configFile,
                json.toByteArray(),
                true
            )
            if (success) {
                ToastUtils.showShort(getString(R.string.tv_setting_system_config_file_export))
            }
        }.start()
    }

    /**
     * Reads the current system config, raises one flag on it and sends the whole object back. Flag
     * 1 sets ConfigOutput, flag 2 sets ConfigInput, and any other value resends the config
     * unchanged. The full SystemSetInfo is resent, so the other settings go back with the values
     * just read. An unsuccessful or empty read stops it without a message.
     */
    private fun faceBackupCommand(flag: Int) {
        EasyHttp.post(this)
            .api(GetSystemConfigApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<SystemSetInfo>>(this) {

                override fun onHttpSuccess(result: HttpData<SystemSetInfo>) {
                    if (result.isRequestSuccess && result.data != null) {
                        val fetchedSystemSetInfo = result.data
                        if (fetchedSystemSetInfo != null) {
                            if (flag == 1){
                                fetchedSystemSetInfo.systemSet.ConfigOutput = 1
                            }else if (flag == 2){
                                fetchedSystemSetInfo.systemSet.ConfigInput = 1
                            }

                            // Inside the object literal, this is the enclosing callback, not the
                            // activity. That callback therefore becomes both the tag and the
                            // delegate of the nested request, and the activity is named explicitly
                            // only for EasyHttp.post. The later nested chains follow the same
                            // pattern.
                            EasyHttp.post(this@SettingSystemSettingActivity)
                                .api(SetSystemConfigApi())
                                .json(GsonUtils.toJson(fetchedSystemSetInfo))
                                .tag(this)
                                .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                                    override fun onHttpSuccess(uploadResult: HttpData<String>) {
                                        uploadResult.isRequestSuccess
                                    }
                                })
                        }
                    }
                }
            })
    }

    /*
     * 依次获取四条 BSD 标定线数据，保存到导出参数中，
     * 获取到第四条后继续导出配置参数或写入文件
     */
    private fun exportCalibrationData(configParamAll: DeviceSettingParam){
        // Line numbers 1..4 map to bsdCalibLine1..4. The next step is triggered from the callback
        // that completes the four lines.
        saveLineData(configParamAll,1)
        saveLineData(configParamAll,2)
        saveLineData(configParamAll,3)
        saveLineData(configParamAll,4)
    }

    /**
     * There is one request per line, and idx 1..4 picks the bsdCalibLine field it fills.
     * exportCalibrationData starts all four without waiting. Only the success that completes the
     * four lines moves on to the config export or to the file write. A reply that is unsuccessful
     * or has no data ends the export silently, and no file is written.
     */
    private fun saveLineData(configParamAll: DeviceSettingParam,idx: Int){
        // getCalibImageApiJson turns the line number into the request body. The same idx that
        // picks the field below therefore also picks which line the device returns.
        val calibImageApiJson: String = CalibRep.getCalibImageApiJson(idx)
        EasyHttp.post(this)
            .api(GetCalibImageApi())
            .json(calibImageApiJson)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<BsdCalibInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<BsdCalibInfo>) {
                    if (result.isRequestSuccess && result.data != null) {

                        // The reply's BsdCalibInfo is stored as JSON text, not as an object.
                        // saveLineToDevice parses it back on import.
                        when(idx){
                            1 -> {
                                configParamAll.bsdCalibLine1 = GsonUtils.toJson(result.data)
                            }

                            2 -> {
                                configParamAll.bsdCalibLine2 = GsonUtils.toJson(result.data)
                            }

                            3 -> {
                                configParamAll.bsdCalibLine3 = GsonUtils.toJson(result.data)
                            }
                            4 -> {
                                configParamAll.bsdCalibLine4 = GsonUtils.toJson(result.data)
                            }
                        }
                        // The reply that completes the four lines moves on, whatever order they
                        // come in.
                        if (configParamAll.bsdCalibLine1 != "" && configParamAll.bsdCalibLine2 != ""
                            && configParamAll.bsdCalibLine3 != "" && configParamAll.bsdCalibLine4 != "") {
                                ToastUtils.showShort(getString(R.string.tv_setting_system_bd_to_file_export))

                                // selectParameterPz is read now, when the last line arrives. With
                                // Pz set, the config chain ends in its own saveParameterFile call,
                                // so the file is written once either way and holds the calibration
                                // lines in both cases.
                                if (selectParameterPz){
                                    exportConfigToRemote(configParamAll)
                                }else{
                                    saveParameterFile(configParamAll)
                                }
                        }

                    }
                }

                // A transport failure on any line toasts and, in effect, ends the export. The
                // remaining replies can no longer fill all four fields, so neither the config step
                // nor the file write runs.
                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

    /**
     * Runs on a worker thread, so the file read and the Gson parse stay off the main thread. A
     * missing file, or a parse that yields null (for example an empty file), toasts and stops.
     * After that, each selected group is checked before any request is sent.
     */
    private fun importConfig(){
        Thread {
            // Uses the same path as saveParameterFile, so import reads whatever the last export
            // wrote there.
            val configFile = File("$configFilePath${File.separator}" + ("config.txt"))
            if (!FileUtils.isFileExists(configFile)) {
                ToastUtils.showShort(getString(R.string.tv_setting_collision_config_file_not_exist))
                return@Thread
            }
            val json = FileIOUtils.readFile2String(configFile)
            val configAll: DeviceSettingParam? =
                GsonFactory.getSingletonGson().fromJson(json, DeviceSettingParam::class.java)
            if (null == configAll) {
                ToastUtils.showShort(getString(R.string.tv_setting_collision_config_back_file_incorrect))
                return@Thread
            }

            // Each selected group must be present: a file lacking any of the six config strings or
            // any of the four calibration lines is refused when that group is to be imported, so a
            // calibration-only export can be imported as calibration. The config group is checked
            // first, so a file missing both shows only the config message.
            if (selectParameterPz && (TextUtils.isEmpty(configAll.systemSet) || TextUtils.isEmpty(configAll.FunctionSelection) || TextUtils.isEmpty(
                    configAll.SpeedManagement
                )
                || TextUtils.isEmpty(configAll.CollisionPreventionManagement) || TextUtils.isEmpty(configAll.SensorConfiguration) || TextUtils.isEmpty(
                    configAll.dmsFunInfo
                ))) {
                ToastUtils.showShort(getString(R.string.tv_setting_collision_config_pz_file_incorrect))
            } else {
                if (selectParameterBd && (TextUtils.isEmpty(configAll.bsdCalibLine1) || TextUtils.isEmpty(configAll.bsdCalibLine2) || TextUtils.isEmpty(
                        configAll.bsdCalibLine3
                    )
                    || TextUtils.isEmpty(configAll.bsdCalibLine4))
                ) {
                    ToastUtils.showShort(getString(R.string.tv_setting_collision_config_bd_file_incorrect))
                } else {


                    if (selectParameterBd){
                        importCalibrationData(configAll)
                    }else if (selectParameterPz){
                        importConfigToRemote(configAll)
                    }


                }
            }
        }.start()
    }

    private fun importCalibrationData(configAll: DeviceSettingParam){


        saveLineToDevice(configAll.bsdCalibLine1,1,configAll)
        saveLineToDevice(configAll.bsdCalibLine2,2,configAll)
        saveLineToDevice(configAll.bsdCalibLine3,3,configAll)
        saveLineToDevice(configAll.bsdCalibLine4,4,configAll)

    }

    private fun saveLineToDevice(bsdCalibLine: String?,idx: Int,configAll: DeviceSettingParam) {
        // The stored text is parsed back into BsdCalibInfo. importConfig has already refused the
        // file if this line were empty.
        val bsdCalibInfo: BsdCalibInfo = GsonUtils.fromJson(bsdCalibLine, BsdCalibInfo::class.java)
        // The file holds device coordinates and getUploadCalibJson scales display ones, so they are
        // converted back first: what is sent is what export read.
        bsdCalibInfo.calib = CalibRep.getCalibPointConvertRatio(bsdCalibInfo)
        // The channel comes from the line number through CalibRep, just as export derived its
        // request from the same number.
        val channelIndex: Int = CalibRep.getChannelIndex(idx)
        val resver: Boolean? = bsdCalibInfo.resver
        val show: Boolean = bsdCalibInfo.show
        val amplify: Boolean = bsdCalibInfo.amplify
        // resver, show and amplify come from the file unchanged. Only calib was converted above.
        val uploadCalibJson = CalibRep.getUploadCalibJson(
            bsdCalibInfo, channelIndex, resver, show, amplify
        )

        EasyHttp.post(this)
            .api(SetCalibImageApi())
            .json(uploadCalibJson)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<*>>(this) {
                override fun onHttpSuccess(result: HttpData<*>) {
                    LogUtils.i("uploadCalibInfoToRemote: ${GsonUtils.toJson(result)}")
                    if (result.isRequestSuccess) {

                        if (idx == 4){
                            ToastUtils.showShort(getString(R.string.tv_setting_system_bd_file_to_import))
                            if (selectParameterPz){
                                importConfigToRemote(configAll)
                            }
                        }

                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            })


    }

    /**
     * Sends the six config strings from the file as raw JSON bodies, in a fixed order: DMS
     * functions, system config, function selection, speed, collision avoidance, sensors. Each
     * request starts only from the previous one's success. An unsuccessful reply stops the chain
     * silently, and a transport failure toasts, except at the DMS step, which only logs. The final
     * toast appears only after all six succeed, and requests already sent are not undone.
     */
    private fun importConfigToRemote(configAll: DeviceSettingParam){
        val dmsFunInfo = configAll.dmsFunInfo
        EasyHttp.post(this)
            .api(SetDmsFunApi())
            .json(dmsFunInfo)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<*>>(this) {


                override fun onHttpSuccess(result: HttpData<*>) {
                    if (result.isRequestSuccess) {

                        // Each section goes out exactly as stored in the file. The only check it
                        // got was the non-empty test in importConfig.
                        val systemSet = configAll.systemSet
                        EasyHttp.post(this@SettingSystemSettingActivity)
                            .api(SetSystemConfigApi())
                            .json(systemSet)
                            .tag(this)
                            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                                override fun onHttpSuccess(systemSetResult: HttpData<String>) {
                                    if (systemSetResult.isRequestSuccess) {
                                        val functionSelection = configAll.FunctionSelection
                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                            .api(SetFuncSelectApi())
                                            .json(functionSelection)
                                            .tag(this)
                                            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                                                override fun onHttpSuccess(functionSelectionResult: HttpData<String>) {
                                                    if (functionSelectionResult.isRequestSuccess) {
                                                        val speedManagement = configAll.SpeedManagement
                                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                                            .api(SetSpeedConfigApi())
                                                            .json(speedManagement)
                                                            .tag(this)
                                                            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                                                                override fun onHttpSuccess(speedManagementResult: HttpData<String>) {
                                                                    if (speedManagementResult.isRequestSuccess) {
                                                                        val collisionPreventionManagement = configAll.CollisionPreventionManagement
                                                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                                                            .api(SetCollAvoApi())
                                                                            .json(collisionPreventionManagement)
                                                                            .tag(this)
                                                                            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                                                                                override fun onHttpSuccess(collisionResult: HttpData<String>) {
                                                                                    if (collisionResult.isRequestSuccess) {
                                                                                        val sensorConfiguration = configAll.SensorConfiguration
                                                                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                                                                            .api(SetSensorConfigApi())
                                                                                            .json(sensorConfiguration)
                                                                                            .tag(this)
                                                                                            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                                                                                                override fun onHttpSuccess(sensorConfigResult: HttpData<String>) {
                                                                                                    if (sensorConfigResult.isRequestSuccess) {
                                                                                                        ToastUtils.showShort(getString(R.string.tv_setting_system_config_file_to_import))

                                                                                                    }

                                                                                                }

                                                                                                override fun onHttpFail(throwable: Throwable?) {
                                                                                                    ToastUtils.showShort(throwable?.message)
                                                                                                }
                                                                                            })
                                                                                    }
                                                                                }

                                                                                override fun onHttpFail(throwable: Throwable?) {
                                                                                    ToastUtils.showShort(throwable?.message)
                                                                                }
                                                                            })
                                                                    }
                                                                }

                                                                override fun onHttpFail(throwable: Throwable?) {
                                                                    ToastUtils.showShort(throwable?.message)
                                                                }
                                                            })
                                                    }
                                                }

                                                override fun onHttpFail(throwable: Throwable?) {
                                                    ToastUtils.showShort(throwable?.message)
                                                }
                                            })
                                    }


                                }

                                override fun onHttpFail(throwable: Throwable?) {
                                    ToastUtils.showShort(throwable?.message)
                                }
                            })
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    LogUtils.e("setDmsFun fail: " + throwable.message)
                }
            })


    }

    /**
     * Reads the same six sections in the same order in which importConfigToRemote sends them,
     * storing each reply as JSON text in configParamAll. Any unsuccessful reply, or one without
     * data, ends the chain with no file and no message. Transport failures toast, except at the
     * first step, which only logs. After a calibration export, configParamAll already holds the
     * four lines, so the file carries both groups.
     */
    private fun exportConfigToRemote(configParamAll: DeviceSettingParam){
        EasyHttp.post(this)
            .api(GetDmsFunApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<DMSFunInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<DMSFunInfo>) {
                    if (result.isRequestSuccess && result.data != null) {
                        // Storing JSON text rather than objects keeps each section in the exact
                        // form the matching set API receives on import.
                        configParamAll.dmsFunInfo = GsonUtils.toJson(result.data)



                        EasyHttp.post(this@SettingSystemSettingActivity)
                            .api(GetSystemConfigApi())
                            .tag(this)
                            .request(object : HttpCallbackProxy<HttpData<SystemSetInfo>>(this) {

                                override fun onHttpSuccess(systemSetResult: HttpData<SystemSetInfo>) {
                                    if (systemSetResult.isRequestSuccess && systemSetResult.data != null) {
                                        configParamAll.systemSet = GsonUtils.toJson(systemSetResult.data)


                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                            .api(GetFuncSelectApi())
                                            .tag(this)
                                            .request(object : HttpCallbackProxy<HttpData<FunctionSelectionInfo>>(this) {

                                                override fun onHttpSuccess(functionSelectionResult: HttpData<FunctionSelectionInfo>) {
                                                    if (functionSelectionResult.isRequestSuccess && functionSelectionResult.data != null) {
                                                        configParamAll.FunctionSelection = GsonUtils.toJson(functionSelectionResult.data)


                                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                                            .api(GetSpeedConfigApi())
                                                            .tag(this)
                                                            .request(object : HttpCallbackProxy<HttpData<SpeedManagementInfo>>(this) {

                                                                override fun onHttpSuccess(speedManagementResult: HttpData<SpeedManagementInfo>) {
                                                                    if (speedManagementResult.isRequestSuccess && speedManagementResult.data != null) {
                                                                        configParamAll.SpeedManagement = GsonUtils.toJson(speedManagementResult.data)


                                                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                                                            .api(GetCollAvoApi())
                                                                            .tag(this)
                                                                            .request(object : HttpCallbackProxy<HttpData<CollisionPreventionManagementInfo>>(this) {

                                                                                override fun onHttpSuccess(collisionResult: HttpData<CollisionPreventionManagementInfo>) {
                                                                                    if (collisionResult.isRequestSuccess && collisionResult.data != null) {
                                                                                        configParamAll.CollisionPreventionManagement = GsonUtils.toJson(collisionResult.data)


                                                                                        EasyHttp.post(this@SettingSystemSettingActivity)
                                                                                            .api(GetSensorConfigApi())
                                                                                            .tag(this)
                                                                                            .request(object : HttpCallbackProxy<HttpData<SensorConfigurationInfo>>(this) {

                                                                                                override fun onHttpSuccess(sensorConfigResult: HttpData<SensorConfigurationInfo>) {
                                                                                                    if (sensorConfigResult.isRequestSuccess && sensorConfigResult.data != null) {
                                                                                                        configParamAll.SensorConfiguration = GsonUtils.toJson(sensorConfigResult.data)

                                                                                                        ToastUtils.showShort(getString(R.string.tv_setting_system_config_file_to_import))
                                                                                                        // The file is written here and nowhere else on the
                                                                                                        // config path, so a stop at any earlier step leaves
                                                                                                        // config.txt as the previous export wrote it.
                                                                                                        saveParameterFile(configParamAll)
                                                                                                    }

                                                                                                }
                                                                                                override fun onHttpFail(throwable: Throwable?) {
                                                                                                    ToastUtils.showShort(throwable?.message)
                                                                                                }
                                                                                            })
                                                                                    }

                                                                                }

                                                                                override fun onHttpFail(throwable: Throwable?) {
                                                                                    ToastUtils.showShort(throwable?.message)
                                                                                }
                                                                            })
                                                                    }

                                                                }

                                                                override fun onHttpFail(throwable: Throwable?) {
                                                                    ToastUtils.showShort(throwable?.message)
                                                                }
                                                            })
                                                    }

                                                }

                                                override fun onHttpFail(throwable: Throwable?) {
                                                    ToastUtils.showShort(throwable?.message)
                                                }
                                            })
                                    }

                                }

                                override fun onHttpFail(throwable: Throwable?) {
                                    ToastUtils.showShort(throwable?.message)
                                }
                            })
                    }

                }

                override fun onHttpFail(throwable: Throwable) {
                    LogUtils.e("getDmsFun:" + throwable.message)

                }
            })
    }

    /**
     * Copies systemSetInfo into the form. Known APN names select their spinner position (cmnet 0,
     * 3gnet 1, ctnet 2), and any other value selects the custom entry and is shown in etApnCustom.
     * Example: APNConfig "myapn" selects position 3 and shows "myapn" in etApnCustom. The spinner
     * listener then clears etApnValue, so a later save uses etApnCustom.
     */
    private fun refreshData() {
        // The numbers are shown as decimal text, which saveSystemSettingToRemote parses back with
        // toInt.
        binding.editTextWheelDiameter.setText(systemSetInfo?.systemSet?.WheelDiameter.toString())
        binding.etVolumeLevel.setText(systemSetInfo?.systemSet?.VolumeLevel.toString())
        when (systemSetInfo?.systemSet?.APNConfig) {
            "3gnet" -> binding.rgApnConfig.setSelection(1)
            "cmnet" -> binding.rgApnConfig.setSelection(0)
            "ctnet" -> binding.rgApnConfig.setSelection(2)
            else -> {
                binding.rgApnConfig.setSelection(3)
                binding.llApnCustom.visibility = View.VISIBLE
                binding.etApnCustom.setText(systemSetInfo?.systemSet?.APNConfig.toString())
            }
        }
        binding.etDebugCommand.setText(systemSetInfo?.systemSet?.Debug)
    }

    /**
     * Checks the form, builds a new SystemSet from four fields, stores the JSON locally under
     * SP_KEY_systemSet and then uploads it.
     */
    private fun saveSystemSettingToRemote() {

        // Wheel diameter must parse as an Int within 0..255 and volume level within 0..8. Empty or
        // non-numeric text throws NumberFormatException, which the catch turns into the same
        // toast. Examples: wheel 300 fails the first check, volume -1 the fourth, and wheel 12.5
        // the parse.
        try {
            if (binding.editTextWheelDiameter.text.toString().toInt() > 255){
                showShortToast(getString(R.string.tv_setting_collision_device_illegality));
                return
            }

            if (binding.etVolumeLevel.text.toString().toInt() > 8){
                showShortToast(getString(R.string.tv_setting_collision_device_illegality));
                return
            }

            if (binding.editTextWheelDiameter.text.toString().toInt() < 0){
                showShortToast(getString(R.string.tv_setting_collision_device_illegality));
                return
            }


            if (binding.etVolumeLevel.text.toString().toInt() < 0){
                showShortToast(getString(R.string.tv_setting_collision_device_illegality));
                return
            }


        } catch (e: Exception) {
            showShortToast(getString(R.string.tv_setting_collision_device_illegality));
            return
        }

        // etApnValue is empty only when the custom entry is selected, because the spinner listener
        // clears it. That case requires a non-empty etApnCustom, and any preset uses etApnValue
        // instead.
        var apnConfig = binding.etApnCustom.text.toString()
        if (binding.etApnValue.text.toString() == "") {
            if (TextUtils.isEmpty(apnConfig)) {
                showShortToast(getString(R.string.tv_setting_system_config_input_apn_context));
                return
            }
        } else {
            apnConfig = binding.etApnValue.text.toString()
        }
        val debugCommand: String = binding.etDebugCommand.text.toString()
        // These parses cannot throw here, since the same text already passed the checks above.
        val volumeLevel: Int = binding.etVolumeLevel.text.toString().toInt()
        val wheelDiameter: Int = binding.editTextWheelDiameter.text.toString().toInt()


        // A new SystemSet replaces the one fetched in getParam, so only these four fields come
        // from the form. Every other field, such as ConfigInput and ConfigOutput, is sent with
        // SystemSet's constructor default rather than the device's current value.
        val systemSet = SystemSet()

        // Attaching the object before filling it works because systemSetInfo holds the same
        // reference that the next lines fill, and it is serialized only afterwards.
        systemSetInfo?.systemSet = systemSet

        systemSet.APNConfig = apnConfig
        systemSet.Debug = debugCommand
        systemSet.VolumeLevel = volumeLevel
        systemSet.WheelDiameter = wheelDiameter

        val systemSetJson = GsonFactory.getSingletonGson().toJson(systemSetInfo)
        // Stored locally before the upload, so the saved copy changes even if the device then
        // rejects the request.
        SPUtils.getInstance().put("SP_KEY_systemSet", systemSetJson)
        LogUtils.i("保存参数为:$systemSetJson")
        uploadParam(systemSetJson)

    }

    /**
     * Sends the complete SystemSetInfo JSON to SetSystemConfigApi, the same endpoint that
     * faceBackupCommand and importConfigToRemote use for the system section.
     */
    private fun uploadParam(paramJson: String) {


        EasyHttp.post(this)
            .api(SetSystemConfigApi())
            .json(paramJson)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {

                override fun onHttpSuccess(result: HttpData<String>) {
                    // An unsuccessful reply shows its message.
                    if (result.isRequestSuccess) {
                        ToastUtils.showShort(getString(R.string.tv_setting_collision_device_lssued_success))
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

    /**
     * doClearRecord runs only from the showAlert callback, never directly from the button.
     */
    private fun clearRecordInfo() {

        showAlert(
            this,
            getString(R.string.tv_setting_collision_is_clear_record)
        ) {
            doClearRecord()
        }

    }

    private fun doClearRecord() {
        // An unsuccessful reply shows nothing. Only success and transport failures produce a
        // toast.
        EasyHttp.post(this)
            .api(ClearRecordApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {

                override fun onHttpSuccess(result: HttpData<String>) {
                    if (result.isRequestSuccess) {
                        ToastUtils.showShort(getString(R.string.tv_setting_collision_clear_record_command))
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }


}
