/*
 * Shows the device's registered faces in a paged two-column grid, and lets the user add, edit,
 * select and delete them through HTTP calls. Creating the view builds the widgets and adapter,
 * then asks for page 0. Swipe-to-refresh starts again from page 0, and scrolling to the end asks
 * for the next page. Both paths go through loadNewDataFromRemote, which appends each page to
 * faceManageFaceInfoList and pushes that list to the adapter. The selection flags on the adapter's
 * items and deleteFaceList are kept in step by the checkbox listeners, and a confirmed delete
 * sends deleteFaceList and then reloads from page 0.
 */
package com.arcsoft.app.wccalib.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.adapter.FaceInfoAdapter;
import com.arcsoft.app.wccalib.base.BaseFragment;
import com.arcsoft.app.wccalib.http.api.calib.GetDmsFunApi;
import com.arcsoft.app.wccalib.http.api.face.DeleteFaceApi;
import com.arcsoft.app.wccalib.http.api.face.QueryFaceInfoListApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.http.model.bean.calib.DMSFunInfo;
import com.arcsoft.app.wccalib.http.model.bean.face.FaceInfoList;
import com.arcsoft.app.wccalib.http.model.bean.face.FaceManageDeleteFaceList;
import com.arcsoft.app.wccalib.http.model.bean.face.FaceManageFaceInfo;
import com.arcsoft.app.wccalib.rep.calib.CalibRep;
import com.arcsoft.app.wccalib.ui.activity.FaceInfoActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FaceManageFragment extends BaseFragment {
    /**
     * Zero-based index of the page last asked for. Load-more raises it before the request is sent,
     * and refresh sets it back to 0.
     */
    private int curPage = 0;// Start from page 0
    /**
     * Page count taken from the pageSum of the latest response. It stays 0 until the first
     * response arrives.
     */
    private int totalPage = 0;

    private RelativeLayout rlFaceList;//Face registration list
    private ImageView btnAddFace;//Add face button
    private RelativeLayout rlFaceAdd;//Add face button in the upper right corner
    private RelativeLayout rlFaceDelete;//Select the button in the upper right corner
    private Button btnSelectFaceDelete;//Delete face button
    private TextView tvHasFaceCount;//Total number of registered faces
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tvFaceSelect;//Select face button
    CheckBox checkBoxSelect;//Select all checkboxes

    private ImageView ivEditFacePic;//Add face pictures
    private EditText etFaceName;//face name
    private EditText etPhone;//Phone number
    private EditText etCardType;//Certificate type
    private EditText etCardNum;//Certificate number
    private EditText etValidity;//Valid date

    private FaceInfoAdapter faceInfoAdapter;
    /**
     * Holds every page loaded so far, in order. The adapter is given this same list on each
     * update.
     */
    private List<FaceManageFaceInfo> faceManageFaceInfoList;//Face list
    /**
     * Holds copies that carry only ID and name, one for each selected face. It is rebuilt from
     * scratch on every selection change, and the delete request sends exactly these entries.
     */
    private List<FaceManageFaceInfo> deleteFaceList;//Face list to be deleted
    /**
     * Holds a copy of the face being edited, so the extras sent to the edit screen come from a
     * snapshot rather than the adapter's live item.
     */
    private FaceManageFaceInfo uploadFaceManageFaceInfo;//Face uploaded

    private Handler timerHandler;
    private int maxId = 0;
    private static final String GET_FACE_COUNT_JSON = "{}";
    private static final int BITMAP_WIDTH = 640;
    private static final int BITMAP_HEIGHT = 1280;
    /**
     * True while the grid shows no checkboxes and the add button is visible. doSelectFaceSelect
     * flips it.
     */
    private boolean selectModeOff = true;//Select button state
    public static final int BUTTON_DOUBLE_CLICK_TIME = 500;

    public static FaceManageFragment newInstance(Bundle args) {
        FaceManageFragment fragment = new FaceManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FaceManageFragment newInstance() {
        return new FaceManageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before initData because it creates the adapter and listeners. initData
        // then creates the lists and starts the first request, whose callback needs all of them.
        View view = inflater.inflate(R.layout.fragment_face_manage, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        rlFaceList = view.findViewById(R.id.rl_face_list);
        btnAddFace = view.findViewById(R.id.btn_add_face);
        rlFaceAdd = view.findViewById(R.id.rl_face_add);
        rlFaceDelete = view.findViewById(R.id.rl_face_delete);
        btnSelectFaceDelete = view.findViewById(R.id.btn_select_face_delete);
        tvHasFaceCount = view.findViewById(R.id.tv_has_face_count);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.rv_list);
        tvFaceSelect = view.findViewById(R.id.tv_face_select);
        checkBoxSelect = view.findViewById(R.id.ck_select_face_select_all);

        ivEditFacePic = view.findViewById(R.id.iv_edit_face_picture);
        etFaceName = view.findViewById(R.id.et_edit_face_input_name);
        etPhone = view.findViewById(R.id.et_edit_face_phone);
        etCardType = view.findViewById(R.id.et_edit_face_card_type);
        etCardNum = view.findViewById(R.id.et_edit_face_card_number);
        etValidity = view.findViewById(R.id.et_edit_face_card_valid_time);

        // Shows a count of 0 until the first page reports facenum.
        tvHasFaceCount.setText(getString(R.string.device_has_face_count, 0));
        initRecyclerView();
        initBtnClick();
    }

    private void initData() {
        faceManageFaceInfoList = new ArrayList<>(10);
        deleteFaceList = new ArrayList<>(100);

        timerHandler = new Handler(Looper.getMainLooper());
        refreshFaceListFromRemote();
    }

    private void initRecyclerView() {
        faceInfoAdapter = new FaceInfoAdapter();
        // Recounts every item's selected flag instead of applying only the changed position, so
        // deleteFaceList always matches the adapter exactly.
        faceInfoAdapter.setOnCheckedChangeListener((position, isChecked) -> {
            deleteFaceList.clear();
            List<FaceManageFaceInfo> faceList = faceInfoAdapter.getData();
            int selectedCount = 0;
            for (int j = 0; j < faceList.size(); j++) {
                if(faceList.get(j).selected){
                    selectedCount++;
                    FaceManageFaceInfo faceManageFaceInfo = new FaceManageFaceInfo();
                    faceManageFaceInfo.ID = faceList.get(j).ID;
                    faceManageFaceInfo.name = faceList.get(j).name;
                    deleteFaceList.add(faceManageFaceInfo);
                }
            }
            // The delete button is enabled, with white text, only while at least one face is
            // selected.
            if (selectedCount == 0) {
                btnSelectFaceDelete.setEnabled(false);
                btnSelectFaceDelete.setTextColor(Color.BLACK);
            } else {
                btnSelectFaceDelete.setEnabled(true);
                btnSelectFaceDelete.setTextColor(Color.WHITE);
            }
        });
        // Only the edit button inside an item reacts; other child clicks are ignored.
        faceInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_item_edit_face) {
                doEditItemFaceInfo(position);
            }
        });
        recyclerView.setAdapter(faceInfoAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Uses 2 columns with 5 spacing, the edge flag set to true.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,5,true));
        swipeRefreshLayout.setOnRefreshListener(this::refreshFaceListFromRemote);
        // curPage is raised first and then checked. With totalPage 3, pages 0, 1 and 2 are
        // requested, and the next scroll makes curPage 3, which ends loading and shows the
        // last-page toast without a request.
        faceInfoAdapter.setOnLoadMoreListener(() -> {
            curPage++;
            if (curPage >= totalPage) {
                faceInfoAdapter.loadMoreEnd();
                ToastUtils.showShort(getString(R.string.tv_uploading_face_last_page));
                return;
            }
            loadNewDataFromRemote();
        }, recyclerView);
    }

    private void refreshFaceListFromRemote() {
        curPage = 0;
        loadNewDataFromRemote();
    }

    /**
     * A position with no item is ignored. Otherwise all of the face's fields are passed as string
     * extras with the operation set to "update".
     */
    private void doEditItemFaceInfo(int position) {
        FaceManageFaceInfo curFaceManageFaceInfo = faceInfoAdapter.getItem(position);
        if (curFaceManageFaceInfo == null) {
            return;
        }

        uploadFaceManageFaceInfo = CalibRep.copyFaceManageFaceInfo(curFaceManageFaceInfo);
        Intent intent = new Intent(getContext(), FaceInfoActivity.class);
        intent.putExtra("operation", "update");
        intent.putExtra("name", uploadFaceManageFaceInfo.name);
        intent.putExtra("ID", uploadFaceManageFaceInfo.ID);
        intent.putExtra("duties", uploadFaceManageFaceInfo.duties);
        intent.putExtra("phone", uploadFaceManageFaceInfo.phone);
        intent.putExtra("cardtype", uploadFaceManageFaceInfo.cardtype);
        intent.putExtra("cardnum", uploadFaceManageFaceInfo.cardnum);
        intent.putExtra("validity", uploadFaceManageFaceInfo.validity);
        intent.putExtra("image", uploadFaceManageFaceInfo.image);
        ActivityUtils.startActivity(intent);
    }

    private void initBtnClick() {
        //Add face data
        ClickUtils.applySingleDebouncing(btnAddFace, BUTTON_DOUBLE_CLICK_TIME, view -> addFaceData());

        //Remove face data
        ClickUtils.applySingleDebouncing(btnSelectFaceDelete, BUTTON_DOUBLE_CLICK_TIME, view -> doSelectFaceDelete());

        //Select face data
        ClickUtils.applySingleDebouncing(tvFaceSelect, BUTTON_DOUBLE_CLICK_TIME, view -> doSelectFaceSelect());

        // Select-all both ticks and clears all items. Unchecking it therefore clears every
        // selection, not just the ones it set.
        checkBoxSelect.setOnCheckedChangeListener((v, isChecked) -> doSelectFaceAll(isChecked));

    }

    /**
     * Sets every loaded item's flag to the given value. deleteFaceList is refilled with ID and
     * name copies of all items when selecting, or left empty when clearing.
     */
    private void doSelectFaceAll(Boolean selected) {
        deleteFaceList.clear();
        List<FaceManageFaceInfo> faceList = faceInfoAdapter.getData();
        for (int i = 0; i < faceList.size(); i++) {
            faceList.get(i).selected = selected;
            if (selected) {
                FaceManageFaceInfo faceManageFaceInfo = new FaceManageFaceInfo();
                faceManageFaceInfo.ID = faceList.get(i).ID;
                faceManageFaceInfo.name = faceList.get(i).name;
                deleteFaceList.add(faceManageFaceInfo);
            }
        }
        // Redraws all items so their checkboxes show the new flags.
        faceInfoAdapter.notifyDataSetChanged();
    }

    private void doSelectFaceDelete() {
        // The delete request is sent only after the user confirms the alert.
        showAlert(getContext(), getString(R.string.tv_dialog_title), getString(R.string.tv_dialog_delete_face_confirm_tip), this::doConfirmDeleteFaceFromRemote);
    }

    /**
     * Toggles select mode. Entering it shows the delete bar and the item checkboxes and hides the
     * add button, and leaving it does the reverse. The existing selected flags and deleteFaceList
     * are kept.
     */
    private void doSelectFaceSelect() {
        if (selectModeOff) {
            tvFaceSelect.setText(getString(R.string.face_manage_select_end));
            tvFaceSelect.setTextColor(getResources().getColor(R.color.color_primary));
            //If the current state is select state, make the delete button visible.The add button is not visible
            rlFaceDelete.setVisibility(View.VISIBLE);
            rlFaceAdd.setVisibility(View.GONE);
            //Checkboxes for each item
            selectModeOff = false;
            faceInfoAdapter.setShowSelectType(true);
            faceInfoAdapter.notifyDataSetChanged();
        } else {
            tvFaceSelect.setText(getString(R.string.face_manage_select_start));
            tvFaceSelect.setTextColor(getResources().getColor(R.color.color_tv_common));
            //If the current state is unselected state, make the delete button invisible.The add button is visible
            rlFaceDelete.setVisibility(View.GONE);
            rlFaceAdd.setVisibility(View.VISIBLE);
            //Checkboxes for each item
            selectModeOff = true;
            faceInfoAdapter.setShowSelectType(false);
            faceInfoAdapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("all")
    private void doConfirmDeleteFaceFromRemote() {
        // Sends faceidarray as the selected faces' ID and name pairs. When nothing is selected,
        // the array is empty.
        FaceManageDeleteFaceList deleteFaceManageFaceInfo = new FaceManageDeleteFaceList();
        deleteFaceManageFaceInfo.faceidarray = deleteFaceList.toArray(new FaceManageFaceInfo[0]);
        String deleteFaceJson = GsonUtils.toJson(deleteFaceManageFaceInfo);
        LogUtils.i("deleteFaceJson = " + deleteFaceJson);
        EasyHttp.post(this).api(new DeleteFaceApi()).json(deleteFaceJson).tag(this).request(new HttpCallbackProxy<HttpData>(this) {

            @Override
            public void onHttpSuccess(HttpData result) {
                if (result.isRequestSuccess()) {
                    ToastUtils.showShort(getString(R.string.tv_delete_success));
                    // The deleted faces leave the selection, and the delete button waits for a new one.
                    deleteFaceList.clear();
                    // Unchecking select-all fires doSelectFaceAll(false) only if the box was
                    // checked, and that call clears the item flags. If the box was already
                    // unchecked, nothing happens.
                    checkBoxSelect.setChecked(false);
                    btnSelectFaceDelete.setEnabled(false);
                    btnSelectFaceDelete.setTextColor(Color.BLACK);
                    // Reloads from page 0 so the grid and the total count reflect the server after
                    // the deletion.
                    refreshFaceListFromRemote();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // A transport failure is only logged, so the selection and the list stay as they
                // were.
                LogUtils.e(throwable.getMessage());
            }
        });
    }

    /**
     * Opens the face screen in "add" mode, passing maxId as a decimal string.
     */
    private void openAddFaceScreen() {
        Intent intent = new Intent(getContext(), FaceInfoActivity.class);
        intent.putExtra("operation", "add");
        intent.putExtra("maxId", "" + maxId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Asks the device for its DMS function settings first. The add screen opens only if the face
     * function is reported on; otherwise a toast explains why.
     */
    private void addFaceData(){
        EasyHttp.post(this).api(new GetDmsFunApi()).tag(this).request(new HttpCallbackProxy<HttpData<DMSFunInfo>>(this) {

            @Override
            public void onHttpSuccess(HttpData<DMSFunInfo> result) {
                if (result.getData() != null) {
                    if (result.getData().getDMS().getFace()) {
                        openAddFaceScreen();
                    } else {
                        ToastUtils.showShort(getString(R.string.tv_face_bms_face_state));
                    }
                } else {
                    // A response without data means the configuration could not be read, and a
                    // different toast from the disabled case is shown.
                    ToastUtils.showShort(getString(R.string.tv_face_bms_face_config_info));
                }

            }

            @Override
            public void onHttpFail(Throwable throwable) {
                LogUtils.e("getDmsFun:" + throwable.getMessage());
            }
        });
    }

    @SuppressWarnings("all")
    private void loadNewDataFromRemote() {
        // Builds the request body by hand. For example, curPage 2 gives {"page": 2}.
        String queryFaceJson = "{\"page\": " + curPage + "}";
        // The page number is captured now, so a response can be matched against curPage when it
        // arrives.
        int page = curPage;
        showLoading();
        EasyHttp.post(this).api(new QueryFaceInfoListApi()).json(queryFaceJson).request(new HttpCallbackProxy<HttpData<FaceInfoList>>(this) {
            @Override
            public void onHttpSuccess(HttpData<FaceInfoList> result) {
                // Dropped when the view, and with it the list, is gone, or when a refresh asked
                // for another page since.
                if (faceInfoAdapter == null || page != curPage) {
                    return;
                }
                if (result.getData() != null) {
                    FaceInfoList faceInfoList = result.getData();
                    //Get the total number of pages based on the feedback
                    totalPage = faceInfoList.pageSum;
                    // Load-more is switched on or off only on page 0, from the page count. A
                    // single page, or none, leaves it off.
                    if (curPage == 0) {
                        if (totalPage <= 1) {
                            faceInfoAdapter.setEnableLoadMore(false);
                        } else {
                            faceInfoAdapter.setEnableLoadMore(true);
                        }
                    }
                    // Marks the end as soon as the last page arrives. For example, with totalPage
                    // 3 that happens on page 2.
                    if (curPage == totalPage - 1) {
                        faceInfoAdapter.loadMoreEnd();
                    }

                    // A response without facedata leaves the list and the count unchanged, though
                    // totalPage has already been updated.
                    if (faceInfoList.facedata != null) {
                        updateListData(faceInfoList.facedata, faceInfoList.facenum);
                    }
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }

            @Override
            public void onHttpEnd(Call call) {
                // onHttpEnd follows both success and failure, so the loading view and the refresh
                // spinner always stop.
                hideLoading();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Page 0 replaces the list and later pages extend it. The count shown is the server's facenum,
     * not the number of loaded items.
     */
    private void updateListData(List<FaceManageFaceInfo> faceList, int facenum) {
        if (curPage == 0) {
            faceManageFaceInfoList.clear();
        }
        faceManageFaceInfoList.addAll(faceList);
        faceInfoAdapter.setNewData(faceManageFaceInfoList);
        //Set the total number of registered faces
        tvHasFaceCount.setText(getString(R.string.device_has_face_count, facenum));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unInit();
    }

    /**
     * Clears pending handler work and drops the list and adapter. A response that arrives later
     * sees a null adapter and returns early.
     */
    private void unInit() {
        if (null != timerHandler) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        if (null != faceManageFaceInfoList) {
            faceManageFaceInfoList.clear();
        }
        faceManageFaceInfoList = null;
        faceInfoAdapter = null;
    }
}
