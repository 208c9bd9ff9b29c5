/*
 * Binds the views of the activity_setting_function_select layout to typed fields, so callers reach
 * each view without their own ID lookups. Control runs from either inflate overload, through bind,
 * to the private constructor. The one-argument inflate forwards to the three-argument one, which
 * inflates the layout and then calls bind. bind looks up every required child by ID in a fixed
 * order and fails fast on the first one that is absent. A binding is built only after every lookup
 * succeeds, so each public field holds a non-null view for the life of the object.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

/**
 * 功能选择设置页面的视图绑定类
 * 用于访问布局 activity_setting_function_select 中的视图组件
 */
public final class ActivitySettingFunctionSelectBinding implements ViewBinding {
    // 根视图，即布局文件的最外层视图（这里是LinearLayout）
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;  // 保存设置按钮

    @NonNull
    public final RadioButton rbChinese;  // 中文选择按钮

    @NonNull
    public final RadioButton rbEnglish;  // 英文选择按钮

    @NonNull
    public final RadioButton rbSensorHeightDirectionLeft;  // 高度方向：左

    @NonNull
    public final RadioButton rbSensorHeightDirectionRight;  // 高度方向：右

    @NonNull
    public final RadioButton rbSensorSpeedDirectionLeft;  // 速度方向：左

    @NonNull
    public final RadioButton rbSensorSpeedDirectionRight;  // 速度方向：右

    @NonNull
    public final RadioButton rbTipVoiceMusic;  // 提示音：音乐

    @NonNull
    public final RadioButton rbTipVoicePerson;  // 提示音：人声

    /**
     * The radio groups are stored separately from their buttons. Which buttons belong to which
     * group is decided by the layout hierarchy, not by this class.
     */
    @NonNull
    public final RadioGroup rgSensorHeightDirection;  // 高度方向单选组

    @NonNull
    public final RadioGroup rgSensorLanguage;  // 语言设置单选组

    @NonNull
    public final RadioGroup rgSensorSpeedDirection;  // 速度方向单选组

    @NonNull
    public final RadioGroup rgSensorTipVoice;  // 提示音单选组

    /**
     * The RelativeLayout rows are stored alongside the controls they likely contain. Callers can
     * then show, hide or tap a whole row without reaching into its children.
     */
    @NonNull
    public final RelativeLayout rlAuthLogin;  // 授权登录布局

    @NonNull
    public final RelativeLayout rlBeltDetect;  // 安全带检测布局

    @NonNull
    public final RelativeLayout rlCalibChannelControl;  // 标定通道控制布局

    @NonNull
    public final RelativeLayout rlDriverAbort;  // 驾驶员中止布局

    @NonNull
    public final RelativeLayout rlFaceFunction;  // 人脸功能布局

    @NonNull
    public final RelativeLayout rlHeightDirection;  // 高度方向布局

    @NonNull
    public final RelativeLayout rlReverseMode;  // 倒车模式布局

    @NonNull
    public final RelativeLayout rlReverseVoice;  // 倒车提示音布局

    @NonNull
    public final RelativeLayout rlSafeBeltControl;  // 安全带控制布局

    @NonNull
    public final RelativeLayout rlSeatDetect;  // 座椅检测布局

    @NonNull
    public final RelativeLayout rlSensorLanguage;  // 语言设置布局

    @NonNull
    public final RelativeLayout rlSpeedDirection;  // 速度方向布局

    @NonNull
    public final RelativeLayout rlSpeedLimit;  // 限速布局

    @NonNull
    public final RelativeLayout rlSpeedModelList;  // 速度模式列表布局

    @NonNull
    public final RelativeLayout rlSpeedType;  // 速度类型布局

    @NonNull
    public final RelativeLayout rlThrottleControl;  // 油门控制布局

    @NonNull
    public final RelativeLayout rlTipVoice;  // 提示音布局

    /**
     * Each switch field is typed as the AppCompat SwitchCompat, so the layout must declare that
     * class (or a subclass) at the matching ID, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final SwitchCompat scAuthLogin;  // 授权登录开关

    @NonNull
    public final SwitchCompat scDriverAbort;  // 驾驶员中止开关

    @NonNull
    public final SwitchCompat scFaceFunction;  // 人脸功能开关

    @NonNull
    public final SwitchCompat scReverseVoice;  // 倒车提示音开关

    @NonNull
    public final SwitchCompat scSafeBeltControl;  // 安全带控制开关

    @NonNull
    public final SwitchCompat scSafeBeltDetect;  // 安全带检测开关

    @NonNull
    public final SwitchCompat scSeatDetect;  // 座椅检测开关

    @NonNull
    public final SwitchCompat scSpeedLimit;  // 限速开关

    @NonNull
    public final SwitchCompat scThrottleControl;  // 油门控制开关

    @NonNull
    public final Spinner spinner;  // 下拉框

    @NonNull
    public final Spinner spinnerReverseMode;  // 倒车模式下拉框

    /**
     * Although its name starts with spinner, this field is typed EditText. bind assigns the
     * findViewById result to an EditText local, so the layout must put an EditText, or a subclass,
     * at this ID. A Spinner there would throw ClassCastException at that assignment rather than
     * producing the missing-view error.
     */
    @NonNull
    public final EditText spinnerReverseModeValue;  // 倒车模式值输入框

    /**
     * Same rule as the field above: the view at spinner_speedMode_value must be an EditText or
     * subclass, despite the spinner prefix in the ID.
     */
    @NonNull
    public final EditText spinnerSpeedModeValue;  // 速度模式值输入框

    @NonNull
    public final Spinner spinnerSpeedType;  // 速度类型下拉框

    @NonNull
    public final EditText spinnerSpeedTypeValue;  // 速度类型值输入框

    /**
     * 私有构造函数，通过静态工厂方法创建实例
     * 接收所有视图组件作为参数，用于初始化绑定对象
     */
    private ActivitySettingFunctionSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
                                                 @NonNull RadioButton rbChinese, @NonNull RadioButton rbEnglish,
                                                 @NonNull RadioButton rbSensorHeightDirectionLeft,
                                                 @NonNull RadioButton rbSensorHeightDirectionRight,
                                                 @NonNull RadioButton rbSensorSpeedDirectionLeft,
                                                 @NonNull RadioButton rbSensorSpeedDirectionRight,
                                                 @NonNull RadioButton rbTipVoiceMusic,
                                                 @NonNull RadioButton rbTipVoicePerson,
                                                 @NonNull RadioGroup rgSensorHeightDirection,
                                                 @NonNull RadioGroup rgSensorLanguage,
                                                 @NonNull RadioGroup rgSensorSpeedDirection,
                                                 @NonNull RadioGroup rgSensorTipVoice,
                                                 @NonNull RelativeLayout rlAuthLogin,
                                                 @NonNull RelativeLayout rlBeltDetect,
                                                 @NonNull RelativeLayout rlCalibChannelControl,
                                                 @NonNull RelativeLayout rlDriverAbort,
                                                 @NonNull RelativeLayout rlFaceFunction,
                                                 @NonNull RelativeLayout rlHeightDirection,
                                                 @NonNull RelativeLayout rlReverseMode,
                                                 @NonNull RelativeLayout rlReverseVoice,
                                                 @NonNull RelativeLayout rlSafeBeltControl,
                                                 @NonNull RelativeLayout rlSeatDetect,
                                                 @NonNull RelativeLayout rlSensorLanguage,
                                                 @NonNull RelativeLayout rlSpeedDirection,
                                                 @NonNull RelativeLayout rlSpeedLimit,
                                                 @NonNull RelativeLayout rlSpeedModelList,
                                                 @NonNull RelativeLayout rlSpeedType,
                                                 @NonNull RelativeLayout rlThrottleControl,
                                                 @NonNull RelativeLayout rlTipVoice,
                                                 @NonNull SwitchCompat scAuthLogin,
                                                 @NonNull SwitchCompat scDriverAbort,
                                                 @NonNull SwitchCompat scFaceFunction,
                                                 @NonNull SwitchCompat scReverseVoice,
                                                 @NonNull SwitchCompat scSafeBeltControl,
                                                 @NonNull SwitchCompat scSafeBeltDetect,
                                                 @NonNull SwitchCompat scSeatDetect,
                                                 @NonNull SwitchCompat scSpeedLimit,
                                                 @NonNull SwitchCompat scThrottleControl, @NonNull Spinner spinner,
                                                 @NonNull Spinner spinnerReverseMode,
                                                 @NonNull EditText spinnerReverseModeValue,
                                                 @NonNull EditText spinnerSpeedModeValue,
                                                 @NonNull Spinner spinnerSpeedType,
                                                 @NonNull EditText spinnerSpeedTypeValue) {
        // The constructor only stores references and performs no lookups or checks. It relies
        // entirely on bind having verified every argument, which is why it is private and bind is
        // the only place that calls it.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.rbChinese = rbChinese;
        this.rbEnglish = rbEnglish;
        this.rbSensorHeightDirectionLeft = rbSensorHeightDirectionLeft;
        this.rbSensorHeightDirectionRight = rbSensorHeightDirectionRight;
        this.rbSensorSpeedDirectionLeft = rbSensorSpeedDirectionLeft;
        this.rbSensorSpeedDirectionRight = rbSensorSpeedDirectionRight;
        this.rbTipVoiceMusic = rbTipVoiceMusic;
        this.rbTipVoicePerson = rbTipVoicePerson;
        this.rgSensorHeightDirection = rgSensorHeightDirection;
        this.rgSensorLanguage = rgSensorLanguage;
        this.rgSensorSpeedDirection = rgSensorSpeedDirection;
        this.rgSensorTipVoice = rgSensorTipVoice;
        this.rlAuthLogin = rlAuthLogin;
        this.rlBeltDetect = rlBeltDetect;
        this.rlCalibChannelControl = rlCalibChannelControl;
        this.rlDriverAbort = rlDriverAbort;
        this.rlFaceFunction = rlFaceFunction;
        this.rlHeightDirection = rlHeightDirection;
        this.rlReverseMode = rlReverseMode;
        this.rlReverseVoice = rlReverseVoice;
        this.rlSafeBeltControl = rlSafeBeltControl;
        this.rlSeatDetect = rlSeatDetect;
        this.rlSensorLanguage = rlSensorLanguage;
        this.rlSpeedDirection = rlSpeedDirection;
        this.rlSpeedLimit = rlSpeedLimit;
        this.rlSpeedModelList = rlSpeedModelList;
        this.rlSpeedType = rlSpeedType;
        this.rlThrottleControl = rlThrottleControl;
        this.rlTipVoice = rlTipVoice;
        this.scAuthLogin = scAuthLogin;
        this.scDriverAbort = scDriverAbort;
        this.scFaceFunction = scFaceFunction;
        this.scReverseVoice = scReverseVoice;
        this.scSafeBeltControl = scSafeBeltControl;
        this.scSafeBeltDetect = scSafeBeltDetect;
        this.scSeatDetect = scSeatDetect;
        this.scSpeedLimit = scSpeedLimit;
        this.scThrottleControl = scThrottleControl;
        this.spinner = spinner;
        this.spinnerReverseMode = spinnerReverseMode;
        this.spinnerReverseModeValue = spinnerReverseModeValue;
        this.spinnerSpeedModeValue = spinnerSpeedModeValue;
        this.spinnerSpeedType = spinnerSpeedType;
        // No view is copied or wrapped: each field refers to the same object that lives in the
        // inflated hierarchy. Changes made through a field show on screen directly.
        this.spinnerSpeedTypeValue = spinnerSpeedTypeValue;
    }

    /**
     * 获取根视图
     * 实现ViewBinding接口的方法
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received and cast, so it is the top of the inflated
        // layout, not any parent it was later added to.
        return rootView;
    }

    /**
     * 通过LayoutInflater创建绑定对象（不附加到父容器）
     */
    @NonNull
    public static ActivitySettingFunctionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so this path never touches a parent, and the inflated
        // tree is returned detached for the caller to attach, for example with setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * 通过LayoutInflater创建绑定对象
     *
     * @param attachToParent 是否将生成的视图附加到父容器
     */
    @NonNull
    public static ActivitySettingFunctionSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. With false,
        // LayoutInflater returns the layout's own root instead of the parent, so bind receives the
        // view it can cast to LinearLayout. The parent, when given, is still used to build the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_setting_function_select, parent, false);
        // Attachment is done by hand after inflating, so the parent must be non-null whenever
        // attachToParent is true. The root is added to the end of the parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * 将已存在的视图树绑定到绑定对象
     * 通过视图ID查找并存储子视图引用
     */
    @NonNull
    public static ActivitySettingFunctionSelectBinding bind(@NonNull View rootView) {
        // 当前查找的视图ID，视图缺失时用于生成错误信息
        int id;
        // Labeled block used as a single failure exit. Before each lookup, id is set to the ID
        // about to be searched, and a null result breaks out of the block. After the break, id
        // therefore names exactly the view that was missing. Example: if btn_save and rb_chinese
        // are found but rb_english is not, id equals R.id.rb_english at the break, and the lookups
        // after it never run.
        missingId:
        {
            // 查找保存设置按钮
            id = R.id.btn_save;
            // findViewById searches rootView and all of its descendants, depth first, and returns
            // the first match. If an ID appears twice in the layout, the earlier view in tree
            // order is the one bound.
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            // 查找中文选择按钮
            id = R.id.rb_chinese;
            // The lookup order follows the field declaration order, not the on-screen order. It
            // only matters for which missing ID gets reported first when several are absent.
            RadioButton rbChinese = rootView.findViewById(id);
            if (rbChinese == null) {
                break missingId;
            }

            // 查找英文选择按钮
            id = R.id.rb_english;
            RadioButton rbEnglish = rootView.findViewById(id);
            if (rbEnglish == null) {
                break missingId;
            }

            // 查找高度方向：左
            id = R.id.rb_sensor_height_direction_left;
            RadioButton rbSensorHeightDirectionLeft = rootView.findViewById(id);
            if (rbSensorHeightDirectionLeft == null) {
                break missingId;
            }

            // 查找高度方向：右
            id = R.id.rb_sensor_height_direction_right;
            RadioButton rbSensorHeightDirectionRight = rootView.findViewById(id);
            if (rbSensorHeightDirectionRight == null) {
                break missingId;
            }

            // 查找速度方向：左
            id = R.id.rb_sensor_speed_direction_left;
            RadioButton rbSensorSpeedDirectionLeft = rootView.findViewById(id);
            if (rbSensorSpeedDirectionLeft == null) {
                break missingId;
            }

            // 查找速度方向：右
            id = R.id.rb_sensor_speed_direction_right;
            RadioButton rbSensorSpeedDirectionRight = rootView.findViewById(id);
            if (rbSensorSpeedDirectionRight == null) {
                break missingId;
            }

            // 查找提示音：音乐
            id = R.id.rb_tip_voice_music;
            RadioButton rbTipVoiceMusic = rootView.findViewById(id);
            if (rbTipVoiceMusic == null) {
                break missingId;
            }

            // 查找提示音：人声
            id = R.id.rb_tip_voice_person;
            RadioButton rbTipVoicePerson = rootView.findViewById(id);
            if (rbTipVoicePerson == null) {
                break missingId;
            }

            // 查找高度方向单选组
            id = R.id.rg_sensor_height_direction;
            // The radio groups are looked up only after all radio buttons have been found. A
            // layout missing both a button and its group is therefore reported by the button's ID.
            RadioGroup rgSensorHeightDirection = rootView.findViewById(id);
            if (rgSensorHeightDirection == null) {
                break missingId;
            }

            // 查找语言设置单选组
            id = R.id.rg_sensor_language;
            RadioGroup rgSensorLanguage = rootView.findViewById(id);
            if (rgSensorLanguage == null) {
                break missingId;
            }

            // 查找速度方向单选组
            id = R.id.rg_sensor_speed_direction;
            RadioGroup rgSensorSpeedDirection = rootView.findViewById(id);
            if (rgSensorSpeedDirection == null) {
                break missingId;
            }

            // 查找提示音单选组
            id = R.id.rg_sensor_tip_voice;
            RadioGroup rgSensorTipVoice = rootView.findViewById(id);
            if (rgSensorTipVoice == null) {
                break missingId;
            }

            // 查找授权登录布局
            id = R.id.rl_auth_login;
            // Row layouts are looked up by their own IDs and are independent of the controls
            // inside them. Finding a row does not imply that its switch or spinner exists, which
            // is why each control is checked separately later.
            RelativeLayout rlAuthLogin = rootView.findViewById(id);
            if (rlAuthLogin == null) {
                break missingId;
            }

            // 查找安全带检测布局
            id = R.id.rl_belt_detect;
            RelativeLayout rlBeltDetect = rootView.findViewById(id);
            if (rlBeltDetect == null) {
                break missingId;
            }

            // 查找标定通道控制布局
            id = R.id.rl_calib_channel_control;
            RelativeLayout rlCalibChannelControl = rootView.findViewById(id);
            if (rlCalibChannelControl == null) {
                break missingId;
            }

            // 查找驾驶员中止布局
            id = R.id.rl_driver_abort;
            RelativeLayout rlDriverAbort = rootView.findViewById(id);
            if (rlDriverAbort == null) {
                break missingId;
            }

            // 查找人脸功能布局
            id = R.id.rl_face_function;
            RelativeLayout rlFaceFunction = rootView.findViewById(id);
            if (rlFaceFunction == null) {
                break missingId;
            }

            // 查找高度方向布局
            id = R.id.rl_height_direction;
            RelativeLayout rlHeightDirection = rootView.findViewById(id);
            if (rlHeightDirection == null) {
                break missingId;
            }

            // 查找倒车模式布局
            id = R.id.rl_reverse_mode;
            RelativeLayout rlReverseMode = rootView.findViewById(id);
            if (rlReverseMode == null) {
                break missingId;
            }

            // 查找倒车提示音布局
            id = R.id.rl_reverse_voice;
            RelativeLayout rlReverseVoice = rootView.findViewById(id);
            if (rlReverseVoice == null) {
                break missingId;
            }

            // 查找安全带控制布局
            id = R.id.rl_safe_belt_control;
            RelativeLayout rlSafeBeltControl = rootView.findViewById(id);
            if (rlSafeBeltControl == null) {
                break missingId;
            }

            // 查找座椅检测布局
            id = R.id.rl_seat_detect;
            RelativeLayout rlSeatDetect = rootView.findViewById(id);
            if (rlSeatDetect == null) {
                break missingId;
            }

            // 查找语言设置布局
            id = R.id.rl_sensor_language;
            RelativeLayout rlSensorLanguage = rootView.findViewById(id);
            if (rlSensorLanguage == null) {
                break missingId;
            }

            // 查找速度方向布局
            id = R.id.rl_speed_direction;
            RelativeLayout rlSpeedDirection = rootView.findViewById(id);
            if (rlSpeedDirection == null) {
                break missingId;
            }

            // 查找限速布局
            id = R.id.rl_speed_limit;
            RelativeLayout rlSpeedLimit = rootView.findViewById(id);
            if (rlSpeedLimit == null) {
                break missingId;
            }

            // 查找速度模式列表布局
            id = R.id.rl_speedModelList;
            // This ID mixes camelCase with underscores (rl_speedModelList), unlike its neighbours.
            // The R.id constant must match the layout's spelling exactly or this lookup returns
            // null.
            RelativeLayout rlSpeedModelList = rootView.findViewById(id);
            if (rlSpeedModelList == null) {
                break missingId;
            }

            // 查找速度类型布局
            id = R.id.rl_speed_type;
            RelativeLayout rlSpeedType = rootView.findViewById(id);
            if (rlSpeedType == null) {
                break missingId;
            }

            // 查找油门控制布局
            id = R.id.rl_throttle_control;
            RelativeLayout rlThrottleControl = rootView.findViewById(id);
            if (rlThrottleControl == null) {
                break missingId;
            }

            // 查找提示音布局
            id = R.id.rl_tip_voice;
            RelativeLayout rlTipVoice = rootView.findViewById(id);
            if (rlTipVoice == null) {
                break missingId;
            }

            // 查找授权登录开关
            id = R.id.sc_auth_login;
            // Switch lookups follow the same pattern: the typed local forces a cast on assignment,
            // so a wrong widget class at this ID fails with ClassCastException, and only a missing
            // ID takes the null branch.
            SwitchCompat scAuthLogin = rootView.findViewById(id);
            if (scAuthLogin == null) {
                break missingId;
            }

            // 查找驾驶员中止开关
            id = R.id.sc_driver_abort;
            SwitchCompat scDriverAbort = rootView.findViewById(id);
            if (scDriverAbort == null) {
                break missingId;
            }

            // 查找人脸功能开关
            id = R.id.sc_face_function;
            SwitchCompat scFaceFunction = rootView.findViewById(id);
            if (scFaceFunction == null) {
                break missingId;
            }

            // 查找倒车提示音开关
            id = R.id.sc_reverse_voice;
            SwitchCompat scReverseVoice = rootView.findViewById(id);
            if (scReverseVoice == null) {
                break missingId;
            }

            // 查找安全带控制开关
            id = R.id.sc_safe_belt_control;
            SwitchCompat scSafeBeltControl = rootView.findViewById(id);
            if (scSafeBeltControl == null) {
                break missingId;
            }

            // 查找安全带检测开关
            id = R.id.sc_safe_belt_detect;
            SwitchCompat scSafeBeltDetect = rootView.findViewById(id);
            if (scSafeBeltDetect == null) {
                break missingId;
            }

            // 查找座椅检测开关
            id = R.id.sc_seat_detect;
            SwitchCompat scSeatDetect = rootView.findViewById(id);
            if (scSeatDetect == null) {
                break missingId;
            }

            // 查找限速开关
            id = R.id.sc_speed_limit;
            SwitchCompat scSpeedLimit = rootView.findViewById(id);
            if (scSpeedLimit == null) {
                break missingId;
            }

            // 查找油门控制开关
            id = R.id.sc_throttle_control;
            SwitchCompat scThrottleControl = rootView.findViewById(id);
            if (scThrottleControl == null) {
                break missingId;
            }

            // 查找下拉框
            id = R.id.spinner;
            // The bare ID spinner is looked up the same way as the rest. Because it is generic, a
            // second view with this ID elsewhere in the tree would cause the first one in tree
            // order to be bound.
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            // 查找倒车模式下拉框
            id = R.id.spinner_reverse_mode;
            Spinner spinnerReverseMode = rootView.findViewById(id);
            if (spinnerReverseMode == null) {
                break missingId;
            }

            // 查找倒车模式值输入框
            id = R.id.spinner_reverse_mode_value;
            EditText spinnerReverseModeValue = rootView.findViewById(id);
            if (spinnerReverseModeValue == null) {
                break missingId;
            }

            // 查找速度模式值输入框
            id = R.id.spinner_speedMode_value;
            // Another mixed-case ID (spinner_speedMode_value), bound to an EditText. Both the
            // spelling and the widget class must match the layout.
            EditText spinnerSpeedModeValue = rootView.findViewById(id);
            if (spinnerSpeedModeValue == null) {
                break missingId;
            }

            // 查找速度类型下拉框
            id = R.id.spinner_speed_type;
            Spinner spinnerSpeedType = rootView.findViewById(id);
            if (spinnerSpeedType == null) {
                break missingId;
            }

            // 查找速度类型值输入框
            id = R.id.spinner_speed_type_value;
            EditText spinnerSpeedTypeValue = rootView.findViewById(id);
            if (spinnerSpeedTypeValue == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly. Many parameters
            // share a type, such as RelativeLayout or SwitchCompat, so swapping two of them still
            // compiles and silently binds the wrong view to a field. The cast of rootView to
            // LinearLayout throws ClassCastException if the bound root is some other view class;
            // the null-lookup path does not cover that case.
            return new ActivitySettingFunctionSelectBinding((LinearLayout) rootView, btnSave, rbChinese, rbEnglish,
                    rbSensorHeightDirectionLeft, rbSensorHeightDirectionRight, rbSensorSpeedDirectionLeft,
                    rbSensorSpeedDirectionRight, rbTipVoiceMusic, rbTipVoicePerson, rgSensorHeightDirection,
                    rgSensorLanguage, rgSensorSpeedDirection, rgSensorTipVoice, rlAuthLogin, rlBeltDetect,
                    rlCalibChannelControl, rlDriverAbort, rlFaceFunction, rlHeightDirection, rlReverseMode,
                    rlReverseVoice, rlSafeBeltControl, rlSeatDetect, rlSensorLanguage, rlSpeedDirection,
                    rlSpeedLimit, rlSpeedModelList, rlSpeedType, rlThrottleControl, rlTipVoice, scAuthLogin,
                    scDriverAbort, scFaceFunction, scReverseVoice, scSafeBeltControl, scSafeBeltDetect,
                    scSeatDetect, scSpeedLimit, scThrottleControl, spinner, spinnerReverseMode,
                    spinnerReverseModeValue, spinnerSpeedModeValue, spinnerSpeedType, spinnerSpeedTypeValue);
        }

        // Reached only through a break from the labeled block. getResourceName turns the numeric
        // id into its full resource name, so the message shows a readable ID rather than an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends the call with an exception instead of returning a partial binding.
        // This keeps the invariant that every field of a constructed binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
