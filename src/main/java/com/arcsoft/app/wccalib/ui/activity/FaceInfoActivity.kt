/*
 * Lets a user add or edit one face record held by a remote device (name, duty, phone, card type,
 * number and validity, plus a face picture), then upload it and ask the device to reboot. onCreate
 * builds the views, initView wires the listeners, and initData either fills the fields from the
 * intent extras (operation "update") or clears them, then stores the device's software version in
 * preferences. A picked picture goes from PictureSelector through onActivityResult to an IO-thread
 * step that scales it to 640 by 1280 and puts its encoded image into uploadFaceManageFaceInfo.
 * Saving validates the form, fills that same object and posts it to the add or update API; on
 * success the reboot flow reads the device settings and posts them back with Reboot set.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.ImageView

import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.AddFaceInfoBinding
import com.arcsoft.app.wccalib.databinding.BottomDialogDatePickerBinding
import com.arcsoft.app.wccalib.http.api.face.AddFaceApi
import com.arcsoft.app.wccalib.http.api.face.UpdateFaceApi
import com.arcsoft.app.wccalib.http.api.setting.GetAboutDeviceApi
import com.arcsoft.app.wccalib.http.api.setting.SetAboutDeviceApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.face.FaceEngineBitmapInfo
import com.arcsoft.app.wccalib.http.model.bean.face.FaceManageFaceArray
import com.arcsoft.app.wccalib.http.model.bean.face.FaceManageFaceInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.AboutThisMachine
import com.arcsoft.app.wccalib.http.model.bean.setting.AboutThisMachineInfo
import com.arcsoft.app.wccalib.rep.StaticRep
import com.arcsoft.app.wccalib.rep.calib.CalibRep
import com.arcsoft.app.wccalib.rep.engine.GlideEngine
import com.arcsoft.app.wccalib.rep.engine.ImageFileCropEngine
import com.arcsoft.app.wccalib.rep.engine.RenderScriptEngine
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

import cn.hutool.core.util.StrUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Random

/**
 * The fields at the bottom carry state between callbacks: the picture paths, the record being
 * built for upload and the running picture job.
 */
class FaceInfoActivity : BaseActivity() {

    /**
     * Private preferences file "device"; fetchVersion writes its "version" key and processVersion
     * reads it on every name edit.
     */
    private val prefs by lazy {
        getSharedPreferences("device", Context.MODE_PRIVATE)
    }

    /**
     * Both bindings are inflated before anything touches them. initView attaches the spinner
     * listeners before initData selects positions, so those listeners fill the hidden duty and
     * card-type text views that doEditFaceConfirm reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddFaceInfoBinding.inflate(layoutInflater)
        datePickerBinding = BottomDialogDatePickerBinding.inflate(layoutInflater)

        binding.ivHelpIcon.setOnClickListener {
            showCustomDialog()
        }

        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Shows the help layout as a non-cancelable dialog, so it closes only through its OK image.
     */
    private fun showCustomDialog() {
        val inflater = LayoutInflater.from(this)
        val customView: View = inflater.inflate(R.layout.dialog_custom, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setView(customView)
        builder.setCancelable(false)
        val dialog: AlertDialog = builder.create()

        // 获取屏幕宽度
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // For example, a screen 1080 px wide gives a dialog width of 972 px; the height follows
        // the content.
        val dialogWidth = (screenWidth * 0.9).toInt() // 设置宽度为屏幕宽度的90%
        val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // 将宽度和高度应用到对话框大小
        dialog.window?.setLayout(dialogWidth, dialogHeight)

        // 设置动画
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        lp?.windowAnimations = android.R.style.Animation_Dialog

        val okButton: ImageView = customView.findViewById(R.id.dialog_ok)
        okButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Assigned in onCreate; every listener and callback below reads it, so nothing may run before
     * onCreate.
     */
    private lateinit var binding: AddFaceInfoBinding
    private lateinit var datePickerBinding: BottomDialogDatePickerBinding

    private fun initData() {
        // Glide caches nothing on disk or in memory with these options, so each newly processed
        // picture is drawn from its bitmap and not from an earlier cached one.
        options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
        options = options?.skipMemoryCache(true)

        val intent = this.intent
        intent?.let {
            // Update mode: every field comes from a string extra of the same record.
            if (intent.getStringExtra("operation") == "update") {
                val name = intent.getStringExtra("name")
                binding.etEditFaceInputName.setText(name)

                val faceId = intent.getStringExtra("ID")
                binding.etFaceId.setText(faceId)

                // The !! and toInt() throw if "duties" is missing or not numeric.
                val duties = intent.getStringExtra("duties")!!.toInt()
                // Selecting the index makes the duty listener copy it into tvEditFaceDuty, so
                // extra "1" ends as text "1".
                binding.etEditFaceDuty.setSelection(duties)

                val phone = intent.getStringExtra("phone")
                binding.etEditFacePhone.setText(phone)

                val cardType = intent.getStringExtra("cardtype")!!
                // The extra is used as the spinner position; the card-type listener then writes
                // position + 1, so extra "1" ends as text "2".
                binding.etEditFaceCardType.setSelection(Integer.parseInt(cardType))

                val cardNum = intent.getStringExtra("cardnum")
                binding.etEditFaceCardNumber.setText(cardNum)

                val cardValidTime = intent.getStringExtra("validity")
                binding.etEditFaceCardValidTime.setText(cardValidTime)

                val faceImage64 = intent.getStringExtra("image")

                // Base64.decode throws on malformed text, and decodeByteArray returns null for
                // bytes it can't decode, which leaves the picture empty.
                if (faceImage64 != null && faceImage64.isNotEmpty()) {
                    // 将Base64字符串解码为字节数组
                    val decodedBytes = Base64.decode(faceImage64, Base64.DEFAULT)

                    // 将字节数组转换为Bitmap
                    val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

                    // 现在你可以使用这个Bitmap进行显示或其他处理
                    binding.ivEditFacePicture.setImageBitmap(bitmap)
                } else {
                    // A missing or empty image extra shows no picture.
                    binding.ivEditFacePicture.setImageBitmap(null)
                }
            } else {
                // add
                binding.etEditFaceInputName.setText("")
                // An empty face ID is what later sends doEditFaceConfirm down the add path with a
                // generated ID.
                binding.etFaceId.setText("")
                binding.etEditFaceDuty.setSelection(0)

                binding.etEditFacePhone.setText("")
                binding.etEditFaceCardType.setSelection(0)
                binding.etEditFaceCardNumber.setText("")
                binding.etEditFaceCardValidTime.setText("")

                maxId = intent.getStringExtra("maxId")
            }
        }

        // Runs in both modes, so the space check in processVersion knows the device version.
        fetchVersion()
    }

    private fun initView() {
        binding.etEditFaceDuty.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Both branches give the position as text, so position 1 becomes "1".
                    // doEditFaceConfirm accepts only "0" and "1", so any later position is refused
                    // there.
                    when (position) {
                        0 -> binding.tvEditFaceDuty.text = "0"
                        else -> binding.tvEditFaceDuty.text = "" + position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.etEditFaceCardType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The text is always position + 1: position 0 gives "1", position 2 gives "3".
                    // It feeds CalibRep.getCardType when saving.
                    when (position) {
                        0 -> binding.tvEditFaceCardType.text = "1"
                        else -> binding.tvEditFaceCardType.text = "" + (position + 1)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.btnSave.setOnClickListener {
            doEditFaceConfirm()
        }

        binding.ivEditFacePicture.setOnClickListener {
            selectImageFromGallery()
        }

        binding.ivRightAbout.setOnClickListener {
            showDatePickerDialog()
        }

        // Each change to the name, whether typed or set in code, runs processVersion on the new
        // text.
        binding.etEditFaceInputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                processVersion(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Reads the device info and stores its SoftwareVersion. A successful reply without info stores
     * "", which turns the space check off; a failed reply leaves the old value.
     */
    private fun fetchVersion() {
        EasyHttp.post(this).api(GetAboutDeviceApi()).tag(this).request(
            object : HttpCallbackProxy<HttpData<AboutThisMachineInfo>>(this) {
                override fun onHttpSuccess(data: HttpData<AboutThisMachineInfo>) {
                    if (data.isRequestSuccess) {
                        val info = data.data?.AboutThisMachine
                        // This is let and not ?.let, so a null version still runs the block and is
                        // written as "".
                        info?.SoftwareVersion.let {
                            prefs.edit().putString("version", it ?: "").apply()
                        }
                    }
                }
            }
        )
    }

    /**
     * Removes spaces from the name only for devices whose stored version is below the fixed one,
     * and warns the user.
     */
    private fun processVersion(newValue: String) {
        val old = "2.2.24623.1393"

        val version = prefs.getString("version", null)
        version?.let {
            // The versions are compared part by part as numbers, so "2.10.1" counts as newer than
            // "2.2.24623.1393". A null or empty stored version (none known) skips the check.
            if (it.isNotEmpty() && StrUtil.compareVersion(it, old) < 0) {
                // setText below fires onTextChanged again, but the new text has no spaces, so the
                // second pass stops here. For example, "Ab Cd" becomes "AbCd" with the cursor at
                // the end.
                if (newValue.contains(" ")) {
                    ToastUtils.showShort(getString(R.string.tv_face_engine_space_detection))

                    val sb: StringBuilder = StringBuilder()

                    sb.append(newValue.replace(" ", ""))

                    binding.etEditFaceInputName.setText(sb)
                    binding.etEditFaceInputName.setSelection(sb.length)
                }
            }
        }
    }

    /**
     * Opens on today's date. The chosen date is written with a month corrected from zero-based and
     * with no zero padding, so month index 2 and day 5 give "<year>-3-5".
     */
    private fun showDatePickerDialog() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            this,
            { datePicker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                val selectedDate = "$selectedYear-${selectedMonth + 1}-$selectedDay"
                binding.etEditFaceCardValidTime.setText(selectedDate)
            },
            year,
            month,
            day
        )

        datePickerDialog.show()
    }

    /**
     * Single image with cropping and a camera button; the result comes back to onActivityResult
     * under CHOOSE_REQUEST.
     */
    private fun selectImageFromGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setSelectionMode(SelectModeConfig.SINGLE) //多选or单选SelectModeConfig.SINGLE
            .setImageEngine(GlideEngine.createGlideEngine()) //外部传入图片加载引擎，必传项
            .setCropEngine(ImageFileCropEngine()) //图片裁剪引擎
            .isSelectZoomAnim(true) // 图片列表点击 缩放效果
            .isDisplayCamera(true) //是否显示拍照按钮
            .setMaxSelectNum(1) //最大图片选择数量
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Deletes the crop file on the IO thread; the original stays unless it lies in the app's own
     * files.
     * Only when setPath is true are the path fields cleared, on the main thread, after the deletion.
     */
    private fun doDeleteSelectedPictureIO(setPath: Boolean) {
        // Read now: the caller puts the next picture's paths in the fields right after this call.
        val compressPath = compressFaceImgPath
        val oriPath = oriFaceImgPath
        // The slash appended below keeps a sibling folder whose name merely starts with the same
        // text from counting as the app's own.
        val ownDir = getExternalFilesDir(null)?.path
        Observable.create { emitter: ObservableEmitter<Int> ->
            FileUtils.delete(compressPath)
            // The original goes only when it is the app's own copy, never the user's picture.
            if (ownDir != null && oriPath?.startsWith(ownDir + "/") == true) FileUtils.delete(oriPath)
            // The value is emitted only after the deletes, so the fields are cleared on the main
            // thread once the files are gone.
            emitter.onNext(0)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {}

                // With setPath false, nothing changes here; the deletes alone run.
                override fun onNext(res: Int) {
                    if (setPath) {
                        compressFaceImgPath = ""
                        oriFaceImgPath = ""
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Takes the first selected item, checks its size, scales it and encodes it on an IO thread,
     * then shows it and stores the encoded image on the main thread. Loading is shown before the
     * work and hidden on every exit.
     */
    private fun doFaceEngineProcessGalleryPic(data: Intent?) {
        ToastUtils.showShort(getString(R.string.tv_face_engine_processing_picture))
        // The previous picture's crop file is deleted. The fields keep their paths here and are
        // overwritten below.
        doDeleteSelectedPictureIO(false)

        showLoading()

        val selectData = PictureSelector.obtainSelectorList(data)
        // An empty selection leaves both path fields as they were.
        if (selectData?.isNotEmpty() == true) {
            compressFaceImgPath = selectData[0].cutPath
            oriFaceImgPath = selectData[0].realPath
        }

        // Only the original path is checked here; the bitmap below is read from the crop path.
        if (TextUtils.isEmpty(oriFaceImgPath)) {
            ToastUtils.showShort(getString(R.string.tv_face_engine_invalid_picture))
            hideLoading()
            return
        }

        // Runs on an IO thread. Each refusal calls onComplete without onNext, and the observer's
        // onComplete still hides the loading view.
        Observable.create { emitter: ObservableEmitter<FaceEngineBitmapInfo> ->
            var oriBmp = ImageUtils.getBitmap(compressFaceImgPath)

            LogUtils.i("oriBmp: " + oriBmp.width + " " + oriBmp.height)

            // 对bmp进行缩放处理
            if (oriBmp.width < (BITMAP_WIDTH / 4) || oriBmp.height < (BITMAP_HEIGHT / 4)) {
                // The minimum is a quarter of the target on each side: under 160 wide or under 320
                // high is refused, so 150 by 1000 fails.
                ToastUtils.showShort(getString(R.string.tv_face_engine_invalid_picture))
                emitter.onComplete()
                return@create
            }
            // Any other size is scaled to exactly 640 by 1280; 480 by 960 is scaled, while 640 by
            // 1280 passes unchanged.
            if (oriBmp.width != BITMAP_WIDTH || oriBmp.height != BITMAP_HEIGHT) {
                val newBmp = RenderScriptEngine.resizeBitmap(oriBmp, BITMAP_WIDTH, BITMAP_HEIGHT)
                if (newBmp == null) {
                    ToastUtils.showShort(getString(R.string.tv_face_engine_invalid_picture))
                    emitter.onComplete()
                    return@create
                } else {
                    // Once scaling succeeds, the crop file is deleted and the old bitmap recycled;
                    // from here on only the scaled bitmap holds the picture.
                    FileUtils.delete(compressFaceImgPath)
                    oriBmp.recycle()
                    oriBmp = newBmp
                }
            }

            LogUtils.i("resizeBitmap: " + oriBmp.width + " " + oriBmp.height)

            val faceEngineBitmapInfo = FaceEngineBitmapInfo()
            faceEngineBitmapInfo.faceBmp = oriBmp
            val faceManageFaceInfo = FaceManageFaceInfo()
            // The encoded image that is uploaded is produced here, off the main thread, from the
            // scaled bitmap.
            faceManageFaceInfo.image = StaticRep.bitmapToNv21Base64(oriBmp)
            faceEngineBitmapInfo.faceManageFaceInfo = faceManageFaceInfo

            emitter.onNext(faceEngineBitmapInfo)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()) //生产（耗时操作）
            .observeOn(AndroidSchedulers.mainThread()) //消费
            .subscribe(object : Observer<FaceEngineBitmapInfo> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroy can stop a job still running.
                    pictureDisposable = d
                }

                override fun onNext(bitmapInfo: FaceEngineBitmapInfo) {
                    hideLoading()
                    if (bitmapInfo != null) {
                        options?.let {
                            // Shown at 125 by 150 with the cache-free options set in initData.
                            Glide.with(this@FaceInfoActivity).asBitmap().load(bitmapInfo.faceBmp)
                                .apply(it).override(125, 150).into(binding.ivEditFacePicture)
                        }
                        // With an empty ID the whole object is replaced by the new one; otherwise
                        // only its image changes, so the other fields already set stay.
                        if (uploadFaceManageFaceInfo.ID == "") {
                            uploadFaceManageFaceInfo = bitmapInfo.faceManageFaceInfo
                        } else {
                            uploadFaceManageFaceInfo.image = bitmapInfo.faceManageFaceInfo.image
                        }
                    }
                }

                // A thrown error from decoding or scaling ends up here; its message is shown and
                // logged.
                override fun onError(e: Throwable) {
                    hideLoading()
                    ToastUtils.showLong(e.message)
                    LogUtils.e(e.message)
                }

                // Also reached after a refused picture, where onNext never ran.
                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    override fun onDestroy() {
        // A picture still being processed would otherwise reach the destroyed screen.
        pictureDisposable?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any other request code is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 处理选择图片的结果
            doFaceEngineProcessGalleryPic(data)
        }
    }

    /**
     * Checks run in order (phone, name format, duty) and the first failure shows a toast and
     * stops. Empty card fields become "0". The record then goes to the add API when the face ID is
     * empty and to the update API otherwise.
     */
    private fun doEditFaceConfirm() {
        val selectedDuties = binding.tvEditFaceDuty.text.toString()
        // Either 2 to 10 CJK characters or digits, optionally joined by "·" to another such group,
        // or Latin words of 2 to 30 letters joined by "-", "'" or a space. "Anna-Maria" passes; "A
        // B" fails.
        val pattern =
            "^([\\u4e00-\\u9fa50-9]{2,10}(·[\\u4e00-\\u9fa50-9]{2,10})?|[A-Za-z]{2,30}([-' ][A-Za-z]{2,30})*)$".toRegex()

        val faceId = binding.etFaceId.text.toString()
        val name = binding.etEditFaceInputName.text.toString()
        val phone = binding.etEditFacePhone.text.toString()

        // The phone is only checked for being non-empty; its format is not checked.
        if (phone == "") {
            ToastUtils.showShort(getString(R.string.tv_edit_face_enter_phone))
            return
        }

        if (!pattern.matches(name)) {
            ToastUtils.showShort(getString(R.string.tv_face_engine_invalid_name_format))
            return
        }

        val selectedCardType = binding.tvEditFaceCardType.text.toString()
        // "0" is sent when the card-type text was never filled; otherwise CalibRep.getCardType
        // maps it.
        var cardType = "0"
        if (selectedCardType != "") {
            cardType = CalibRep.getCardType(selectedCardType)
        }

        var cardnum = binding.etEditFaceCardNumber.text.toString()
        if (TextUtils.isEmpty(cardnum)) {
            cardnum = "0"
        }

        var validity = binding.etEditFaceCardValidTime.text.toString()
        if (TextUtils.isEmpty(validity)) {
            validity = "0"
        }

        // 保存或注册到远端
        if (selectedDuties != "0" && selectedDuties != "1") {
            // The duty text comes from the spinner position, so only the first two positions get
            // through.
            ToastUtils.showShort("职责输入错误")
            return
        }

        // Writes into the object that may already hold the picture's image from
        // doFaceEngineProcessGalleryPic.
        uploadFaceManageFaceInfo.apply {
            duties = selectedDuties
            ID = faceId
            this.name = name
            this.phone = phone
            this.cardtype = cardType
            this.cardnum = cardnum
            this.validity = validity
        }

        // The array holds that same object, so the ID assigned below is the one logged and sent.
        val faceManageFaceArray = FaceManageFaceArray()
        faceManageFaceArray.faceidarray =
            ArrayUtils.newArray(uploadFaceManageFaceInfo)

        var api: IRequestApi
        if (faceId == "") {
            // nextInt(10000000) gives 0 to 9999999, so the new ID lies between 1000000 and
            // 10999999.
            uploadFaceManageFaceInfo.ID = (Random().nextInt(10000000) + 1000000).toString()
            api = AddFaceApi()
        } else {
            api = UpdateFaceApi()
        }

        LogUtils.i("faceManageFaceInfo:" + faceManageFaceArray.faceidarray[0].ID + ", " + faceManageFaceArray.faceidarray[0].name);
        EasyHttp.post(this)
            .api(api)
            .json(GsonUtils.toJson(faceManageFaceArray))
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                override fun onHttpSuccess(result: HttpData<String>) {
                    if (result.isRequestSuccess) {
                        // rebootDeviceRemote is passed as the alert's action and is not called
                        // here.
                        showAlert(
                            this@FaceInfoActivity,
                            getString(R.string.tv_uploading_face_success_reboot)
                        ) {
                            rebootDeviceRemote()
                        }
                    } else {
                        // Each known failure code picks its own message string.
                        if (result.code == -7) {
                            ToastUtils.showShort(getString(R.string.tv_uploading_face_register_msg1))
                        } else if (result.code == -6) {
                            ToastUtils.showShort(getString(R.string.tv_uploading_face_register_msg2))
                        } else if (result.code == -1) {
                            ToastUtils.showShort(getString(R.string.tv_uploading_face_register_msg3))
                        } else if (result.code == -2 || result.code == -3) {
                            ToastUtils.showShort(getString(R.string.tv_uploading_face_register_msg4))
                        } else if (result.code == -4) {
                            ToastUtils.showShort(getString(R.string.tv_uploading_face_register_msg5) + "," + result.msg)
                        } else if (result.code == -5) {
                            // Takes the text after the first "-" in msg; that part picks the help
                            // message shown.
                            val failCode = StrUtil.subAfter(result.msg, '-', false)
                            failCode?.let {
                                when (failCode) {
                                    "2006" -> showHelpDialog(getString(R.string.tv_uploading_face_register_msg7))
                                    "2009" -> showHelpDialog(getString(R.string.tv_uploading_face_register_msg8))
                                    "2010" -> showHelpDialog(getString(R.string.tv_uploading_face_register_msg9))
                                    "2011" -> showHelpDialog(getString(R.string.tv_uploading_face_register_msg10))
                                    "2014" -> showHelpDialog(getString(R.string.tv_uploading_face_register_msg11))
                                    "2015" -> showHelpDialog(getString(R.string.tv_uploading_face_register_msg12))
                                    else -> {
                                        showHelpDialog(getString(R.string.tv_uploading_face_register_msg13))
                                    }
                                }
                            } ?: run {
                                // Reached only when subAfter returns null, since every when branch
                                // yields a non-null value.
                                ToastUtils.showShort(getString(R.string.tv_uploading_face_register_msg6) + "," + result.msg)
                            }
                        }
                    }
                }

                // Transport failures land here, apart from replies that report a failed request.
                override fun onHttpFail(throwable: Throwable) {
                    LogUtils.e(throwable.message)
                    ToastUtils.showShort(throwable.message)
                }
            })


    }

    /**
     * Plain error dialog with a close button; text is the reason picked in doEditFaceConfirm.
     */
    fun showHelpDialog(text: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("错误信息")
            .setMessage("上传照片不合格:" + text + ", 请按要求重新上传(查看右上角图标)")
            .setNegativeButton("关闭") { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Reboot step: reads the current device settings so they can be sent back unchanged apart from
     * the reboot flag.
     */
    fun rebootDeviceRemote() {
        EasyHttp.post(this)
            .api(GetAboutDeviceApi())
            .tag(this)
            .request(object :
                HttpCallbackProxy<HttpData<AboutThisMachineInfo>>(this) {
                override fun onHttpSuccess(data: HttpData<AboutThisMachineInfo>) {
                    LogUtils.i("getDeviceParamFromRemote: " + GsonUtils.toJson(data))
                    if (!data.isRequestSuccess) {
                        showShortToast(data.msg)
                    } else {
                        // A success without data still goes on, with an empty settings object.
                        val deviceSettingParam = data.data ?: AboutThisMachineInfo()
                        setAboutDeviceApi(deviceSettingParam)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    showShortToast(throwable.message)
                }
            })
    }

    /**
     * Posts the settings back with Reboot set to 1 and closes the screen when the device accepts
     * them.
     */
    private fun setAboutDeviceApi(deviceSettingParam: AboutThisMachineInfo?) {
        val info: AboutThisMachine? = deviceSettingParam?.AboutThisMachine

        // Left unset when the nested AboutThisMachine is null, as with the empty object above.
        info?.Reboot = 1

        val body: String = GsonFactory.getSingletonGson().toJson(deviceSettingParam)
        EasyHttp.post(this).api(SetAboutDeviceApi()).json(body).tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                override fun onHttpSuccess(data: HttpData<String>) {
                    if (data.isRequestSuccess) {
                        // A refused request keeps the screen open with no message.
                        finish()
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

    /**
     * Paths from the last picture selection; doDeleteSelectedPictureIO removes their files.
     */
    private var oriFaceImgPath: String? = null
    private var compressFaceImgPath: String? = null
    /**
     * Target picture size, 640 by 1280; a quarter of each side, 160 by 320, is the smallest
     * picture accepted.
     */
    private val BITMAP_WIDTH = 640
    private val BITMAP_HEIGHT = 1280
    private var options: RequestOptions? = null
    /**
     * The record that gets uploaded; the picture step fills its image and doEditFaceConfirm fills
     * the rest.
     */
    private var uploadFaceManageFaceInfo = FaceManageFaceInfo()
    private var maxId: String? = null
    /**
     * Set when the picture job subscribes; disposed in onDestroy.
     */
    private var pictureDisposable: Disposable? = null

}
