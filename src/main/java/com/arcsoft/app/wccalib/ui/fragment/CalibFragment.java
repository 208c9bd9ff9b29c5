/*
 * Drives a camera calibration screen: it polls the device for the selected channel's picture every
 * 3 seconds, draws it, and overlays draggable points and red, yellow and green lines that
 * bsdCalibInfo holds in 1280 x 720 camera pixels. updateChannel rebuilds the request JSON,
 * restarts the polling chain and clears lineDataChanged; the first reply after each restart loads
 * the switches and lines and snapshots them into oldLineData for the restore icon. Points change
 * by dragging on viewBsdCalib, by the repeating direction buttons, or by the default and restore
 * actions, and each path writes both the model and the overlay's view-pixel coordinates. The DMS
 * and BSD save buttons first send the edited channel name and send the feature switches or the
 * line data only after the device accepts it, while the line save button sends the lines directly.
 * Picture requests carry calibImageTag, so stopTimer can cancel them without touching the other
 * requests, which carry the fragment as tag.
 */
package com.arcsoft.app.wccalib.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseFragment;
import com.arcsoft.app.wccalib.databinding.FragmentCalibBinding;
import com.arcsoft.app.wccalib.http.api.calib.EditChannelNameApi;
import com.arcsoft.app.wccalib.http.api.calib.GetCalibImageApi;
import com.arcsoft.app.wccalib.http.api.calib.GetDmsFunApi;
import com.arcsoft.app.wccalib.http.api.calib.SetCalibImageApi;
import com.arcsoft.app.wccalib.http.api.calib.SetDmsFunApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.http.model.bean.calib.ArcPoint;
import com.arcsoft.app.wccalib.http.model.bean.calib.BsdCalibInfo;
import com.arcsoft.app.wccalib.http.model.bean.calib.BsdCalibLineOldData;
import com.arcsoft.app.wccalib.http.model.bean.calib.CameraResolution;
import com.arcsoft.app.wccalib.http.model.bean.calib.DMSFunInfo;
import com.arcsoft.app.wccalib.http.model.bean.calib.DmsFun;
import com.arcsoft.app.wccalib.http.model.bean.calib.EditChannelName;
import com.arcsoft.app.wccalib.rep.calib.CalibRep;
import com.arcsoft.app.wccalib.ui.activity.securityParameterActivity;
import com.arcsoft.app.wccalib.ui.bizview.BsdCaliAreaView;
import com.arcsoft.app.wccalib.util.Nv21Helper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;

/**
 *  Description: calibration Fragment
 */
public class CalibFragment extends BaseFragment {
    /**
     * View binding created in onCreateView; every listener, timer tick and HTTP callback in this
     * class reaches its views through it.
     */
    private FragmentCalibBinding binding;
    /**
     * Camera pixel space of the calibration model: a model point maps to the overlay as x / 1280 *
     * viewWidth and y / 720 * viewHeight, and back the other way after the view is edited, e.g. x
     * 640 on a 1096 px wide view is drawn at 548.
     */
    private static final int CAMERA_WIDTH = 1280;
    private static final int CAMERA_HEIGHT = 720;
    //每次触摸后的上一个坐标
    private int bsdTouchLastX, bsdTouchLastY;
    /**
     * True once the user has touched the overlay on the current channel; while it is set, first
     * fetches still redraw the lines but no longer overwrite oldLineData, and updateChannel clears
     * it again.
     */
    private boolean lineDataChanged = false;
    /**
     * Device channel names, loaded from and saved back to SharedPreferences under
     * SP_KEY_DEVICE_CHANNEL_NAME; its chnl list is handed to CalibRep whenever a name is shown or
     * edited.
     */
    private EditChannelName editChannelName;
    /**
     * Working calibration model in camera pixels: its calib is replaced on each first fetch, then
     * edited by the direction buttons, drags, default and restore, and saveLineData uploads it as
     * it stands.
     */
    private BsdCalibInfo bsdCalibInfo;
    //请求远程的json数据
    private String calibImageApiJson;
    /**
     * Device-side index that CalibRep gives for the selected channel; used when renaming and
     * uploading lines, and switchCalibUi does nothing while it is 0.
     */
    private int calibChannelIndex;
    /**
     * Main-looper handlers for the 3 s picture poll and the 500 ms repeat of a held direction
     * button; each is null while its loop is stopped.
     */
    private Handler timerCalibHandle, timerFreshLineHandle;
    /**
     * Tag shared by every picture request so cancelByTag can drop them without touching saves and
     * the DMS fetch, which are tagged with the fragment itself.
     */
    private final Object calibImageTag = new Object();
    /**
     * Built in initData with disk and memory caching turned off, so each polled bitmap is shown as
     * delivered instead of a cached earlier frame.
     */
    private RequestOptions options;
    /**
     * Turns raw NV21 frames into bitmaps when a reply carries picType 0.
     */
    private Nv21Helper nv21Helper;

    /**
     * View-pixel snapshot of points, lines and ROI written by lineDataCopy; it stays null until
     * the first full reply arrives, which keeps the restore icon inert until then.
     */
    private BsdCalibLineOldData oldLineData;

    public static CalibFragment newInstance() {
        return new CalibFragment();
    }

    /**
     * initView runs first so the listeners exist before initData fires its requests; the DMS
     * reply's setChecked on scDmsSwitch then goes through the listener that enables or disables
     * the feature toggles.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCalibBinding.inflate(inflater, container, false);
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        // Starts on the drawing panel, but initData then calls updateChannel(0), which swaps to
        // the channel-control panel before the view is shown.
        binding.rlCalibChannelControl.setVisibility(View.GONE);
        binding.rlCalibBsd.setVisibility(View.VISIBLE);
        //切换bsd和dms
        binding.ivSwitch.setOnClickListener(view -> switchCalibUi());
        //恢复原始标定线
        binding.ivRestore.setOnClickListener(view -> {
            // Restore needs a snapshot, so a tap before the first full reply for the channel does
            // nothing.
            if (oldLineData != null) {
                restoreLineData();
            }
        });

        binding.btnRestoreDefault.setOnClickListener(view -> {
            // Resets to the built-in layout whether or not a snapshot exists.
            restoreDefaultLineData();
        });

        // Sizes the picture, empty view and overlay before the first layout, so the widths and
        // heights used for scaling agree.
        refreshUi();

        //对bdu画面触屏处理
        binding.viewBsdCalib.setOnTouchListener((view, motionEvent) -> {
            bsdTouchEvent(view, motionEvent);
            // Returning true claims the gesture at DOWN; without it the later MOVE and UP events
            // of the drag would not reach this listener.
            return true;
        });

        //对各个button绑定事件
        binding.viewBdxButton.setListener((type, isSelected) -> {
            // Type 0 only stops the repeat timer; every other type goes to bdxTouchEvent together
            // with its pressed state.
            if (type == 0) {
                stopFreshLineTimer();
            } else {
                bdxTouchEvent(type, isSelected);
            }
        });

        //certification status switch
        binding.spinnerCertificationStatusSwitch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 hides the time row and unchecks spinnerCertificationStatusValue, any
                // other position shows it and checks it; setDmsFun reads that check, not the
                // spinner, as midWayStatus.
                if (i == 0) {
                    binding.llCertificationTime.setVisibility(View.GONE);
                    binding.spinnerCertificationStatusValue.setChecked(false);
                } else {
                    binding.llCertificationTime.setVisibility(View.VISIBLE);
                    binding.spinnerCertificationStatusValue.setChecked(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //certification time switch
        binding.spinnerCertificationTimeSwitch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the selected position as text; setDmsFun parses it back as midWayValue
                // and getDmsFun restores it with setSelection, so the value exchanged with the
                // device is the spinner position.
                binding.spinnerCertificationTimeValue.setText("" + i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //bdu line switch
        binding.spinnerBdxLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position written here is what bdxTouchEvent later parses as the typeIndex
                // for refreshLineData.
                binding.spinnerBdxLineValue.setText("" + i);

                binding.viewBdxButton.setCenterColor(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Fires on user taps and on the setChecked in getDmsFun when the state changes, so loading
        // a switched-off DMS also disables and unchecks the feature toggles.
        binding.scDmsSwitch.setOnCheckedChangeListener((compoundButton, aBoolean) -> setDmsControlEnabled(aBoolean));

        //切换不同的通道
        binding.tvBMS.setOnClickListener(view -> updateChannel(0));
        // Channel 0 is the tvBMS entry and 1 to 4 the BSD labels; the same number drives
        // setChannelSelectState and the CalibRep lookups in updateChannel.
        binding.tvBSD1.setOnClickListener(view -> updateChannel(1));
        binding.tvBSD2.setOnClickListener(view -> updateChannel(2));
        binding.tvBSD3.setOnClickListener(view -> updateChannel(3));
        binding.tvBSD4.setOnClickListener(view -> updateChannel(4));

        //保存DMS配置
        binding.btnSaveCalibDMS.setOnClickListener(view -> uploadCalibInfoToRemoteDMS());
        //保存BSD配置
        binding.btnSaveCalibBSD.setOnClickListener(view -> uploadCalibInfoToRemoteBSD());
        //保存线配置
        binding.btnSaveCalibLine.setOnClickListener(view -> uploadCalibInfoToRemoteLine());

        // Each icon opens securityParameterActivity with its label text as the type extra, but
        // only while its feature toggle is checked; otherwise a toast names the feature as not
        // enabled.
        binding.ivDmsCloseEye.setOnClickListener(view -> {
            if (binding.scDmsCloseEye.isChecked()) {
                Intent intent = new Intent(requireContext(), securityParameterActivity.class);
                intent.putExtra("type", binding.tvCalibrationEyesYawning.getText().toString());
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.bsd_calibration_eyes_yawning) + getString(R.string.bsd_calibration_not_enabled));
            }
        });
        binding.ivDriverError.setOnClickListener(view -> {
            if (binding.scDmsDriverError.isChecked()) {
                Intent intent = new Intent(requireContext(), securityParameterActivity.class);
                intent.putExtra("type", binding.tvCalibrationDriverOut.getText().toString());
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.bsd_calibration_driver_out) + getString(R.string.bsd_calibration_not_enabled));
            }
        });
        binding.ivDmsDistract.setOnClickListener(view -> {
            if (binding.scDmsDistract.isChecked()) {
                Intent intent = new Intent(requireContext(), securityParameterActivity.class);
                intent.putExtra("type", binding.tvDmsDistract.getText().toString());
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.bsd_calibration_distraction) + getString(R.string.bsd_calibration_not_enabled));
            }
        });
        binding.ivLensCover.setOnClickListener(view -> {
            if (binding.scDmsLensCover.isChecked()) {
                Intent intent = new Intent(requireContext(), securityParameterActivity.class);
                intent.putExtra("type", binding.tvLensCover.getText().toString());
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.bsd_calibration_lens_block) + getString(R.string.bsd_calibration_not_enabled));
            }
        });
        binding.ivDmsSmoke.setOnClickListener(view -> {
            if (binding.scDmsSmoke.isChecked()) {
                Intent intent = new Intent(requireContext(), securityParameterActivity.class);
                intent.putExtra("type", binding.tvDmsSmoke.getText().toString());
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.bsd_calibration_smoking_calling) + getString(R.string.bsd_calibration_not_enabled));
            }
        });
        binding.ivDmsIr.setOnClickListener(view -> {
            if (binding.scDmsIr.isChecked()) {
                Intent intent = new Intent(requireContext(), securityParameterActivity.class);
                intent.putExtra("type", binding.tvDmsIr.getText().toString());
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.bsd_calibration_infrared_block) + getString(R.string.bsd_calibration_not_enabled));
            }
        });
    }

    /**
     * Enabling leaves every toggle as it is, while disabling also unchecks them, so a switched-off
     * DMS is saved with all features off; the certification spinner is only disabled and keeps its
     * selection.
     */
    private void setDmsControlEnabled(Boolean enabled) {
        binding.scDmsCloseEye.setEnabled(enabled);
        binding.scDmsDriverError.setEnabled(enabled);
        binding.scDmsDistract.setEnabled(enabled);
        binding.scDmsLensCover.setEnabled(enabled);
        binding.scDmsSmoke.setEnabled(enabled);
        binding.scFace.setEnabled(enabled);
        binding.scDmsIr.setEnabled(enabled);
        binding.scBsdBlueBorder.setEnabled(enabled);
        binding.spinnerCertificationStatusSwitch.setEnabled(enabled);

        if (!enabled) {
            binding.scDmsCloseEye.setChecked(false);
            binding.scDmsDriverError.setChecked(false);
            binding.scDmsDistract.setChecked(false);
            binding.scDmsDistract.setChecked(false);
            binding.scDmsSmoke.setChecked(false);
            binding.scFace.setChecked(false);
            binding.scDmsIr.setChecked(false);
            binding.scDmsLensCover.setChecked(false);
            binding.scBsdBlueBorder.setChecked(false);
        }
    }

    private void updateChannel(int channelType) {
        // The old bitmap is cleared first so the previous channel's frame does not sit under the
        // new name while the first fetch is pending.
        binding.ivBsdImage.setImageBitmap(null);
        // 更新图像请求json
        calibImageApiJson = CalibRep.getCalibImageApiJson(channelType);
        calibChannelIndex = CalibRep.getChannelIndex(channelType);

        //设置画面切换到通道名称界面
        binding.rlCalibChannelControl.setVisibility(View.VISIBLE);
        binding.rlCalibBsd.setVisibility(View.GONE);
        binding.rlBsdSwitch.setVisibility(View.GONE);
        binding.ivRestore.setVisibility(View.GONE);

        // Channel 0 offers no line editing: the switch and restore icons are hidden and the DMS
        // toggles shown, while channels 1 to 4 show the icons and the BSD toggles.
        if (channelType == 0) {
            binding.ivSwitch.setVisibility(View.GONE);
            binding.ivRestore.setVisibility(View.GONE);
            binding.rlDmsSwitch.setVisibility(View.VISIBLE);
            binding.rlBsdSwitch.setVisibility(View.GONE);
        } else {
            binding.ivSwitch.setVisibility(View.VISIBLE);
            binding.ivRestore.setVisibility(View.VISIBLE);
            binding.rlDmsSwitch.setVisibility(View.GONE);
            binding.rlBsdSwitch.setVisibility(View.VISIBLE);

        }

        setChannelSelectState(channelType);

        // 开启定时器，查看更新远程图片情况
        startRefreshCalibImageTimer();
        // 更新界面通道名
        updateChannelNameUi(channelType);

        // Cleared so the first full reply on this channel snapshots its lines into oldLineData for
        // restore.
        lineDataChanged = false;
    }

    /**
     * Highlights the chosen label with color_primary and resets the other four to color_tv_common;
     * a value outside 0 to 4 leaves every color as it was.
     */
    private void setChannelSelectState(int channelType) {
        //设置界面上被选中的通道文字颜色
        if (channelType == 0) {
            binding.tvBMS.setTextColor(getResources().getColor(R.color.color_primary));
            binding.tvBSD1.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD2.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD3.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD4.setTextColor(getResources().getColor(R.color.color_tv_common));
        } else if (channelType == 1) {
            binding.tvBSD1.setTextColor(getResources().getColor(R.color.color_primary));
            binding.tvBMS.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD2.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD3.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD4.setTextColor(getResources().getColor(R.color.color_tv_common));
        } else if (channelType == 2) {
            binding.tvBSD2.setTextColor(getResources().getColor(R.color.color_primary));
            binding.tvBSD1.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBMS.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD3.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD4.setTextColor(getResources().getColor(R.color.color_tv_common));
        } else if (channelType == 3) {
            binding.tvBSD3.setTextColor(getResources().getColor(R.color.color_primary));
            binding.tvBMS.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD2.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD4.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD1.setTextColor(getResources().getColor(R.color.color_tv_common));
        } else if (channelType == 4) {
            binding.tvBSD4.setTextColor(getResources().getColor(R.color.color_primary));
            binding.tvBMS.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD2.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD3.setTextColor(getResources().getColor(R.color.color_tv_common));
            binding.tvBSD1.setTextColor(getResources().getColor(R.color.color_tv_common));
        }
    }

    /**
     * Writes one fixed layout into both the model in camera pixels and the overlay in view pixels,
     * e.g. on a 1096 x 536 view the baseline points sit at y 700/720*536 ≈ 521 and x 45 lands at ≈
     * 38.5 and 1230 at ≈ 1053; bsdCalibInfo.calib must already hold points from a first fetch.
     */
    private void restoreDefaultLineData() {
        // 地面点
        bsdCalibInfo.calib.baseline0.x = 45;
        bsdCalibInfo.calib.baseline0.y = 700;

        bsdCalibInfo.calib.baseline1.x = 429;
        bsdCalibInfo.calib.baseline1.y = 700;

        bsdCalibInfo.calib.baseline2.x = 776;
        bsdCalibInfo.calib.baseline2.y = 700;

        bsdCalibInfo.calib.baseline3.x = 1230;
        bsdCalibInfo.calib.baseline3.y = 700;

        // 红线点
        bsdCalibInfo.calib.red0.x = 45;
        bsdCalibInfo.calib.red0.y = 540;

        bsdCalibInfo.calib.red1.x = 1230;
        bsdCalibInfo.calib.red1.y = 540;

        // 黄线点
        bsdCalibInfo.calib.yellow0.x = 45;
        bsdCalibInfo.calib.yellow0.y = 370;

        bsdCalibInfo.calib.yellow1.x = 1230;
        bsdCalibInfo.calib.yellow1.y = 370;

        // 绿线点
        bsdCalibInfo.calib.green0.x = 45;
        bsdCalibInfo.calib.green0.y = 169;

        bsdCalibInfo.calib.green1.x = 1230;
        bsdCalibInfo.calib.green1.y = 169;

        // Scaling uses the picture view's size, which refreshUi also gives the overlay, so the
        // model and the drawn points agree.
        int width = binding.ivBsdImage.getWidth();
        int height = binding.ivBsdImage.getHeight();

        // 地面点
        binding.viewBsdCalib.setPoint1_x(45f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setPoint1_y(700f / CAMERA_HEIGHT * height);

        binding.viewBsdCalib.setPoint2_x(429f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setPoint2_y(700f / CAMERA_HEIGHT * height);

        binding.viewBsdCalib.setPoint3_x(776f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setPoint3_y(700f / CAMERA_HEIGHT * height);

        binding.viewBsdCalib.setPoint4_x(1230f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setPoint4_y(700f / CAMERA_HEIGHT * height);

        // 红线点
        binding.viewBsdCalib.setLine1_x1(45f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine1_y1(540f / CAMERA_HEIGHT * height);
        binding.viewBsdCalib.setLine1_x2(1230f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine1_y2(540f / CAMERA_HEIGHT * height);

        // 黄线点
        binding.viewBsdCalib.setLine2_x1(45f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine2_y1(370f / CAMERA_HEIGHT * height);
        binding.viewBsdCalib.setLine2_x2(1230f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine2_y2(370f / CAMERA_HEIGHT * height);

        // 绿线点
        binding.viewBsdCalib.setLine3_x1(45f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine3_y1(169f / CAMERA_HEIGHT * height);
        binding.viewBsdCalib.setLine3_x2(1230f / CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine3_y2(169f / CAMERA_HEIGHT * height);


        // 框内的点
        binding.viewBsdCalib.setRoi_point_left(0);
        binding.viewBsdCalib.setRoi_point_top(0);
        binding.viewBsdCalib.setRoi_point_right(binding.viewBsdCalib.getWidth());
        binding.viewBsdCalib.setRoi_point_bottom(binding.viewBsdCalib.getHeight());
        binding.viewBsdCalib.invalidate();
    }

    //刷新线控件
    private void refreshLineData(int typeIndex, int butNumber) {
        // Applies one 5 camera-pixel step to one endpoint: typeIndex picks the point (0 and 1
        // green, 2 and 3 yellow, 4 and 5 red, 6 to 9 baseline) and butNumber the direction, with
        // up as -5 because y grows downward; any other pair moves no point but still resets the
        // ROI and redraws.
        int width = binding.ivBsdImage.getWidth();
        int height = binding.ivBsdImage.getHeight();
        // 功能按钮左 1，上 2，右 3，下 4
        if (typeIndex == 0 && butNumber == 1) {
            setGreen0X(width, -5);
        } else if (typeIndex == 0 && butNumber == 2) {
            setGreen0Y(height, -5);
        } else if (typeIndex == 0 && butNumber == 3) {
            setGreen0X(width, 5);
        } else if (typeIndex == 0 && butNumber == 4) {
            setGreen0Y(height, 5);
        } else if (typeIndex == 1 && butNumber == 1) {
            setGreen1X(width, -5);
        } else if (typeIndex == 1 && butNumber == 2) {
            setGreen1Y(height, -5);
        } else if (typeIndex == 1 && butNumber == 3) {
            setGreen1X(width, 5);
        } else if (typeIndex == 1 && butNumber == 4) {
            setGreen1Y(height, 5);
        } else if (typeIndex == 2 && butNumber == 1) {
            setYellow0X(width, -5);
        } else if (typeIndex == 2 && butNumber == 2) {
            setYellow0Y(height, -5);
        } else if (typeIndex == 2 && butNumber == 3) {
            setYellow0X(width, 5);
        } else if (typeIndex == 2 && butNumber == 4) {
            setYellow0Y(height, 5);
        } else if (typeIndex == 3 && butNumber == 1) {
            setYellow1X(width, -5);
        } else if (typeIndex == 3 && butNumber == 2) {
            setYellow1Y(height, -5);
        } else if (typeIndex == 3 && butNumber == 3) {
            setYellow1X(width, 5);
        } else if (typeIndex == 3 && butNumber == 4) {
            setYellow1Y(height, 5);
        } else if (typeIndex == 4 && butNumber == 1) {
            setRed0X(width, -5);
        } else if (typeIndex == 4 && butNumber == 2) {
            setRed0Y(height, -5);
        } else if (typeIndex == 4 && butNumber == 3) {
            setRed0X(width, 5);
        } else if (typeIndex == 4 && butNumber == 4) {
            setRed0Y(height, 5);
        } else if (typeIndex == 5 && butNumber == 1) {
            setRed1X(width, -5);
        } else if (typeIndex == 5 && butNumber == 2) {
            setRed1Y(height, -5);
        } else if (typeIndex == 5 && butNumber == 3) {
            setRed1X(width, 5);
        } else if (typeIndex == 5 && butNumber == 4) {
            setRed1Y(height, 5);
        } else if (typeIndex == 6 && butNumber == 1) {
            setBaseline0X(width, -5);
        } else if (typeIndex == 6 && butNumber == 2) {
            setBaseline0Y(height, -5);
        } else if (typeIndex == 6 && butNumber == 3) {
            setBaseline0X(width, 5);
        } else if (typeIndex == 6 && butNumber == 4) {
            setBaseline0Y(height, 5);
        } else if (typeIndex == 7 && butNumber == 1) {
            setBaseline1X(width, -5);
        } else if (typeIndex == 7 && butNumber == 2) {
            setBaseline1Y(height, -5);
        } else if (typeIndex == 7 && butNumber == 3) {
            setBaseline1X(width, 5);
        } else if (typeIndex == 7 && butNumber == 4) {
            setBaseline1Y(height, 5);
        } else if (typeIndex == 8 && butNumber == 1) {
            setBaseline2X(width, -5);
        } else if (typeIndex == 8 && butNumber == 2) {
            setBaseline2Y(height, -5);
        } else if (typeIndex == 8 && butNumber == 3) {
            setBaseline2X(width, 5);
        } else if (typeIndex == 8 && butNumber == 4) {
            setBaseline2Y(height, 5);
        } else if (typeIndex == 9 && butNumber == 1) {
            setBaseline3X(width, -5);
        } else if (typeIndex == 9 && butNumber == 2) {
            setBaseline3Y(height, -5);
        } else if (typeIndex == 9 && butNumber == 3) {
            setBaseline3X(width, 5);
        } else if (typeIndex == 9 && butNumber == 4) {
            setBaseline3Y(height, 5);
        }

        // 框内的点
        binding.viewBsdCalib.setRoi_point_left(0);
        binding.viewBsdCalib.setRoi_point_top(0);
        binding.viewBsdCalib.setRoi_point_right(binding.viewBsdCalib.getWidth());
        binding.viewBsdCalib.setRoi_point_bottom(binding.viewBsdCalib.getHeight());
        binding.viewBsdCalib.invalidate();
    }

    private void setGreen0X(int width, int value) {
        // 绿线点
        if (bsdCalibInfo.calib.green0.x < 45) {
            bsdCalibInfo.calib.green0.x = 45;
        } else if (bsdCalibInfo.calib.green0.x > 1230) {
            bsdCalibInfo.calib.green0.x = 1230;
        } else {
            bsdCalibInfo.calib.green0.x += value;

            binding.viewBsdCalib.setLine3_x1(width * (bsdCalibInfo.calib.green0.x / (float) CAMERA_WIDTH));
        }
    }

    /**
     * Same rule on y with bounds 10 to 700 and scaling by height / 720; y 360 stepped by 5 becomes
     * 365, drawn at 271.7 on a 536 px tall view.
     */
    private void setGreen0Y(int height, int value) {
        if (bsdCalibInfo.calib.green0.y < 10) {
            bsdCalibInfo.calib.green0.y = 10;
        } else if (bsdCalibInfo.calib.green0.y > 700) {
            bsdCalibInfo.calib.green0.y = 700;
        } else {
            bsdCalibInfo.calib.green0.y += value;

            binding.viewBsdCalib.setLine3_y1(height * (bsdCalibInfo.calib.green0.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setGreen1X(int width, int value) {
        if (bsdCalibInfo.calib.green1.x < 45) {
            bsdCalibInfo.calib.green1.x = 45;
        } else if (bsdCalibInfo.calib.green1.x > 1230) {
            bsdCalibInfo.calib.green1.x = 1230;
        } else {
            bsdCalibInfo.calib.green1.x += value;

            binding.viewBsdCalib.setLine3_x2(width * (bsdCalibInfo.calib.green1.x / (float) CAMERA_WIDTH));
        }
    }

    private void setGreen1Y(int height, int value) {
        if (bsdCalibInfo.calib.green1.y < 10) {
            bsdCalibInfo.calib.green1.y = 10;
        } else if (bsdCalibInfo.calib.green1.y > 700) {
            bsdCalibInfo.calib.green1.y = 700;
        } else {
            bsdCalibInfo.calib.green1.y += value;

            binding.viewBsdCalib.setLine3_y2(height * (bsdCalibInfo.calib.green1.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setYellow0X(int width, int value) {
        // 黄线点
        if (bsdCalibInfo.calib.yellow0.x < 45) {
            bsdCalibInfo.calib.yellow0.x = 45;
        } else if (bsdCalibInfo.calib.yellow0.x > 1230) {
            bsdCalibInfo.calib.yellow0.x = 1230;
        } else {
            bsdCalibInfo.calib.yellow0.x += value;

            binding.viewBsdCalib.setLine2_x1(width * (bsdCalibInfo.calib.yellow0.x / (float) CAMERA_WIDTH));
        }
    }

    private void setYellow0Y(int height, int value) {
        if (bsdCalibInfo.calib.yellow0.y < 10) {
            bsdCalibInfo.calib.yellow0.y = 10;
        } else if (bsdCalibInfo.calib.yellow0.y > 700) {
            bsdCalibInfo.calib.yellow0.y = 700;
        } else {
            bsdCalibInfo.calib.yellow0.y += value;

            binding.viewBsdCalib.setLine2_y1(height * (bsdCalibInfo.calib.yellow0.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setYellow1X(int width, int value) {
        if (bsdCalibInfo.calib.yellow1.x < 45) {
            bsdCalibInfo.calib.yellow1.x = 45;
        } else if (bsdCalibInfo.calib.yellow1.x > 1230) {
            bsdCalibInfo.calib.yellow1.x = 1230;
        } else {
            bsdCalibInfo.calib.yellow1.x += value;

            binding.viewBsdCalib.setLine2_x2(width * (bsdCalibInfo.calib.yellow1.x / (float) CAMERA_WIDTH));
        }
    }

    private void setYellow1Y(int height, int value) {
        if (bsdCalibInfo.calib.yellow1.y < 10) {
            bsdCalibInfo.calib.yellow1.y = 10;
        } else if (bsdCalibInfo.calib.yellow1.y > 700) {
            bsdCalibInfo.calib.yellow1.y = 700;
        } else {
            bsdCalibInfo.calib.yellow1.y += value;

            binding.viewBsdCalib.setLine2_y2(height * (bsdCalibInfo.calib.yellow1.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setRed0X(int width, int value) {
        // 红线点
        if (bsdCalibInfo.calib.red0.x < 45) {
            bsdCalibInfo.calib.red0.x = 45;
        } else if (bsdCalibInfo.calib.red0.x > 1230) {
            bsdCalibInfo.calib.red0.x = 1230;
        } else {
            bsdCalibInfo.calib.red0.x += value;

            binding.viewBsdCalib.setLine1_x1(width * (bsdCalibInfo.calib.red0.x / (float) CAMERA_WIDTH));
        }
    }

    private void setRed0Y(int height, int value) {
        if (bsdCalibInfo.calib.red0.y < 10) {
            bsdCalibInfo.calib.red0.y = 10;
        } else if (bsdCalibInfo.calib.red0.y > 700) {
            bsdCalibInfo.calib.red0.y = 700;
        } else {
            bsdCalibInfo.calib.red0.y += value;

            binding.viewBsdCalib.setLine1_y1(height * (bsdCalibInfo.calib.red0.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setRed1X(int width, int value) {
        if (bsdCalibInfo.calib.red1.x < 45) {
            bsdCalibInfo.calib.red1.x = 45;
        } else if (bsdCalibInfo.calib.red1.x > 1230) {
            bsdCalibInfo.calib.red1.x = 1230;
        } else {
            bsdCalibInfo.calib.red1.x += value;

            binding.viewBsdCalib.setLine1_x2(width * (bsdCalibInfo.calib.red1.x / (float) CAMERA_WIDTH));
        }
    }

    private void setRed1Y(int height, int value) {
        if (bsdCalibInfo.calib.red1.y < 10) {
            bsdCalibInfo.calib.red1.y = 10;
        } else if (bsdCalibInfo.calib.red1.y > 700) {
            bsdCalibInfo.calib.red1.y = 700;
        } else {
            bsdCalibInfo.calib.red1.y += value;

            binding.viewBsdCalib.setLine1_y2(height * (bsdCalibInfo.calib.red1.y / (float) CAMERA_HEIGHT));
        }
    }

    /**
     * The four baseline points drive point1 to point4 of the overlay instead of a line, within the
     * same 45 to 1230 and 10 to 700 bounds.
     */
    private void setBaseline0X(int width, int value) {
        // 地面点
        if (bsdCalibInfo.calib.baseline0.x < 45) {
            bsdCalibInfo.calib.baseline0.x = 45;
        } else if (bsdCalibInfo.calib.baseline0.x > 1230) {
            bsdCalibInfo.calib.baseline0.x = 1230;
        } else {
            bsdCalibInfo.calib.baseline0.x += value;

            binding.viewBsdCalib.setPoint1_x(width * (bsdCalibInfo.calib.baseline0.x / (float) CAMERA_WIDTH));
        }
    }

    private void setBaseline0Y(int height, int value) {
        if (bsdCalibInfo.calib.baseline0.y < 10) {
            bsdCalibInfo.calib.baseline0.y = 10;
        } else if (bsdCalibInfo.calib.baseline0.y > 700) {
            bsdCalibInfo.calib.baseline0.y = 700;
        } else {
            bsdCalibInfo.calib.baseline0.y += value;

            binding.viewBsdCalib.setPoint1_y(height * (bsdCalibInfo.calib.baseline0.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setBaseline1X(int width, int value) {
        if (bsdCalibInfo.calib.baseline1.x < 45) {
            bsdCalibInfo.calib.baseline1.x = 45;
        } else if (bsdCalibInfo.calib.baseline1.x > 1230) {
            bsdCalibInfo.calib.baseline1.x = 1230;
        } else {
            bsdCalibInfo.calib.baseline1.x += value;

            binding.viewBsdCalib.setPoint2_x(width * (bsdCalibInfo.calib.baseline1.x / (float) CAMERA_WIDTH));
        }
    }

    private void setBaseline1Y(int height, int value) {
        if (bsdCalibInfo.calib.baseline1.y < 10) {
            bsdCalibInfo.calib.baseline1.y = 10;
        } else if (bsdCalibInfo.calib.baseline1.y > 700) {
            bsdCalibInfo.calib.baseline1.y = 700;
        } else {
            bsdCalibInfo.calib.baseline1.y += value;

            binding.viewBsdCalib.setPoint2_y(height * (bsdCalibInfo.calib.baseline1.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setBaseline2X(int width, int value) {
        if (bsdCalibInfo.calib.baseline2.x < 45) {
            bsdCalibInfo.calib.baseline2.x = 45;
        } else if (bsdCalibInfo.calib.baseline2.x > 1230) {
            bsdCalibInfo.calib.baseline2.x = 1230;
        } else {
            bsdCalibInfo.calib.baseline2.x += value;

            binding.viewBsdCalib.setPoint3_x(width * (bsdCalibInfo.calib.baseline2.x / (float) CAMERA_WIDTH));
        }
    }

    private void setBaseline2Y(int height, int value) {
        if (bsdCalibInfo.calib.baseline2.y < 10) {
            bsdCalibInfo.calib.baseline2.y = 10;
        } else if (bsdCalibInfo.calib.baseline2.y > 700) {
            bsdCalibInfo.calib.baseline2.y = 700;
        } else {
            bsdCalibInfo.calib.baseline2.y += value;

            binding.viewBsdCalib.setPoint3_y(height * (bsdCalibInfo.calib.baseline2.y / (float) CAMERA_HEIGHT));
        }
    }

    private void setBaseline3X(int width, int value) {
        if (bsdCalibInfo.calib.baseline3.x < 45) {
            bsdCalibInfo.calib.baseline3.x = 45;
        } else if (bsdCalibInfo.calib.baseline3.x > 1230) {
            bsdCalibInfo.calib.baseline3.x = 1230;
        } else {
            bsdCalibInfo.calib.baseline3.x += value;

            binding.viewBsdCalib.setPoint4_x(width * (bsdCalibInfo.calib.baseline3.x / (float) CAMERA_WIDTH));
        }
    }

    private void setBaseline3Y(int height, int value) {
        if (bsdCalibInfo.calib.baseline3.y < 10) {
            bsdCalibInfo.calib.baseline3.y = 10;
        } else if (bsdCalibInfo.calib.baseline3.y > 700) {
            bsdCalibInfo.calib.baseline3.y = 700;
        } else {
            bsdCalibInfo.calib.baseline3.y += value;

            binding.viewBsdCalib.setPoint4_y(height * (bsdCalibInfo.calib.baseline3.y / (float) CAMERA_HEIGHT));
        }
    }

    /**
     * The view setters below take the snapshot values exactly as lineDataCopy read them from the
     * view. The model fields take the same values scaled back by resolution / view size.
     */
    private void restoreLineData() {
        // Called only with oldLineData set, as the restore click checks; model values are rounded,
        // so a drawn x of 38.53 on a 1096 px view comes back as round(1280 * 38.53 / 1096) = 45.
        CameraResolution cameraResolution = new CameraResolution(CAMERA_WIDTH, CAMERA_HEIGHT);
        float width = binding.ivBsdImage.getWidth();
        float height = binding.ivBsdImage.getHeight();

        // 地面点
        bsdCalibInfo.calib.baseline0.x = Math.round(cameraResolution.getWidth() * (oldLineData.getPoint1_x() / width));
        bsdCalibInfo.calib.baseline0.y = Math.round(cameraResolution.getHeight() * (oldLineData.getPoint1_y() / height));

        bsdCalibInfo.calib.baseline1.x = Math.round(cameraResolution.getWidth() * (oldLineData.getPoint2_x() / width));
        bsdCalibInfo.calib.baseline1.y = Math.round(cameraResolution.getHeight() * (oldLineData.getPoint2_y() / height));

        bsdCalibInfo.calib.baseline2.x = Math.round(cameraResolution.getWidth() * (oldLineData.getPoint3_x() / width));
        bsdCalibInfo.calib.baseline2.y = Math.round(cameraResolution.getHeight() * (oldLineData.getPoint3_y() / height));

        bsdCalibInfo.calib.baseline3.x = Math.round(cameraResolution.getWidth() * (oldLineData.getPoint4_x() / width));
        bsdCalibInfo.calib.baseline3.y = Math.round(cameraResolution.getHeight() * (oldLineData.getPoint4_y() / height));

        // 红线点
        bsdCalibInfo.calib.red0.x = Math.round(cameraResolution.getWidth() * (oldLineData.getLine1_x1() / width));
        bsdCalibInfo.calib.red0.y = Math.round(cameraResolution.getHeight() * (oldLineData.getLine1_y1() / height));


        bsdCalibInfo.calib.red1.x = Math.round(cameraResolution.getWidth() * (oldLineData.getLine1_x2() / width));
        bsdCalibInfo.calib.red1.y = Math.round(cameraResolution.getHeight() * (oldLineData.getLine1_y2() / height));

        // 黄线点
        bsdCalibInfo.calib.yellow0.x = Math.round(cameraResolution.getWidth() * (oldLineData.getLine2_x1() / width));
        bsdCalibInfo.calib.yellow0.y = Math.round(cameraResolution.getHeight() * (oldLineData.getLine2_y1() / height));


        bsdCalibInfo.calib.yellow1.x = Math.round(cameraResolution.getWidth() * (oldLineData.getLine2_x2() / width));
        bsdCalibInfo.calib.yellow1.y = Math.round(cameraResolution.getHeight() * (oldLineData.getLine2_y2() / height));

        // 绿线点
        bsdCalibInfo.calib.green0.x = Math.round(cameraResolution.getWidth() * (oldLineData.getLine3_x1() / width));
        bsdCalibInfo.calib.green0.y = Math.round(cameraResolution.getHeight() * (oldLineData.getLine3_y1() / height));

        bsdCalibInfo.calib.green1.x = Math.round(cameraResolution.getWidth() * (oldLineData.getLine3_x2() / width));
        bsdCalibInfo.calib.green1.y = Math.round(cameraResolution.getHeight() * (oldLineData.getLine3_y2() / height));

        // 地面点
        binding.viewBsdCalib.setPoint1_x(oldLineData.getPoint1_x());
        binding.viewBsdCalib.setPoint1_y(oldLineData.getPoint1_y());

        binding.viewBsdCalib.setPoint2_x(oldLineData.getPoint2_x());
        binding.viewBsdCalib.setPoint2_y(oldLineData.getPoint2_y());

        binding.viewBsdCalib.setPoint3_x(oldLineData.getPoint3_x());
        binding.viewBsdCalib.setPoint3_y(oldLineData.getPoint3_y());

        binding.viewBsdCalib.setPoint4_x(oldLineData.getPoint4_x());
        binding.viewBsdCalib.setPoint4_y(oldLineData.getPoint4_y());

        // 红线点
        binding.viewBsdCalib.setLine1_x1(oldLineData.getLine1_x1());
        binding.viewBsdCalib.setLine1_y1(oldLineData.getLine1_y1());
        binding.viewBsdCalib.setLine1_x2(oldLineData.getLine1_x2());
        binding.viewBsdCalib.setLine1_y2(oldLineData.getLine1_y2());

        // 黄线点
        binding.viewBsdCalib.setLine2_x1(oldLineData.getLine2_x1());
        binding.viewBsdCalib.setLine2_y1(oldLineData.getLine2_y1());
        binding.viewBsdCalib.setLine2_x2(oldLineData.getLine2_x2());
        binding.viewBsdCalib.setLine2_y2(oldLineData.getLine2_y2());

        // 绿线点
        binding.viewBsdCalib.setLine3_x1(oldLineData.getLine3_x1());
        binding.viewBsdCalib.setLine3_y1(oldLineData.getLine3_y1());
        binding.viewBsdCalib.setLine3_x2(oldLineData.getLine3_x2());
        binding.viewBsdCalib.setLine3_y2(oldLineData.getLine3_y2());

        // 框内的点
        binding.viewBsdCalib.setRoi_point_left(0);
        binding.viewBsdCalib.setRoi_point_top(0);
        binding.viewBsdCalib.invalidate();
    }

    /**
     * Toggles between the overlay panel and the channel-control panel, showing the restore icon
     * only with the overlay; with calibChannelIndex 0 it returns at once, so that channel stays on
     * the control panel.
     */
    private void switchCalibUi() {
        if (calibChannelIndex == 0) {
            return;
        }
        if (binding.rlCalibChannelControl.getVisibility() == View.VISIBLE) {
            binding.rlCalibChannelControl.setVisibility(View.GONE);
            binding.rlCalibBsd.setVisibility(View.VISIBLE);
            binding.ivRestore.setVisibility(View.VISIBLE);
        } else {
            binding.rlCalibChannelControl.setVisibility(View.VISIBLE);
            binding.rlCalibBsd.setVisibility(View.GONE);
            binding.ivRestore.setVisibility(View.GONE);
        }
    }

    /**
     * Forces a 16:8 box from the screen width with integer math and then widens it by 16 px: a
     * 1080 px screen gives height 1080/16*8 = 536, not 540, and width 1096; one params object goes
     * to the empty view, overlay and picture so all three share one size.
     */
    private void refreshUi() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivBsdEmptyView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = layoutParams.width / 16 * 8;
        layoutParams.width = layoutParams.width + 16;

        binding.ivBsdEmptyView.setLayoutParams(layoutParams);
        binding.viewBsdCalib.setLayoutParams(layoutParams);
        binding.ivBsdImage.setLayoutParams(layoutParams);
    }

    private void initData() {
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        nv21Helper = new Nv21Helper(Utils.getApp());
        bsdCalibInfo = new BsdCalibInfo();
        // 更新图像请求json
        calibImageApiJson = CalibRep.getCalibImageApiJson(0);
        calibChannelIndex = CalibRep.getChannelIndex(0);

        // 初始化本地保存的设备通道名
        initChannelName();
        // updateChannel(0) already starts the poll; the next call stops that chain and cancels its
        // first request before starting another, leaving a single chain.
        updateChannel(0);
        startRefreshCalibImageTimer();
        // DMS switch states are loaded once here and are not part of the poll.
        getDmsFun();
    }

    /**
     * Falls back to CalibRep.createChannelName() when nothing is stored, the JSON fails to parse
     * or chnl is missing; the finally block writes whichever value was chosen back, so later
     * starts read what is now in memory.
     */
    private void initChannelName() {
        try {
            String channelName = SPUtils.getInstance().getString("SP_KEY_DEVICE_CHANNEL_NAME");
            if (!TextUtils.isEmpty(channelName)) {
                editChannelName = GsonUtils.fromJson(channelName, EditChannelName.class);
                if (editChannelName == null || editChannelName.getChnl() == null) {
                    editChannelName = CalibRep.createChannelName();
                } else {
                    setChannelSelectState(0);
                }
            } else {
                editChannelName = CalibRep.createChannelName();
            }
        } catch (Exception e) {
            editChannelName = CalibRep.createChannelName();
        } finally {
            String curConfig = GsonUtils.toJson(editChannelName);
            SPUtils.getInstance().put("SP_KEY_DEVICE_CHANNEL_NAME", curConfig);
        }
        updateChannelNameUi(0);
    }

    private void updateChannelNameUi(int channelType) {
        // Shows the name CalibRep finds for channelType in the chnl list; it needs
        // editChannelName, which initChannelName sets before the first call.
        binding.etChannelName.setText(CalibRep.getChannelType(channelType, editChannelName.getChnl()));
    }

    private void getDmsFun() {
        EasyHttp.post(this).api(new GetDmsFunApi()).tag(this).request(new HttpCallbackProxy<HttpData<DMSFunInfo>>(this) {

            @Override
            public void onHttpSuccess(HttpData<DMSFunInfo> result) {
                // A reply without data leaves every toggle untouched.
                if (result.getData() == null) {
                    return;
                }
                DmsFun dmsFun = result.getData().getDMS();

                binding.scDmsSwitch.setChecked(dmsFun.getSwitch());
                binding.scDmsCloseEye.setChecked(dmsFun.getCloseEye());
                binding.scDmsDriverError.setChecked(dmsFun.getDriverOff());
                binding.scDmsDistract.setChecked(dmsFun.getDivert());
                binding.scDmsLensCover.setChecked(dmsFun.getObstruction());
                binding.scDmsSmoke.setChecked(dmsFun.getSmoke());
                binding.scFace.setChecked(dmsFun.getFace());
                binding.scDmsIr.setChecked(dmsFun.getBlocking());
                binding.scBsdBlueBorder.setChecked(dmsFun.getBlue());

                // With midway status on, position 1 of the status spinner is selected, whose
                // listener shows the time row and checks spinnerCertificationStatusValue, and
                // midWayValue becomes the time spinner's position.
                if (dmsFun.getMidWayStatus()) {
                    binding.spinnerCertificationStatusSwitch.setSelection(1);
                    binding.spinnerCertificationTimeSwitch.setSelection(dmsFun.getMidWayValue());
                } else {
                    binding.spinnerCertificationStatusSwitch.setSelection(0);
                }

                // Applied last so a switched-off DMS unchecks the toggles set just above even if
                // the reply had them on; the explicit call also covers a master switch that was
                // already in that state, whose listener would not fire.
                setDmsControlEnabled(dmsFun.getSwitch());
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                LogUtils.e("getDmsFun:" + throwable.getMessage());
            }
        });
    }

    /**
     * Builds the DMS config from the toggles as they stand, plus the certification check and time
     * text, and posts it as JSON; the save buttons reach it only after a channel rename succeeded.
     */
    private void setDmsFun() {
        DmsFun dmsFun = new DmsFun();
        dmsFun.setSwitch(binding.scDmsSwitch.isChecked());
        dmsFun.setCloseEye(binding.scDmsCloseEye.isChecked());
        dmsFun.setDriverOff(binding.scDmsDriverError.isChecked());
        dmsFun.setDivert(binding.scDmsDistract.isChecked());
        dmsFun.setObstruction(binding.scDmsLensCover.isChecked());
        dmsFun.setSmoke(binding.scDmsSmoke.isChecked());
        dmsFun.setFace(binding.scFace.isChecked());
        dmsFun.setBlocking(binding.scDmsIr.isChecked());
        dmsFun.setBlue(binding.scBsdBlueBorder.isChecked());

        dmsFun.setMidWayStatus(binding.spinnerCertificationStatusValue.isChecked());
        // parseInt throws if the text is not an integer; the time spinner listener keeps it set to
        // the selected position.
        dmsFun.setMidWayValue(Integer.parseInt(binding.spinnerCertificationTimeValue.getText().toString()));

        DMSFunInfo dmsFunInfo = new DMSFunInfo();
        dmsFunInfo.setDMS(dmsFun);

        String config = GsonUtils.toJson(dmsFunInfo);
        EasyHttp.post(this).api(new SetDmsFunApi()).json(config).tag(this).request(new HttpCallbackProxy<HttpData>(this) {

            @Override
            public void onHttpSuccess(HttpData result) {
                // isRequestSuccess picks between the success toast and the failure string; a
                // failed request is only logged.
                if (result.isRequestSuccess()) {
                    ToastUtils.showShort(getString(R.string.bsd_calibration_update_success));
                } else {
                    ToastUtils.showShort(getString(R.string.tv_delete_fail));
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                LogUtils.e("setDmsFun fail: " + throwable.getMessage());
            }
        });
    }

    /**
     * Moves the point once straight away so a short tap still moves it, then repeats every 500 ms
     * while the button is held, i.e. 5 camera pixels per tick and 10 per second, until
     * stopFreshLineTimer.
     */
    private void startFreshLineTimer(int typeIndex, int butNumber) {

        refreshLineData(typeIndex, butNumber);//立即刷新

        timerFreshLineHandle = new Handler(Looper.getMainLooper());
        timerFreshLineHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLineData(typeIndex, butNumber);

                // Reposting the same Runnable keeps the loop going until
                // removeCallbacksAndMessages clears the handler.
                timerFreshLineHandle.postDelayed(this, 500);
            }
        }, 500);
    }

    /**
     * This also cancels the picture request still in flight; saves and the DMS fetch finish.
     */
    private void stopFreshLineTimer() {
        if (null != timerFreshLineHandle) {
            timerFreshLineHandle.removeCallbacksAndMessages(null);
            // Nulled so the next start builds a fresh handler and a second stop does nothing.
            timerFreshLineHandle = null;
        }

        EasyHttp.cancelByTag(calibImageTag);
    }

    /**
     * The old loop is stopped first so that only one polling chain runs. stopTimer also cancels
     * the picture request still in flight. The immediate request is flagged as first, so it loads
     * switches and lines; later ones every 3 s carry false.
     */
    private void startRefreshCalibImageTimer() {
        stopTimer();
        getCalibImageFromRemote(true);
        timerCalibHandle = new Handler(Looper.getMainLooper());
        timerCalibHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCalibImageFromRemote(false);
                // The next tick is scheduled right after sending, not after the reply, so a slow
                // device can have more than one picture request pending.
                timerCalibHandle.postDelayed(this, 3000L);
            }
        }, 3000L);
    }

    /**
     * Besides the polling handler, this drops the picture requests still in flight. Saves and the
     * DMS fetch carry the fragment's own tag, which BaseFragment.onStop cancels.
     */
    private void stopTimer() {
        if (null != timerCalibHandle) {
            timerCalibHandle.removeCallbacksAndMessages(null);
            timerCalibHandle = null;
        }

        EasyHttp.cancelByTag(calibImageTag);
    }

    /**
     * Posts calibImageApiJson for the selected channel through a plain OnHttpListener, not the
     * proxy the other calls use; only replies with isRequestSuccess are applied, everything else
     * is logged.
     */
    private void getCalibImageFromRemote(boolean timerFirst) {
        EasyHttp.post(this).api(new GetCalibImageApi()).json(calibImageApiJson).tag(calibImageTag)
                .request(new OnHttpListener<HttpData<BsdCalibInfo>>() {
                    @Override
                    public void onHttpSuccess(HttpData<BsdCalibInfo> result) {
                        if (result.isRequestSuccess()) {
                            if (result.getData() != null && result.getData().calib != null) {
                                // When the top-level resver, amplify or show is false, the value
                                // nested in calib is taken instead, so true in either place reads
                                // as true.
                                if (!result.getData().resver) {
                                    result.getData().resver = result.getData().calib.resver;
                                }
                                if (!result.getData().amplify) {
                                    result.getData().amplify = result.getData().calib.amplify;
                                }
                                if (!result.getData().show) {
                                    result.getData().show = result.getData().calib.show;
                                }
                            }
                            // A success with null data still arrives here, and refreshUiFromRemote
                            // returns at once for it.
                            refreshUiFromRemote(timerFirst, result.getData());
                        } else {
                            LogUtils.e(result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }

    /**
     * 更新标定图像；timerFirst 为 true 时同时刷新开关和标定线。
     *
     * @param timerFirst 是否为定时器的首次请求
     * @param calibInfo  远程返回的标定信息
     */
    private void refreshUiFromRemote(boolean timerFirst, BsdCalibInfo calibInfo) {
        if (null == calibInfo) {
            return;
        }

        // 图像更新
        String imgBase64 = calibInfo.image;
        // A missing or empty image leaves the last frame on screen.
        if (calibInfo.image != null && imgBase64.length() > 0) {
            byte[] imgBytes = Base64.decode(imgBase64, Base64.DEFAULT);

            Bitmap bitmap;
            // picType 0 means raw NV21 bytes sized 1280 x 720; any other type is an encoded image
            // for BitmapFactory, which returns null if it cannot decode the bytes.
            if (calibInfo.picType == 0) {
                bitmap = nv21Helper.nv21ToBitmap(imgBytes, CAMERA_WIDTH, CAMERA_HEIGHT);
            } else {
                bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            }


            // Loads with the application context, so the load is not tied to this fragment's
            // lifecycle; the options keep frames out of both caches.
            Glide.with(Utils.getApp()).asBitmap().load(bitmap).apply(options).into(binding.ivBsdImage);
        }
        // Later ticks only refresh the picture; switches and lines come from the first reply after
        // each restart, so polling does not overwrite the user's edits.
        if (!timerFirst) {
            return;
        }

        if (calibInfo.calib == null) {
            return;
        }

        // Only resver is copied into the model; show and amplify live in the toggles, and
        // saveLineData reads all three back from the switches.
        bsdCalibInfo.resver = calibInfo.resver;

        binding.scPedalSafetySensor.setChecked(calibInfo.resver);
        binding.scCalibrationLineShow.setChecked(calibInfo.show);
        binding.scCalibrationAmplify.setChecked(calibInfo.amplify);

        // 根据分辨率换算点位置并重新赋值
        bsdCalibInfo.calib = CalibRep.getCalibPointConvertRatio(calibInfo);

        ArcPoint baseline0 = bsdCalibInfo.calib.baseline0;
        ArcPoint baseline1 = bsdCalibInfo.calib.baseline1;
        ArcPoint baseline2 = bsdCalibInfo.calib.baseline2;
        ArcPoint baseline3 = bsdCalibInfo.calib.baseline3;
        ArcPoint red0 = bsdCalibInfo.calib.red0;
        ArcPoint red1 = bsdCalibInfo.calib.red1;
        ArcPoint yellow0 = bsdCalibInfo.calib.yellow0;
        ArcPoint yellow1 = bsdCalibInfo.calib.yellow1;
        ArcPoint green0 = bsdCalibInfo.calib.green0;
        ArcPoint green1 = bsdCalibInfo.calib.green1;

        // If any of the ten points is missing, the overlay keeps its old positions and no snapshot
        // is taken.
        if (baseline0 == null || baseline1 == null || baseline2 == null || baseline3 == null ||
                red0 == null || red1 == null || yellow0 == null || yellow1 == null ||
                green0 == null || green1 == null) {
            return;
        }
        // Sizes come from the picture view; before its first layout they are 0 and every point is
        // drawn at 0.
        int width = binding.ivBsdImage.getWidth();
        int height = binding.ivBsdImage.getHeight();

        // 地面点
        binding.viewBsdCalib.setPoint1_x(baseline0.x / (float) CAMERA_WIDTH * width);
        // Baseline y is drawn at most at 700 camera pixels, e.g. 710 is drawn at 700/720*536 ≈ 521
        // on a 536 px view, while the model keeps 710; the colored lines are not capped.
        binding.viewBsdCalib.setPoint1_y((baseline0.y > 700 ? 700f / CAMERA_HEIGHT : baseline0.y / (float) CAMERA_HEIGHT) * height);

        binding.viewBsdCalib.setPoint2_x(baseline1.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setPoint2_y((baseline1.y > 700 ? 700f / CAMERA_HEIGHT : baseline1.y / (float) CAMERA_HEIGHT) * height);

        binding.viewBsdCalib.setPoint3_x(baseline2.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setPoint3_y((baseline2.y > 700 ? 700f / CAMERA_HEIGHT : baseline2.y / (float) CAMERA_HEIGHT) * height);

        binding.viewBsdCalib.setPoint4_x(baseline3.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setPoint4_y((baseline3.y > 700 ? 700f / CAMERA_HEIGHT : baseline3.y / (float) CAMERA_HEIGHT) * height);

        // 红线点
        binding.viewBsdCalib.setLine1_x1(red0.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine1_y1(red0.y / (float) CAMERA_HEIGHT * height);
        binding.viewBsdCalib.setLine1_x2(red1.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine1_y2(red1.y / (float) CAMERA_HEIGHT * height);

        // 黄线点
        binding.viewBsdCalib.setLine2_x1(yellow0.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine2_y1(yellow0.y / (float) CAMERA_HEIGHT * height);
        binding.viewBsdCalib.setLine2_x2(yellow1.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine2_y2(yellow1.y / (float) CAMERA_HEIGHT * height);

        // 绿线点
        binding.viewBsdCalib.setLine3_x1(green0.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine3_y1(green0.y / (float) CAMERA_HEIGHT * height);
        binding.viewBsdCalib.setLine3_x2(green1.x / (float) CAMERA_WIDTH * width);
        binding.viewBsdCalib.setLine3_y2(green1.y / (float) CAMERA_HEIGHT * height);

        // 框内的点
        binding.viewBsdCalib.setRoi_point_left(0);
        binding.viewBsdCalib.setRoi_point_top(0);
        binding.viewBsdCalib.setRoi_point_right(binding.viewBsdCalib.getWidth());
        binding.viewBsdCalib.setRoi_point_bottom(binding.viewBsdCalib.getHeight());
        binding.viewBsdCalib.invalidate();

        // After a drag on this channel the snapshot is left as it was, so restore keeps returning
        // to the lines as loaded.
        if (!lineDataChanged) {
            //拷贝原始数据
            lineDataCopy(binding.viewBsdCalib);
        }
    }

    /**
     * Copies every overlay coordinate, in view pixels, into a new BsdCalibLineOldData so
     * restoreLineData can hand the values straight back to the setters.
     */
    private void lineDataCopy(BsdCaliAreaView clb) {
        oldLineData = new BsdCalibLineOldData();

        // 地面点
        oldLineData.setPoint1_x(clb.getPoint1_x());
        oldLineData.setPoint1_y(clb.getPoint1_y());

        oldLineData.setPoint2_x(clb.getPoint2_x());
        oldLineData.setPoint2_y(clb.getPoint2_y());

        oldLineData.setPoint3_x(clb.getPoint3_x());
        oldLineData.setPoint3_y(clb.getPoint3_y());

        oldLineData.setPoint4_x(clb.getPoint4_x());
        oldLineData.setPoint4_y(clb.getPoint4_y());

        // 红线点
        oldLineData.setLine1_y1(clb.getLine1_y1());

        oldLineData.setLine1_x2(clb.getLine1_x2());

        oldLineData.setLine1_x1(clb.getLine1_x1());

        oldLineData.setLine1_y2(clb.getLine1_y2());

        // 黄线点
        oldLineData.setLine2_x1(clb.getLine2_x1());
        oldLineData.setLine2_y1(clb.getLine2_y1());

        oldLineData.setLine2_x2(clb.getLine2_x2());
        oldLineData.setLine2_y2(clb.getLine2_y2());

        // 绿线点
        oldLineData.setLine3_x1(clb.getLine3_x1());
        oldLineData.setLine3_y1(clb.getLine3_y1());

        oldLineData.setLine3_x2(clb.getLine3_x2());
        oldLineData.setLine3_y2(clb.getLine3_y2());

        // 框内的点
        oldLineData.setRoi_point_left(clb.getRoi_point_left());
        oldLineData.setRoi_point_top(clb.getRoi_point_top());
        oldLineData.setRoi_point_right(clb.getRoi_point_right());
        oldLineData.setRoi_point_bottom(clb.getRoi_point_bottom());
    }

    /**
     * typeIndex comes from spinnerBdxLineValue's text, set by the line spinner or by a hit in
     * bsdTouchEvent; a press starts the repeat and a release stops it.
     */
    private void bdxTouchEvent(int butNumber, boolean isSelected) {
        int curIndex = Integer.parseInt(binding.spinnerBdxLineValue.getText().toString());
        if (isSelected) {
            startFreshLineTimer(curIndex, butNumber);
        } else {
            stopFreshLineTimer();
        }
    }

    private void bsdTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Any touch, even one that hits no point, marks the lines as edited for this channel.
        lineDataChanged = true;

        // 拦截父级滚动控件的触摸事件，避免拖动时页面滚动
        binding.scrollView.setOnTouchListener((v, e) -> true);

        switch (action) {
            // 按下事件，检查点此坐标是否存在点（检查点）
            case MotionEvent.ACTION_DOWN:
                // The raw screen position at DOWN becomes the base for the MOVE deltas.
                bsdTouchLastX = (int) event.getRawX();
                bsdTouchLastY = (int) event.getRawY();

                // 根据控件在窗口中的位置换算出控件内的触摸坐标
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // getLocationInWindow minus getLeft/getTop gives the parent's offset, and
                // subtracting it and the view's own left/top reduces to rawX - windowX, e.g. rawX
                // 300 on a view at window x 20 gives curx 280.
                int needOffsetY = location[1] - view.getTop();
                int needOffsetX = location[0] - view.getLeft();

                int curx = bsdTouchLastX - needOffsetX - view.getLeft();
                int cury = bsdTouchLastY - needOffsetY - view.getTop();

                binding.viewBsdCalib.checkPoint(curx, cury);
                int curCheckPoint = binding.viewBsdCalib.getCheckPointToSpinnerPosition();
                // -1 means no point was hit, so the spinner keeps its selection; a hit selects
                // that point so the direction buttons act on it next.
                if (curCheckPoint != -1) {
                    binding.spinnerBdxLine.setSelection(curCheckPoint);
                    binding.spinnerBdxLineValue.setText(String.valueOf(curCheckPoint));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken against the last raw position, so each MOVE shifts the selected
                // point by the finger's travel since the previous event.
                int moveX = (int) event.getRawX() - bsdTouchLastX;
                int moveY = (int) event.getRawY() - bsdTouchLastY;

                binding.viewBsdCalib.movePoint(moveX, moveY);

                bsdTouchLastX = (int) event.getRawX();
                bsdTouchLastY = (int) event.getRawY();

                binding.viewBsdCalib.postInvalidate();
                // 更新当前绘图的模型数据
                updateBsdPointsInfo();
                break;
            case MotionEvent.ACTION_UP:
                // UP and CANCEL both drop the blocking listener so the page scrolls again.
                binding.scrollView.setOnTouchListener(null);
                break;
            case MotionEvent.ACTION_CANCEL:
                binding.scrollView.setOnTouchListener(null);
                break;
            default:
                break;
        }
    }

    /**
     * 更新当前绘图的模型数据。
     */
    private void updateBsdPointsInfo() {
        // Rebuilds all ten model points from the overlay after each drag step, truncating, e.g. a
        // view x of 543.9 on a 1096 px overlay gives (int)(1280 * 0.49626) = 635; it divides by
        // the overlay's own size, which refreshUi makes equal to the picture's.
        CameraResolution cameraResolution = new CameraResolution(CAMERA_WIDTH, CAMERA_HEIGHT);

        // 地面点
        bsdCalibInfo.calib.baseline0.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getPoint1_x() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.baseline0.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getPoint1_y() / binding.viewBsdCalib.getHeight()));

        bsdCalibInfo.calib.baseline1.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getPoint2_x() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.baseline1.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getPoint2_y() / binding.viewBsdCalib.getHeight()));

        bsdCalibInfo.calib.baseline2.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getPoint3_x() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.baseline2.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getPoint3_y() / binding.viewBsdCalib.getHeight()));

        bsdCalibInfo.calib.baseline3.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getPoint4_x() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.baseline3.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getPoint4_y() / binding.viewBsdCalib.getHeight()));
        // 红线点
        bsdCalibInfo.calib.red0.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getLine1_x1() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.red0.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getLine1_y1() / binding.viewBsdCalib.getHeight()));


        bsdCalibInfo.calib.red1.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getLine1_x2() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.red1.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getLine1_y2() / binding.viewBsdCalib.getHeight()));
        // 黄线点
        bsdCalibInfo.calib.yellow0.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getLine2_x1() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.yellow0.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getLine2_y1() / binding.viewBsdCalib.getHeight()));


        bsdCalibInfo.calib.yellow1.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getLine2_x2() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.yellow1.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getLine2_y2() / binding.viewBsdCalib.getHeight()));
        // 绿线点
        bsdCalibInfo.calib.green0.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getLine3_x1() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.green0.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getLine3_y1() / binding.viewBsdCalib.getHeight()));


        bsdCalibInfo.calib.green1.x = (int) (cameraResolution.getWidth() * (binding.viewBsdCalib.getLine3_x2() / binding.viewBsdCalib.getWidth()));
        bsdCalibInfo.calib.green1.y = (int) (cameraResolution.getHeight() * (binding.viewBsdCalib.getLine3_y2() / binding.viewBsdCalib.getHeight()));
    }

    private void uploadCalibInfoToRemoteDMS() {
        // Saves only while the channel-control panel is visible, and an empty name is refused with
        // a toast before anything is sent.
        boolean uiShow = (binding.rlCalibChannelControl.getVisibility() == View.VISIBLE);
        if (!uiShow) {
            return;
        }
        // 先更新通道名称，再更新具体参数
        String newName = binding.etChannelName.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(getString(R.string.bsd_calibration_enter_channel_name));
            return;
        }
        // CalibRep.updateChannelName gets the chnl list of editChannelName, whose JSON is then
        // sent; that JSON is stored in SharedPreferences only when the device accepts it, and only
        // then is the DMS config sent.
        CalibRep.updateChannelName(calibChannelIndex, newName, editChannelName.getChnl());
        String channelContentJson = GsonUtils.toJson(editChannelName);
        EasyHttp.post(this).api(new EditChannelNameApi()).json(channelContentJson).tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData result) {
                        if (result.isRequestSuccess()) {
                            setDmsFun();
                            SPUtils.getInstance().put("SP_KEY_DEVICE_CHANNEL_NAME", channelContentJson);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }
                });
    }

    private void uploadCalibInfoToRemoteBSD() {
        boolean uiShow = (binding.rlCalibChannelControl.getVisibility() == View.VISIBLE);
        if (!uiShow) {
            return;
        }
        // 先更新通道名称，再更新具体参数
        String newName = binding.etChannelName.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(getString(R.string.bsd_calibration_enter_channel_name));
            return;
        }
        // Same rename-first chain as the DMS save, ending in saveLineData instead of setDmsFun.
        CalibRep.updateChannelName(calibChannelIndex, newName, editChannelName.getChnl());
        String channelContentJson = GsonUtils.toJson(editChannelName);
        EasyHttp.post(this).api(new EditChannelNameApi()).json(channelContentJson).tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData result) {
                        if (result.isRequestSuccess()) {
                            saveLineData();
                            SPUtils.getInstance().put("SP_KEY_DEVICE_CHANNEL_NAME", channelContentJson);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }
                });

    }

    private void saveLineData() {
        // Sends the model in camera pixels together with three switch states, as CalibRep encodes
        // them for calibChannelIndex; a refusal shows the device's message.
        Boolean resVer = binding.scPedalSafetySensor.isChecked();
        Boolean scShow = binding.scCalibrationLineShow.isChecked();
        Boolean scAmplify = binding.scCalibrationAmplify.isChecked();

        String curConfig = CalibRep.getUploadCalibJson(bsdCalibInfo, calibChannelIndex,
                resVer, scShow, scAmplify);
        EasyHttp.post(this).api(new SetCalibImageApi()).json(curConfig).tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData result) {
                        if (result.isRequestSuccess()) {
                            ToastUtils.showShort(getString(R.string.bsd_calibration_update_success));
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }
                });
    }

    private void uploadCalibInfoToRemoteLine() {
        // Unlike the BSD save, this skips the panel check and the rename and sends the lines
        // directly.
        saveLineData();
    }

    /**
     * 界面切换时开启或停止刷新标定图片的定时器。
     *
     * @param index 为 0 时开启定时器，否则停止
     */
    public void onFragmentChange(int index) {
        // Index 0 resumes polling, with a fresh first fetch that reloads switches and lines. Any
        // other index stops polling and cancels the picture request in flight.
        if (index == 0) {
            startRefreshCalibImageTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * Stopping the poll and cancelling its requests here keeps late callbacks from touching the
     * binding after the view is gone; BaseFragment.onStop has cancelled the others already.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
    }
}
