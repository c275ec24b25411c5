/*
 * Lets a player publish a post saying he is looking for a team, or edit an existing one when a
 * RecruitBean is passed in. initVar reads the optional bean and sets up the toolbar, whose publish
 * button calls canPublish. init wires the position picker (request 28), the province/city picker
 * and the three-column picture grid, and initData prefills the form when editing. canPublish
 * checks the fields in a fixed order, then uploads the local pictures one at a time through
 * uploadPicture and nextPicture, which share upfileIndex and aliyunPaths, before publish sends the
 * map. onActivityResult feeds back picked positions (28) and photos (100).
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.adapter.PictureSelectAdapter;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.bean.FileAttachBean;
import com.valvovik.football.bean.PlaceConfigBean;
import com.valvovik.football.bean.RecruitBean;
import com.valvovik.football.databinding.ActivityConscribeSearchTeamBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ImageUpLoadUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.GridDivider;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 寻找球队: a player publishes (or, with a RecruitBean, edits) a post that he is looking for a
 * team: his positions, the area he plays in, a phone number, an introduction and up to three
 * pictures. Sent with createOrUpdateRecruit as recruitType 2; RESULT_OK on success.
 */
public class ConscribeSearchTeamActivity extends BaseActivity {

    private ActivityConscribeSearchTeamBinding binding;
    private RecruitBean recruitBean;
    /**
     * Set only from the position picker's result, so null means no positions were picked on this
     * screen; canPublish relies on that.
     */
    private List<PlaceConfigBean> placeList;
    /**
     * Local paths or remote URLs of up to three pictures, then an "add" entry for the add tile
     * while fewer than three are chosen.
     */
    private List<String> picList = new ArrayList<>();
    private PictureSelectAdapter picAdapter;
    private ImageUpLoadUtil imageUpLoadUtil;
    /**
     * Index into picList of the picture being handled; canPublish resets it to 0 before each
     * attempt, so a retry starts from the first picture.
     */
    private int upfileIndex = 0;
    /**
     * Attachments collected in picList order, one per picture, and sent as JSON under
     * "attachList".
     */
    private List<FileAttachBean> aliyunPaths = new ArrayList<>();
    /**
     * The names are only shown on screen; provinceId and cityId are what is sent.
     */
    private String province;
    private String city;
    private String provinceId;
    private String cityId;
    /**
     * Kept in a field because the buttons of the picker's custom layout must call returnData and
     * dismiss on it.
     */
    private OptionsPickerView pickerView;

    /**
     * Starts a new post: no "recruitBean" extra is put, so every recruitBean check takes the
     * new-post path.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, ConscribeSearchTeamActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edits an existing post, whose fields are prefilled.
     */
    public static void startActivityForResult(BaseFragment fragment, RecruitBean recruitBean, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ConscribeSearchTeamActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one initVar reads back.
        bundle.putSerializable("recruitBean", recruitBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        // Null when started for a new post; initData, canPublish and publish all branch on this.
        recruitBean = (RecruitBean) getIntent().getSerializableExtra("recruitBean");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_conscribe_search_team);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("寻找球队")
                .setRight("发布")
                .setOnRightClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        canPublish();
                    }
                })
                .build();
    }

    @Override
    protected void init() {
        binding.llPlace.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current position text so the picker can preselect those rows; 28 is
                // the request code onActivityResult handles.
                ConscribeSelectPlaceActivity.startActivityForResult(mActivity, binding.tvPlace.getText().toString(), 28);
            }
        });
        binding.llTeamArea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectCityDialog();
            }
        });

        // The add tile starts as the only entry; picked pictures are inserted in front of it.
        picList.add("add");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.recyclerView.addItemDecoration(new GridDivider(mActivity, 5, R.color.color_091829));
        picAdapter = new PictureSelectAdapter(mActivity, picList);
        binding.recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemPictureClickLIstener(new PictureSelectAdapter.OnItemPictureClickLIstener() {
            @Override
            public void onDeletePicture(int pos) {
                // A full grid has no add tile: it comes back once a picture is removed.
                if (picList.size() == 3 && !TextUtils.equals(picList.get(2), "add")) {
                    picList.add("add");
                }
                // The tile is added before the removal so pos still points at the right entry: [a,
                // b, c] with pos 1 becomes [a, b, c, add], then [a, c, add].
                picList.remove(pos);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectPic() {
                // All three permissions are needed; otherwise they are requested with code 345,
                // and onPermissionsGranted opens the same dialog once they are granted.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPhotoSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则无法进行拍照和选择图片", 345,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (recruitBean == null) {
            // A new post offers the user's own phone number.
            if (!TextUtils.isEmpty(UserInfo.phone)) {
                binding.etPhone.setText(UserInfo.phone);
            }
            return;
        }
        // Editing: the stored values fill the form, and the ids are kept so the post can be sent
        // again without reopening the pickers.
        binding.tvPlace.setText(recruitBean.getPosition());
        province = recruitBean.getProvinceName();
        provinceId = recruitBean.getProvince();
        city = recruitBean.getCityName();
        cityId = recruitBean.getCity();
        binding.tvActivityAreas.setText(StringUtil.getNullText(province) + "  " + StringUtil.getNullText(city));
        binding.etPhone.setText(recruitBean.getTelephone());
        binding.etIntro.setText(recruitBean.getIntroduce());
        // At most the first three URLs are taken, matching the grid's limit.
        List<AttachListBean> photos = recruitBean.getPlayerPhotoUrl();
        if (photos != null && photos.size() > 0) {
            List<String> urls = new ArrayList<>();
            for (AttachListBean attachListBean : photos) {
                urls.add(attachListBean.getAttachUrl());
                if (urls.size() == 3) {
                    break;
                }
            }
            // picList still holds only the add tile at this point. Three URLs replace it entirely;
            // fewer go in front of it, so two give [u1, u2, add].
            if (urls.size() == 3) {
                picList.clear();
                picList.addAll(urls);
            } else {
                picList.addAll(0, urls);
            }
        }
        picAdapter.notifyDataSetChanged();
    }

    private void canPublish() {
        HashMap<String, Object> map = new HashMap<>();
        // In edit mode the prefilled positions stand unless new ones are picked.
        if (placeList == null && (recruitBean == null || StringUtil.isEmpty(binding.tvPlace.getText().toString()))) {
            ToastUtil.show("请选择擅长位置");
            return;
        }
        // The shown text is sent, whether it was prefilled or freshly picked.
        map.put("position", binding.tvPlace.getText().toString());
        // cityId is not checked on its own; the picker and the prefill always set it together with
        // provinceId.
        if (StringUtil.isEmpty(provinceId)) {
            ToastUtil.show("请选择活动区域");
            return;
        }
        map.put("province", provinceId);
        map.put("city", cityId);
        // The number is trimmed before the mobile check, so surrounding spaces do not fail it.
        String phone = binding.etPhone.getText().toString().trim();
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("请输入正确的联系电话");
            return;
        }
        map.put("telephone", phone);
        String intro = binding.etIntro.getText().toString().trim();
        if (StringUtil.isEmpty(intro)) {
            ToastUtil.show("请填写个人介绍");
            return;
        }
        map.put("introduce", intro);
        // recruitId is sent only when editing an existing post.
        if (recruitBean != null) {
            map.put("recruitId", recruitBean.getId());
        }
        // More than the add tile means at least one picture.
        if (picList.size() > 1 || !TextUtils.equals(picList.get(0), "add")) {
            // The trailing add tile is removed so the upload loop visits only pictures; the
            // failure paths put it back.
            if (TextUtils.equals(picList.get(picList.size() - 1), "add")) {
                picList.remove(picList.size() - 1);
            }
            DialogUtil.showLoading(mActivity);
            upfileIndex = 0;
            // Attachments from an earlier failed attempt are dropped so none are sent twice.
            aliyunPaths.clear();
            uploadPicture(map);
        } else {
            publish(map);
        }
    }

    /**
     * Uploads the pictures one after another (remote ones are kept as they are); publishes after
     * the last.
     */
    private void uploadPicture(HashMap<String, Object> map) {
        // Entries containing "http" are taken as already uploaded, so a remote URL is passed
        // through without a new upload.
        if (!picList.get(upfileIndex).contains("http")) {
            imageUpLoadUtil = new ImageUpLoadUtil(picList.get(upfileIndex), 1, new ImageUpLoadUtil.OnUploadResult() {
                @Override
                public void result(String result, int type) {
                    FileAttachBean bean = new FileAttachBean();
                    bean.setAttachType(1);
                    bean.setAttachUrl(result);
                    // The next picture starts only from this callback, so results arrive in
                    // picList order.
                    aliyunPaths.add(bean);
                    nextPicture(map);
                }

                @Override
                public void failure() {
                    DialogUtil.cancel();
                    ToastUtil.show("图片上传失败");
                    // Partial results are discarded; the next attempt rebuilds the list from index
                    // 0.
                    aliyunPaths.clear();
                    // The add tile comes back so the user can try again.
                    if (picList.size() < 3) {
                        picList.add("add");
                    }
                    picAdapter.notifyDataSetChanged();
                }
            });
            imageUpLoadUtil.uploadFile(mActivity);
        } else {
            FileAttachBean fileAttachBean = new FileAttachBean();
            fileAttachBean.setAttachUrl(picList.get(upfileIndex));
            fileAttachBean.setAttachType(1);
            aliyunPaths.add(fileAttachBean);
            nextPicture(map);
        }
    }

    private void nextPicture(HashMap<String, Object> map) {
        // With two pictures: index 0 moves on to 1 and uploads again; index 1 equals size - 1, so
        // the two attachments are sent.
        if (upfileIndex < picList.size() - 1) {
            upfileIndex++;
            uploadPicture(map);
        } else {
            // The "attachList" key is set only on this path; a post without pictures goes straight
            // to publish without it.
            map.put("attachList", JsonUtil.toJson(aliyunPaths));
            publish(map);
        }
    }

    private void publish(Map<String, Object> map) {
        // Type 2: a player looking for a team.
        map.put("recruitType", 2);
        // playerId is added only when a player is known for the current user.
        if (UserInfo.player != null) {
            map.put("playerId", UserInfo.player.getId());
        }
        HttpUtil.getDefault(UrlService.class)
                .createOrUpdateRecruit(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Closes the loading dialog that canPublish opened before uploading
                        // pictures.
                        DialogUtil.cancel();
                        ToastUtil.show(recruitBean != null ? "修改成功" : "发布成功");
                        // The starting screen receives RESULT_OK for the request code it passed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        DialogUtil.cancel();
                        // The add tile comes back so the user can try again.
                        if (picList.size() < 3 && !TextUtils.equals(picList.get(picList.size() - 1), "add")) {
                            picList.add("add");
                        }
                        picAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, so the earlier positions, text and pictures stay
        // as they were.
        if (RESULT_OK != resultCode || data == null) {
            return;
        }
        if (requestCode == 28) {
            // The picked positions, shown as code + name joined with "、".
            placeList = JsonUtil.fromArray(data.getStringExtra("selectItems"), PlaceConfigBean.class);
            StringBuilder text = new StringBuilder();
            if (placeList != null) {
                for (int i = 0; i < placeList.size(); i++) {
                    if (i > 0) {
                        text.append("、");
                    }
                    // Two beans give "code1value1、code2value2", the same form
                    // ConscribeSelectPlaceActivity splits on "、" to preselect rows.
                    text.append(placeList.get(i).getCode()).append(placeList.get(i).getValue());
                }
            }
            binding.tvPlace.setText(text.toString());
        }
        // Request 100 comes from the camera or album choice in showPhotoSingleChoice.
        if (requestCode == 100) {
            String path = data.getStringExtra("path");
            if (!StringUtil.isEmpty(path)) {
                // The path goes in front of the add tile; a fourth entry means the grid is full,
                // so the tile is dropped: [a, b, add] plus c gives [a, b, c, add], then [a, b, c].
                picList.add(picList.size() - 1, path);
                if (picList.size() > 3) {
                    picList.remove(picList.size() - 1);
                }
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showPhotoSingleChoice(String title, String[] items) {
        new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle(title)
                .setAdapter(new DialogListItemAdapter(mActivity, items), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which follows the items array: 0 is the camera, 1 the album, anything
                        // else cancels.
                        switch (which) {
                            case 0:
                                // Both choices report back under request 100, where
                                // onActivityResult reads the "path" extra.
                                MediaProvideActivity.startTakePicture(mActivity, 100, false, true, false, Bitmap.CompressFormat.JPEG);
                                break;
                            case 1:
                                MediaProvideActivity.startImageSingleChoose(mActivity, 100, false, true);
                                break;
                            default:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // 345 is the request code onSelectPic uses when permissions are missing.
        if (requestCode == 345) {
            showPhotoSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
        }
    }

    /**
     * Builds a two-level picker: provinces, then the city list of the chosen province.
     */
    private void showSelectCityDialog() {
        final List<CityBean> options1Items = ConstantUtil.getCityData();
        final List<List<CityBean.CityListBean>> options2Items = ConstantUtil.getCityListData();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = options1Items.get(options1).getProvinceName();
                provinceId = options1Items.get(options1).getProvinceId();
                // The city lists are indexed first by the province's position, so options2 is only
                // meaningful within options1.
                city = options2Items.get(options1).get(options2).getCityName();
                cityId = options2Items.get(options1).get(options2).getCityId();
                binding.tvActivityAreas.setText(province + "  " + city);
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, v -> {
                    TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(view -> {
                        // returnData passes the current wheel positions to the select listener
                        // above, which stores the ids and names; cancel only dismisses, so nothing
                        // changes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                    tvCancel.setOnClickListener(view -> pickerView.dismiss());
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();
        // Only two levels are given, so options3 is not used in the listener.
        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
    }
}
