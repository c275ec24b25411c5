/*
 * Lets a user create a new match award or edit an existing one by collecting a name, a circular
 * picture and a personal-or-team type, then sending them to the server. The caller passes the
 * match id and, when editing, the existing award through the intent. initVar reads these values,
 * and initData fills the form from the award; a null award means add mode throughout. On save, a
 * newly picked picture is uploaded first, and the returned photo URL goes into the request map
 * before addOrChangeAwards posts it. Without a new picture, the existing photo URL is reused.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.bean.MatchAwardsBean;
import com.valvovik.football.databinding.ActivityAddAndChangeAwardsBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class AddAndChangeAwardsActivity extends BaseActivity {
    private ActivityAddAndChangeAwardsBinding binding;
    private String matchId;
    /**
     * Doubles as the mode flag: non-null means edit, which changes the title, the picture check,
     * the success and failure toasts, and whether an id is sent.
     */
    private MatchAwardsBean matchAwardsBean;
    /**
     * Kept as a field because the confirm and cancel listeners built inside showPickDialog reach
     * the picker only when clicked, after build has returned and this field is set.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * Path of a newly chosen picture; it stays null until onActivityResult receives one, and
     * whether it is set decides if save uploads a file first.
     */
    private String localLogoPath;

    /**
     * Pass null as matchAwardsBean to add a new award. The request code belongs to the caller, and
     * this activity returns RESULT_OK only after a successful save.
     */
    public static void startActivityForResult(BaseActivity activity, String matchId, MatchAwardsBean matchAwardsBean, int activityResult) {
        Intent intent = new Intent(activity, AddAndChangeAwardsActivity.class);
        intent.putExtra("matchAwardsBean", matchAwardsBean);
        intent.putExtra("matchId", matchId);
        activity.startActivityForResult(intent, activityResult);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        matchAwardsBean = (MatchAwardsBean) getIntent().getSerializableExtra("matchAwardsBean");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_add_and_change_awards);
        if (matchAwardsBean != null) {
            ToolBarUtil.getInstance(mActivity).setTitle("修改奖项").build();
        } else {
            ToolBarUtil.getInstance(mActivity).setTitle("添加奖项").build();
        }
    }

    /**
     * 软键盘收起
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Checks the focused view and its window token first, because getCurrentFocus returns null
        // when no view holds focus, and hiding needs that token.
        if (imm.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null)
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void init() {
        binding.rlAwardsPhoto.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                // The photo menu opens directly only when all four permissions are held. Otherwise
                // they are requested with code 345, and onPermissionsGranted reopens the same
                // menu.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                    showPhotoSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则无法进行更换图像", 345, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
                }
            }
        });
        binding.tvAwardsType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Once an award has been given to a player or a team, its type is locked. In edit
                // mode the picker is refused if either id is non-empty.
                if (matchAwardsBean != null && (!TextUtils.isEmpty(matchAwardsBean.getPlayerId()) || !TextUtils.isEmpty(matchAwardsBean.getTeamId()))) {
                    ToastUtil.show("该奖项已授出，不可修改类型");
                    return;
                }
                hideSoftInput();
                List<String> selectData = new ArrayList<>();
                selectData.add("个人奖");
                selectData.add("团队奖");
                showPickDialog(selectData);
            }
        });
        binding.tvSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Validation runs in the order name, picture, type, and stops at the first missing
                // value with a toast; the map is filled as each check passes.
                HashMap<String, Object> map = new HashMap<>();
                map.put("matchId", matchId);
                if (StringUtil.isEmpty(binding.tvAwardsName.getText().toString())) {
                    ToastUtil.show("请输入奖项名称");
                    return;
                } else {
                    map.put("honorName", binding.tvAwardsName.getText().toString());
                }
                // A picture is required only when adding, because an edited award may keep its
                // current photo. This is why the later else branch runs only with a non-null
                // matchAwardsBean.
                if (StringUtil.isEmpty(localLogoPath) && matchAwardsBean == null) {
                    ToastUtil.show("请选择奖项图片");
                    return;
                }
                String type = binding.tvAwardsType.getText().toString();
                if (StringUtil.isEmpty(type)) {
                    ToastUtil.show("请选择奖项类型");
                } else {
                    // Maps the label to the server code: the team award is 1 and anything else,
                    // meaning the personal award, is 2. This is the reverse of the mapping in
                    // initData.
                    map.put("honorType", TextUtils.equals(type, "团队奖") ? 1 : 2);
                    // With a new picture, the file is sent as a multipart part named file. The
                    // award request is made only inside the upload's success callback, so a failed
                    // upload sends no award request.
                    if (!StringUtil.isEmpty(localLogoPath)) {
                        File file = new File(localLogoPath);
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("application/otcet-stream"), file);

                        //文件名、文件的流文件
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        HttpUtil.getDefault(UrlService.class).honoruploadImg(body)
                                .compose(Api.handlerResult())
                                .subscribe(new RequestCallBack<MatchAwardsBean>(mActivity) {
                                    // This parameter is the upload response and shadows the field,
                                    // so honorPhoto here comes from the server's reply for the new
                                    // picture.
                                    @Override
                                    public void onSuccess(MatchAwardsBean matchAwardsBean) {
                                        map.put("honorPhoto", matchAwardsBean.getHonorPhoto());
                                        addOrChangeAwards(map);
                                    }

                                    @Override
                                    public void onFailure(String code, String errorMsg) {
                                    }
                                });
                    } else {
                        // Reached only in edit mode with no new picture, so the award keeps its
                        // existing photo URL.
                        map.put("honorPhoto", matchAwardsBean.getHonorPhoto());
                        addOrChangeAwards(map);
                    }
                }
            }
        });
    }

    /**
     * 添加/修改奖项
     */
    private void addOrChangeAwards(HashMap<String, Object> map) {
        //修改
        if (matchAwardsBean != null) {
            // The same honorAdd call serves both modes. The only difference in the request is this
            // id, which is present only when editing.
            map.put("id", matchAwardsBean.getId());
        }
        HttpUtil.getDefault(UrlService.class).honorAdd(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        if (matchAwardsBean == null) {
                            ToastUtil.show("添加成功");
                        } else {
                            ToastUtil.show("修改成功");
                        }
                        // Tells the launching screen that the save succeeded, then closes. On
                        // failure only a toast is shown and the screen stays open for another try.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (matchAwardsBean == null) {
                            ToastUtil.show("添加失败");
                        } else {
                            ToastUtil.show("修改失败");
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        if (matchAwardsBean != null) {
            // Uses a circle crop with the team logo as placeholder and error image. The same
            // options are built again in onActivityResult for a local picture.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).centerCrop().transform(new CircleCrop());
            Glide.with(binding.ivAwards.getContext()).load(matchAwardsBean.getHonorPhoto()).apply(requestOptions).into(binding.ivAwards);
            // Replaces the upload hint with the photo view, since the form already holds a
            // picture.
            binding.tvAwardsUpPhoto.setVisibility(View.GONE);
            binding.rlPhoto.setVisibility(View.VISIBLE);
            binding.tvAwardsName.setText(matchAwardsBean.getHonorName());
            binding.tvAwardsName.setSelection(binding.tvAwardsName.getText().length());
            // Reverse of the mapping used on save: 1 shows as the team award, and any other value
            // as the personal award.
            if (matchAwardsBean.getHonorType() == 1) {
                binding.tvAwardsType.setText("团队奖");
            } else {
                binding.tvAwardsType.setText("个人奖");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is shared by the camera and gallery launches in showPhotoSingleChoice.
        // Either source delivers its file path under the "path" extra, which then replaces the
        // preview.
        super.onActivityResult(requestCode, resultCode, data);
        //选择图库图片
        if (RESULT_OK == resultCode && requestCode == 100) {
            localLogoPath = data.getStringExtra("path");
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).centerCrop().transform(new CircleCrop());
            Glide.with(binding.ivAwards.getContext()).load(localLogoPath).apply(requestOptions).into(binding.ivAwards);
            binding.tvAwardsUpPhoto.setVisibility(View.GONE);
            binding.rlPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示选择器
     */
    private void showPickDialog(List<String> data) {
        // The select callback fires through returnData from the confirm button. options1 indexes
        // into data: with the personal award at 0 and the team award at 1, picking the second row
        // writes the team label.
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            binding.tvAwardsType.setText(data.get(options1));
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, v -> {
                    // The custom layout supplies its own buttons, so confirm must call returnData
                    // itself before dismissing; otherwise the choice would not be written to the
                    // type field.
                    TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(view -> {
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                    tvCancel.setOnClickListener(view -> {
                        pickerView.dismiss();
                    });
                }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)//是否显示为对话框样式
                .build();
        pickerView.setPicker(data);
        pickerView.show();
    }

    /**
     * 选择图像
     */
    private void showPhotoSingleChoice(String title, final String[] strings) {
        new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle(title)
                .setAdapter(new DialogListItemAdapter(mActivity, strings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which follows the order of strings: 0 opens the camera, 1 opens the
                        // gallery, and 2 only closes the dialog. Both pickers report back through
                        // onActivityResult with code 100.
                        switch (which) {
                            case 0:
                                MediaProvideActivity.startTakePicture(mActivity, 100, true, true, 60, 60, false, Bitmap.CompressFormat.JPEG);
                                break;
                            case 1:
                                MediaProvideActivity.startImageSingleChoose(mActivity, 100, true, true, 60, 60);
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the photo permission request uses 345, so only that grant reopens the photo menu.
        if (requestCode == 345) {
            showPhotoSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }
}
