/*
 * Collects a player's profile (name, gender, city, optional height and weight, optional avatar)
 * and submits it with playerAdd before moving on to PerfectPersonPlaceActivity. initData prefills
 * the form from showPlayerInfo. Text watchers copy the field text into the name, height and weight
 * fields and warn about out-of-range values while the user types, and submit re-validates those
 * values before sending. The city picker and the avatar flow fill the province/city fields and
 * localHeadPath, which submit then reads. Back presses are swallowed, so the screen closes only
 * through finish after a successful submit.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ActivityPerfectPersonInfoBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ImageUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class PerfectPersonInfoActivity extends BaseActivity implements TextWatcher {

    private ActivityPerfectPersonInfoBinding binding;
    /**
     * name, height and weight mirror their edit texts through the text watchers. submit reads
     * these fields, not the views.
     */
    private String name;
    /**
     * Set to 1 when rbBoy is checked and 2 otherwise, and recomputed on each submit. initData uses
     * the same encoding to check a radio button.
     */
    private int gender;
    private String province;
    private String city;
    /**
     * submit requires the province and city names to be non-empty, but it sends only these ids.
     */
    private String provinceId;
    private String cityId;
    private String height;
    private String weight;
    /**
     * Set only from a result with request code 100. While it is empty, no photo is sent.
     */
    private String localHeadPath;
    private OptionsPickerView pickerView;
    /**
     * Filled only by initData and passed through unchanged to the next screen.
     */
    private String site;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PerfectPersonInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // 此页面不允许返回
    }

    @Override
    protected void initVar() {
        setFlagTranslucentStatus();
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_perfect_person_info);

        binding.setOnHeadImgClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The chooser opens only when all three permissions are held. Otherwise they are
                // requested with code 345, and onPermissionsGranted reopens the chooser once they
                // are granted.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                    showSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则无法进行更换图像",
                            345, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
                }
            }
        });
        binding.setOnSelectCityClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectCityDialog();
            }
        });
        binding.setOnNextClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });

        // Name and height share the activity's watcher, whose afterTextChanged re-reads both
        // fields whenever either one changes.
        binding.etName.addTextChangedListener(this);
        binding.etHeight.addTextChangedListener(this);
        //输入体重
        binding.etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most one digit after the decimal point. For "72.55", the point is at
                // index 2 and 5 - 1 - 2 = 2 > 1, so the text is cut to "72.5". setText re-enters
                // this watcher with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 1 + 1);
                        binding.etWeight.setText(s);
                        binding.etWeight.setSelection(s.length());
                    }
                }

                // substring(0) returns the whole trimmed string, so this matches only a lone ".",
                // which becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.etWeight.setText(s);
                    binding.etWeight.setSelection(2);
                }

                // A leading zero followed by anything other than "." is cut back to "0". For
                // example, "05" becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.etWeight.setText(s.subSequence(0, 1));
                        binding.etWeight.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is read from the view after the rewrites above. Going over 200 only
                // shows a warning here; submit enforces the limit.
                weight = binding.etWeight.getText().toString();
                if (!TextUtils.isEmpty(weight)) {
                    try {
                        if (Float.parseFloat(weight) > 200f) {
                            ToastUtil.show("体重不能超过200");
                        }
                    } catch (Exception e) {
                        ToastUtil.show("体重只能输入数值");
                    }
                }
            }
        });

    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        gender = binding.rbBoy.isChecked() ? 1 : 2;

        // Checks run in order: empty name, emoji in the name, then a missing city. The first
        // failure shows a toast and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("姓名不能为空");
        } else if (StringUtil.containsEmoji(name)) {
            ToastUtil.show("姓名中不能含有特殊符号");
        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtil.show("请选择所在城市");
        } else {

            // Height is optional. A non-integer or a value over 300 aborts the submit; otherwise
            // the original string is sent. For example, "180" is sent, while "180.5" and "301" are
            // rejected.
            if (!TextUtils.isEmpty(height)) {
                int heightValue;
                try {
                    heightValue = Integer.parseInt(height);
                } catch (NumberFormatException e) {
                    ToastUtil.show("身高只能输入整数");
                    return;
                }
                if (heightValue > 300) {
                    ToastUtil.show("身高不能超过300");
                    return;
                } else {
                    map.put("height", height);
                }
            }
            // Weight follows the same pattern with a float and a limit of 200. For example, "72.5"
            // is sent and "201" is rejected.
            if (!TextUtils.isEmpty(weight)) {
                float weightValue;
                try {
                    weightValue = Float.parseFloat(weight);
                } catch (NumberFormatException e) {
                    ToastUtil.show("体重只能输入数值");
                    return;
                }
                if (weightValue > 200f) {
                    ToastUtil.show("体重不能超过200");
                    return;
                } else {
                    map.put("weight", weight);
                }
            }

            if (!TextUtils.isEmpty(localHeadPath)) {
                // The chosen image file is read from its local path and sent as a Base64 string.
                map.put("photoStr", ImageUtil.imageToBase64(localHeadPath));
            }
            map.put("sex", gender);
            map.put("name", name);
            map.put("province", provinceId);
            map.put("city", cityId);

            HttpUtil.getDefault(UrlService.class)
                    .playerAdd(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<PlayerInfoBean>(mActivity, true) {
                        @Override
                        public void onSuccess(PlayerInfoBean playerInfoBean) {
                            // The stored player info is updated before the next screen opens with
                            // site, height, weight and request code 1. finish is the only way this
                            // screen closes, because back presses are ignored.
                            UserInfo.updatePlayerInfo(playerInfoBean);

                            PerfectPersonPlaceActivity.startActivityForResult(mActivity, false, site, height, weight, 1);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });

        }
    }

    /**
     * Builds a two-level province/city picker. options2Items is indexed by province position and
     * then by city, so the two lists from ConstantUtil must line up index for index.
     */
    private void showSelectCityDialog() {
        final List<CityBean> options1Items = ConstantUtil.getCityData();
        final List<List<CityBean.CityListBean>> options2Items = ConstantUtil.getCityListData();

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getProvinceName();
                // The selected positions index back into the same lists to read both the display
                // names and the ids that submit sends.
                provinceId = options1Items.get(options1).getProvinceId();
                city = options2Items.get(options1).get(options2).getCityName();
                cityId = options2Items.get(options1).get(options2).getCityId();

                binding.tvCity.setText(province + "  " + city);
            }

        })

                .setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        // The custom confirm button calls returnData, which fires onOptionsSelect,
                        // and then dismisses. Cancel only dismisses, so the previous selection is
                        // kept.
                        tvSubmit.setOnClickListener(view -> {
                            pickerView.returnData();
                            pickerView.dismiss();
                        });

                        tvCancel.setOnClickListener(view -> {
                            pickerView.dismiss();
                        });
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false).build();


        pickerView.setPicker(options1Items, options2Items);//二级选择器
        pickerView.show();
    }

    @Override
    protected void initData() {

        HttpUtil.getDefault(UrlService.class)
                .showPlayerInfo()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<PlayerInfoBean>(mActivity, true) {
                    @Override
                    public void onSuccess(PlayerInfoBean playerInfoBean) {
                        // A null response leaves the form blank.
                        if (playerInfoBean != null) {
                            Glide.with(mActivity)
                                    .load(playerInfoBean.getPhoto())
                                    .apply(new RequestOptions().placeholder(R.drawable.ic_select_photo).error(R.drawable.ic_select_photo).transform(new CircleCrop()))
                                    .into(binding.ivHead);
                            // setText fires the attached watchers, so the name, weight and height
                            // fields are filled through them. An out-of-range stored value also
                            // shows its warning toast.
                            binding.etName.setText(StringUtil.getNullText(playerInfoBean.getName()));
                            provinceId = playerInfoBean.getProvince();
                            province = playerInfoBean.getProvinceName();
                            cityId = playerInfoBean.getCity();
                            city = playerInfoBean.getCityName();
                            if (!StringUtil.isEmpty(province) && !StringUtil.isEmpty(city)) {
                                binding.tvCity.setText(StringUtil.getNullText(province) + "  " + StringUtil.getNullText(city));
                            }
                            ((RadioButton) binding.rgGender.getChildAt(playerInfoBean.getSex() == 2 ? 1 : 0)).setChecked(true);
                            binding.etWeight.setText(StringUtil.getNullText(playerInfoBean.getWeight()));
                            binding.etHeight.setText(StringUtil.getNullText(playerInfoBean.getHeight()));

                            site = playerInfoBean.getSite();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    private void showSingleChoice(String title, String[] items) {
        new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle(title)
                .setAdapter(new DialogListItemAdapter(mActivity, items), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                //拍照
                                MediaProvideActivity.startTakePicture(mActivity, 100, true, true, false, Bitmap.CompressFormat.JPEG);
                                break;
                            case 1:
                                //相册
                                MediaProvideActivity.startImageSingleChoose(mActivity, 100, true, true);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and gallery both launch with request code 100, and both return the image path in
        // the "path" extra.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            localHeadPath = data.getStringExtra("path");
            RequestOptions options = new RequestOptions();
            options = options.placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop());
            // This only previews the image; it is uploaded later by submit.
            Glide.with(binding.ivHead.getContext()).load(localHeadPath).apply(options).into(binding.ivHead);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // All three permissions are checked again because this callback can report only some of
        // them granted.
        if (requestCode == 345 && EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            showSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-read on every change to either one, so name and height always hold
        // the current text.
        name = binding.etName.getText().toString();

        height = binding.etHeight.getText().toString();
        if (!TextUtils.isEmpty(height)) {
            try {
                // This only shows a warning; submit rejects the value.
                if (Integer.parseInt(height) > 300) {
                    ToastUtil.show("身高不能超过300");
                }
            } catch (Exception e) {
                ToastUtil.show("身高只能输入整数");
            }
        }
    }
}
