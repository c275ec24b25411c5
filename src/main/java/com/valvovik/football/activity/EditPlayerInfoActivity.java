/*
 * Lets a player edit a profile: avatar, name, gender, province and city, height, weight and
 * position, with a live BMI readout. init attaches click listeners and text watchers to the
 * data-bound layout. initData loads the current profile from the server into the views, and
 * setting those texts fires the watchers, which copy name, height and weight into fields. Pickers,
 * the photo chooser and the position screen write their results into the remaining fields and
 * labels. submit re-validates those fields, builds a request map and posts it, then hands the
 * returned profile to UserInfo.updatePlayerInfo and closes the screen.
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
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.center.BmiExplainActivity;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ActivityEditPlayerInfoBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ImageUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also serves as the shared TextWatcher for the name and height inputs; its afterTextChanged is
 * where name and height are copied from the views.
 */
public class EditPlayerInfoActivity extends BaseActivity implements TextWatcher {
    private ActivityEditPlayerInfoBinding binding;
    /**
     * Sent as sex. It is set only inside submit, from the gender label: 1 for 男, 2 for anything
     * else. The gender picker never writes it directly.
     */
    private int gender;
    private String name;
    /**
     * provinceId and cityId are what gets submitted, while the province and city names only drive
     * the label and the validation. All four are set together, either from the server profile or
     * from one city picker selection.
     */
    private String provinceId;
    private String province;
    private String cityId;
    private String city;
    /**
     * Copied from the inputs by the text watchers. A value stays null if its watcher never ran,
     * and submit turns an empty or null value into "".
     */
    private String height;
    private String weight;
    /**
     * Position code. It is shown through ConstantUtil.getPlayerSiteText and passed to the position
     * screen as the preselection. It stays null if the server returned the placeholder and nothing
     * was chosen.
     */
    private String site;
    private String localHeadPath;//选择图片后，存储路径
    /**
     * Held in fields because the custom layout's confirm and cancel buttons, wired during build,
     * call returnData and dismiss on them. Each time a dialog opens, a new picker replaces the old
     * one.
     */
    private OptionsPickerView pickerView;
    private OptionsPickerView pickerGenderView;

    /**
     * Passes no extras, since initData fetches everything from the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EditPlayerInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        // The binding must exist before anything else, because every listener below is attached
        // through it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_edit_player_info);
        ToolBarUtil.getInstance(mActivity).setTitle("编辑个人资料").build();
        binding.setOnHeadImgClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The chooser opens only when all three permissions are already held. Otherwise
                // they are requested with code 345, and onPermissionsGranted reopens the chooser
                // for that code.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                    showSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则无法进行更换图像", 345, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
                }
            }
        });
        binding.setOnGenderClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectGenderDialog();
            }
        });
        binding.setOnSelectCityClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectCityDialog();
            }
        });
        binding.setOnSelectSiteClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the position screen with the current site preselected; its result returns
                // as request code 101 in onActivityResult.
                PerfectPersonPlaceActivity.startActivityForResult(mActivity, true, site, 101);
            }
        });
        // Both inputs share this activity's afterTextChanged, so typing in either one re-reads
        // name and height together and recomputes BMI.
        binding.etName.addTextChangedListener(this);
        binding.etHeight.addTextChangedListener(this);
        //体重输入有小数点。单独写
        binding.etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Limits weight to one decimal place. With "70.55", the dot sits at index 2 and 5 - 1
            // - 2 = 2 digits follow it, so the text is cut to "70.5" and the cursor moves to the
            // end.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 1 + 1);
                        binding.etWeight.setText(s);
                        binding.etWeight.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.etWeight.setText(s);
                    binding.etWeight.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is reset to "0", while "0.5"
                // is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.etWeight.setText(s.subSequence(0, 1));
                        binding.etWeight.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The weight is stored even when it fails the checks below, which is why submit
                // checks it again.
                weight = binding.etWeight.getText().toString();
                //计算BMI
                if (!TextUtils.isEmpty(weight)) {
                    //体重只能输入200以内的数量
                    try {
                        // Above 200, the BMI label keeps its previous value.
                        if (Float.parseFloat(weight) > 200) {
                            ToastUtil.show("体重不能超过200");
                            return;
                        }

                        String height = binding.etHeight.getText().toString();
                        if (!TextUtils.isEmpty(height)) {
                            // BMI is weight divided by height in metres squared, computed through
                            // BigDecimal on the string forms and rounded half up to two places.
                            // For 175 and 70: 1.75 squared is 3.0625, and 70 / 3.0625 = 22.857…,
                            // which shows as 22.86.
                            double dHeight = Double.parseDouble(height) / 100;
                            double dWeight = Double.parseDouble(weight);
                            double mul = new BigDecimal(Double.toString(dHeight)).multiply(new BigDecimal(Double.toString(dHeight))).doubleValue();
                            double dBmiValue = new BigDecimal(Double.toString(dWeight)).divide(new BigDecimal(Double.toString(mul)), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            binding.tvBmiValue.setText(String.valueOf(dBmiValue));
                        }
                    } catch (Exception e) {
                        ToastUtil.show("体重只能输入数值");
                        return;
                    }

                } else {
                    // An empty weight clears the BMI label.
                    binding.tvBmiValue.setText("");
                }
            }
        });
        binding.btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Saving runs submit, which re-validates the fields before anything is posted.
                submit();
            }
        });

        binding.setOnBmiHelpClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BmiExplainActivity.startActivity(mActivity);
            }
        });

    }

    /**
     * Item positions map to actions: 0 opens the camera, 1 the gallery, and 2 only dismisses. Both
     * media screens report back with request code 100.
     */
    private void showSingleChoice(String title, String[] items) {
        //初始化AlertDialog
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity, R.style.AlertDialog);
        alertBuilder.setTitle(title)
                .setAdapter(new DialogListItemAdapter(mActivity, items), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                MediaProvideActivity.startTakePicture(mActivity, 100, true, true, false, Bitmap.CompressFormat.JPEG);//跳转拍照界面
                                break;
                            case 1:
                                MediaProvideActivity.startImageSingleChoose(mActivity, 100, true, true);//跳转相册界面
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();//显示dialog
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 carries the chosen image's local path. The image is only previewed here; submit
        // encodes it to Base64 when saving.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            localHeadPath = data.getStringExtra("path");
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.ic_team_logo);
            requestOptions = requestOptions.error(R.drawable.ic_team_logo);
            requestOptions = requestOptions.transform(new CircleCrop());
            Glide.with(binding.ivHead.getContext()).load(localHeadPath).apply(requestOptions).into(binding.ivHead);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            site = data.getStringExtra("site");
            binding.tvSite.setText(ConstantUtil.getPlayerSiteText(site));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 345 matches the permission request made from the avatar click.
        if (requestCode == 345) {
            showSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Only updates the gender label; submit later maps that label to the numeric sex.
     */
    private void showSelectGenderDialog() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("男");
        options1Items.add("女");

        pickerGenderView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String gender = options1Items.get(options1);
                binding.tvGender.setText(gender);
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                //自定义布局
                .setLayoutRes(R.layout.layout_schedule_list, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(view ->
                    {
                        // returnData delivers the current wheel position to onOptionsSelect before
                        // the picker closes. Cancel only dismisses, leaving the label unchanged.
                        pickerGenderView.returnData();
                        pickerGenderView.dismiss();
                    });
                    tvCancel.setOnClickListener(view -> pickerGenderView.dismiss());
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();

        // Single-level picker, so only options1 is meaningful in the callback.
        pickerGenderView.setPicker(options1Items);
        pickerGenderView.show();
    }

    /**
     * Two-level picker. options2Items is indexed by province first, so
     * options2Items.get(options1).get(options2) is the city under the chosen province, and the two
     * lists must line up province by province.
     */
    private void showSelectCityDialog() {
        final List<CityBean> options1Items = ConstantUtil.getCityData();
        final List<List<CityBean.CityListBean>> options2Items = ConstantUtil.getCityListData();

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = options1Items.get(options1).getProvinceName();
                provinceId = options1Items.get(options1).getProvinceId();
                city = options2Items.get(options1).get(options2).getCityName();
                cityId = options2Items.get(options1).get(options2).getCityId();

                // Two spaces separate province and city, the same format initData uses.
                binding.tvCity.setText(province + "  " + city);
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                //自定义布局
                .setLayoutRes(R.layout.layout_schedule_list, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(view ->
                    {
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                    tvCancel.setOnClickListener(view -> pickerView.dismiss());
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();

        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
    }

    /**
     * Fills the form from the server profile. onFailure does nothing, so on error the form keeps
     * its layout defaults.
     */
    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).showPlayerInfo()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<PlayerInfoBean>(mActivity, true) {
                    @Override
                    public void onSuccess(PlayerInfoBean playerInfoBean) {
                        if (playerInfoBean != null) {
                            Glide.with(mActivity)
                                    .load(playerInfoBean.getPhoto())
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.ic_select_photo)
                                            .error(R.drawable.ic_select_photo)
                                            .transform(new CircleCrop()))
                                    .into(binding.ivHead);

                            // The server's "未设置" placeholder is shown as an empty field rather
                            // than as text. Setting the text also fires the name watcher, which
                            // copies it into name.
                            if (TextUtils.equals(playerInfoBean.getName(), "未设置")) {
                                binding.etName.setText("");
                            } else {
                                binding.etName.setText(StringUtil.getNullText(playerInfoBean.getName()));
                            }

                            // Ids and names are taken as returned. The label is filled only when
                            // both names are present and the province is not the placeholder, and
                            // submit applies the same check.
                            provinceId = playerInfoBean.getProvince();
                            province = playerInfoBean.getProvinceName();
                            cityId = playerInfoBean.getCity();
                            city = playerInfoBean.getCityName();

                            if (!StringUtil.isEmpty(province) && !TextUtils.equals("未设置", province) && !StringUtil.isEmpty(city)) {
                                binding.tvCity.setText(StringUtil.getNullText(province) + "  " + StringUtil.getNullText(city));
                            }

                            // Sex 2 shows 女; any other value shows 男.
                            binding.tvGender.setText(playerInfoBean.getSex() == 2 ? "女" : "男");

                            // Setting weight and height fires their watchers, which store the
                            // values and compute the BMI once both are present.
                            if (TextUtils.equals(playerInfoBean.getWeight(), "未设置")) {
                                binding.etWeight.setText("");
                            } else {
                                binding.etWeight.setText(StringUtil.getNullText(playerInfoBean.getWeight()));
                            }
                            if (TextUtils.equals(playerInfoBean.getHeight(), "未设置")) {
                                binding.etHeight.setText("");
                            } else {
                                binding.etHeight.setText(StringUtil.getNullText(playerInfoBean.getHeight()));
                            }

                            if (TextUtils.equals(playerInfoBean.getSite(), "未设置")) {
                                binding.tvSite.setText("");
                            } else {
                                // site is overwritten only when the server has a real position, so
                                // the placeholder text never reaches the request map.
                                site = playerInfoBean.getSite();
                                binding.tvSite.setText(ConstantUtil.getPlayerSiteText(site));
                            }
                        }

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Validation runs in the order name, city, height, weight; the first failure shows a toast and
     * nothing is sent. Before that, gender is derived from the label, so an empty label maps to 2.
     */
    private void submit() {
        // validate
        gender = TextUtils.equals(binding.tvGender.getText().toString(), "男") ? 1 : 2;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("姓名不能为空");
            return;
        }
        if (StringUtil.containsEmoji(name)) {
            ToastUtil.show("姓名中不能含有特殊符号");
            return;
        }

        // These are checked for being non-empty, and the province for not being the "未设置"
        // placeholder. The ids sent below are taken from the same picker selection or server
        // response.
        if (TextUtils.isEmpty(province) || TextUtils.equals("未设置", province) || TextUtils.isEmpty(city)) {
            ToastUtil.show("请选择所在城市");
            return;
        }

        // Height must parse as an int of at most 300, so "175.5" is rejected with the integer
        // message.
        if (!TextUtils.isEmpty(height)) {
            try {
                //身高只能输入300以内的数字
                if (Integer.parseInt(height) > 300) {
                    ToastUtil.show("身高不能超过300");
                    return;
                }
            } catch (Exception e) {
                ToastUtil.show("身高只能输入整数");
                return;
            }
        } else {
            height = "";
        }

        // Weight may be a decimal, up to 200.
        if (!TextUtils.isEmpty(weight)) {
            try {
                //体重只能输入200以内的数量
                if (Float.parseFloat(weight) > 200) {
                    ToastUtil.show("体重不能超过200");
                    return;
                }
            } catch (Exception e) {
                ToastUtil.show("体重只能输入数值");
                return;
            }
        } else {
            weight = "";
        }


        //数据提交
        Map<String, Object> map = new HashMap<>();

        // photoStr is added only when a new image was picked in this screen, encoded to Base64
        // from its local path.
        if (!TextUtils.isEmpty(localHeadPath)) {
            map.put("photoStr", ImageUtil.imageToBase64(localHeadPath));//头像
        }
        map.put("sex", gender);
        map.put("name", name);
        map.put("height", height);
        map.put("weight", weight);
        // The ids are sent here, not the display names.
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("site", site);

        HttpUtil.getDefault(UrlService.class).playerAdd(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<PlayerInfoBean>(mActivity, true) {
                    @Override
                    public void onSuccess(PlayerInfoBean playerInfoBean) {
                        // The returned profile is stored through UserInfo before the screen
                        // closes.
                        ToastUtil.show("修改成功");
                        // 更新个人资料
                        UserInfo.updatePlayerInfo(playerInfoBean);
                        finish();//保存成功后关闭页面
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for edits to both name and height, so both values are re-read whichever view
        // changed.
        name = binding.etName.getText().toString();
        height = binding.etHeight.getText().toString();

        //计算BMI
        if (!TextUtils.isEmpty(height)) {
            try {
                //身高只能输入300以内的数字
                if (Integer.parseInt(height) > 300) {
                    ToastUtil.show("身高不能超过300");
                    return;
                }

                String weight = binding.etWeight.getText().toString();
                if (!TextUtils.isEmpty(weight)) {
                    // Same formula as in the weight watcher. For 180 and 81: 1.8 squared is 3.24,
                    // and 81 / 3.24 shows as 25.0.
                    double dHeight = Double.parseDouble(height) / 100;
                    double dWeight = Double.parseDouble(weight);
                    double mul = new BigDecimal(Double.toString(dHeight)).multiply(new BigDecimal(Double.toString(dHeight))).doubleValue();
                    double dBmiValue = new BigDecimal(Double.toString(dWeight)).divide(new BigDecimal(Double.toString(mul)), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    LogUtil.i(">>>>>SSSS>dHeight>>" + dHeight);
                    LogUtil.i(">>>>>SSSS>dWeight>>" + dWeight);
                    LogUtil.i(">>>>>SSSS>mul>>" + mul);
                    LogUtil.i(">>>>>SSSS>dBmiValue>>" + dBmiValue);
                    binding.tvBmiValue.setText(String.valueOf(dBmiValue));
                }

            } catch (Exception e) {
                // Any parse failure in the block, including unparsable weight text, shows the
                // integer-height message.
                ToastUtil.show("身高只能输入整数");
            }
        } else {
            // An empty height clears the BMI label.
            binding.tvBmiValue.setText("");
        }
    }
}
