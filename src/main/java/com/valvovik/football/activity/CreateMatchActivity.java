/*
 * Collects the fields of a new or prefilled match on one form screen, checks them, and posts them
 * to the server as a single JSON string. init wires each field's tap to hideSoftInput and then to
 * a picker, a chooser dialog or another screen. Each picker writes its choice back into both the
 * bound view and a selection field (season, rule, people rule, province and city ids). initData
 * prefills the form from the MatchBean that initVar read, when one was passed, and fetches the
 * option lists asynchronously. On submit, createMatch builds a fresh request, isCanCreate
 * validates and fills it in a fixed order, and a successful upload sets RESULT_OK and finishes.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.bean.CreateMatchRequest;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.bean.MatchConfigBean;
import com.valvovik.football.bean.MatchConfigData;
import com.valvovik.football.bean.MatchSeasonConfigBean;
import com.valvovik.football.databinding.ActivityCreateMatchBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ImageUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateMatchActivity extends BaseActivity {

    /**
     * Set in init by DataBindingUtil. Every handler reads and writes the form through it, so none
     * of them may run before init has run.
     */
    private ActivityCreateMatchBinding binding;

    /**
     * Holds the picker currently open for the group or knockout type. The custom layout's buttons
     * reach the picker through this field, so it must be assigned before show is called.
     */
    private OptionsPickerView<String> pickerBeisaiSystemView;

    /**
     * Launches this screen from a fragment, so the result goes back to that fragment's
     * onActivityResult. A null matchBean opens an empty form. A non-null bean is read back in
     * initVar under the same "matchBean" key and prefills the form in initData.
     */
    public static void startActivityForResult(BaseFragment fragment, MatchBean matchBean, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CreateMatchActivity.class);
        intent.putExtra("matchBean", matchBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the fragment overload, but the result is delivered to the given activity.
     */
    public static void startActivityForResult(BaseActivity activity, MatchBean matchBean, int requestCode) {
        Intent intent = new Intent(activity, CreateMatchActivity.class);
        intent.putExtra("matchBean", matchBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Option lists from the server. This stays null until the request in initData succeeds, and
     * the click handlers check it and the relevant list before opening a picker.
     */
    private MatchConfigData matchConfigData;
    private OptionsPickerView<MatchConfigBean> pickerPersonRuleView;
    private OptionsPickerView<MatchSeasonConfigBean> pickerSeasonRuleView;
    /**
     * Current picker choices, which isCanCreate treats as not chosen while null. initData may fill
     * them with beans that carry only the fields the request needs: a code, a value or a season
     * name.
     */
    private MatchConfigBean matchSystemBean;
    private MatchConfigBean peopleRuleBean;
    private MatchSeasonConfigBean matchSeasonBean;

    /**
     * File path of a poster picked on this screen, taken from the result with request code 100.
     * When set, isCanCreate converts the file to Base64 for the request.
     */
    private String localLogoPath;
    /**
     * Prefill source. When non-null it also lifts the poster requirement in isCanCreate.
     */
    private MatchBean matchBean;
    /**
     * Region set by showSelectCityDialog or copied from matchBean. Only the two ids are put into
     * the request; the names are used only for the displayed text.
     */
    private String city;
    private String cityId;
    private String province;
    private String provinceId;

    /**
     * Reads the optional bean placed by startActivityForResult. It is null when the caller passed
     * none or the extra is absent.
     */
    @Override
    protected void initVar() {
        matchBean = (MatchBean) getIntent().getSerializableExtra("matchBean");
    }

    /**
     * Closes the keyboard so it does not cover a picker that is about to open. The focus and
     * window-token checks skip the call when no view holds focus.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Inflates the layout and binds every listener. The tab listener is registered before the two
     * tabs are added.
     */
    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_create_match);
        // Sets the toolbar title through the shared ToolBarUtil builder.
        ToolBarUtil.getInstance(mActivity).setTitle("创建赛事").build();

        binding.tvMatchContact.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 50 comes back to onActivityResult, which copies the returned
                // "matchName" extra into the name field. matchType is passed as it stands at the
                // time of the tap.
                ContactMatchActivity.startActivityForResult(mActivity, matchType, 50);
            }
        });
        binding.tvMatchSeason.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                // The picker opens only after the config request has delivered a non-empty season
                // list. Before that, a tap does nothing.
                if (matchConfigData != null && matchConfigData.getSeasonList() != null && matchConfigData.getSeasonList().size() > 0) {
                    showPickMatchSeasonDialog(1, matchConfigData.getSeasonList());
                }
            }
        });
        binding.rlMatchPhoto.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                // All four permissions must already be held for the chooser to open directly.
                // Otherwise they are requested with code 345, and onPermissionsGranted reopens the
                // chooser.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                    showPhotoSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则无法进行拍照和选择图片", 345, new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
                }
            }
        });
        binding.tvMatchArea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                showSelectCityDialog();
            }
        });
        binding.tvMatchLiansaiSystem.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                // The league rule list goes to picker mode 2, which stores the chosen bean in
                // matchSystemBean.
                if (matchConfigData != null && matchConfigData.getMatchRuleList() != null &&
                        matchConfigData.getMatchRuleList().size() > 0) {
                    showPickMatchDialog(2, matchConfigData.getMatchRuleList());
                }
            }
        });
        binding.tvMatchPeople.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                // The people rule list goes to picker mode 3, which stores the chosen bean in
                // peopleRuleBean.
                if (matchConfigData != null && matchConfigData.getPeopleSystemList() != null &&
                        matchConfigData.getPeopleSystemList().size() > 0) {
                    showPickMatchDialog(3, matchConfigData.getPeopleSystemList());
                }
            }
        });
        binding.tvApplyStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                // Passes the field's current text so the picker opens on the date already shown.
                // The number 1 to 4 tells setSelectDate which field to write and which ordering
                // checks apply.
                showSelectTime("选择报名开始时间", binding.tvApplyStartTime.getText().toString().trim(), 1);
            }
        });
        binding.tvApplyEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                showSelectTime("选择报名结束时间", binding.tvApplyEndTime.getText().toString().trim(), 2);
            }
        });
        binding.tvMatchStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                showSelectTime("选择比赛开始时间", binding.tvMatchStartTime.getText().toString().trim(), 3);
            }
        });
        binding.tvMatchEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hideSoftInput();
                showSelectTime("选择比赛结束时间", binding.tvMatchEndTime.getText().toString().trim(), 4);
            }
        });
        // The first tab sets matchType 2 and shows the league rule row. Any other tab sets
        // matchType 1 and shows the cup settings instead. isCanCreate reads matchType to decide
        // which of the two groups of fields to validate.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 0) {
                    matchType = 2;
                    binding.tvMatchLiansaiSystem.setVisibility(View.VISIBLE);
                    binding.llBeisaiSystem.setVisibility(View.GONE);
                } else {
                    matchType = 1;
                    binding.llBeisaiSystem.setVisibility(View.VISIBLE);
                    binding.tvMatchLiansaiSystem.setVisibility(View.GONE);
                }
            }
        });
        binding.tabCommonView.addTab("联赛");
        binding.tabCommonView.addTab("杯赛");

        // The group type picker opens only while the group checkbox is checked; the knockout
        // picker below opens unconditionally. Both offer the same two texts, and isCanCreate maps
        // the literal "单场" to "1" and every other text to "2".
        binding.tvGroupType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.cbMatchGroup.isChecked()) {
                    List<String> data = new ArrayList<>();
                    data.add("单场");
                    data.add("主客场循环");
                    showPickBeisaiMatchDialog(1, data);
                }
            }
        });
        binding.tvKnockoutType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> data = new ArrayList<>();
                data.add("单场");
                data.add("主客场循环");
                showPickBeisaiMatchDialog(2, data);
            }
        });
        binding.btnCreate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                createMatch();
            }
        });
    }

    /**
     * Acts only on RESULT_OK. data is read without a null check, so each branch expects the child
     * screen to return an Intent. Code 50 fills the name, 52 the area text, and 100 the poster.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 50) {
                String matchName = data.getStringExtra("matchName");
                binding.etMatchName.setText(matchName);
            }
            if (requestCode == 52) {
                String sports = data.getStringExtra("picked_city");
                binding.tvMatchArea.setText(sports);
            }
            if (requestCode == 100) {
                // Stored so that isCanCreate can encode this file. The preview loads the same path
                // with placeholder and error images, center crop and corners rounded by 5dp.
                localLogoPath = data.getStringExtra("path");
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo)
                        .centerCrop()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(AppUtil.dip2px(5),
                                0, RoundedCornersTransformation.CornerType.ALL)));
                Glide.with(binding.ivMatchPhoto.getContext()).load(localLogoPath).apply(options).into(binding.ivMatchPhoto);
                // Hides the upload hint and shows the image preview in its place.
                binding.tvMatchUpPhoto.setVisibility(View.GONE);
                binding.ivMatchPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new single-column picker on every call. Tapping confirm calls returnData, which
     * fires the OnOptionsSelectListener with the selected indices, and options1 indexes data. Mode
     * 1 writes the group type text, mode 2 writes the knockout text, and any other mode changes
     * nothing.
     */
    private void showPickBeisaiMatchDialog(int beisaiSystemType, List<String> data) {
        pickerBeisaiSystemView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (beisaiSystemType == 1) {
                    // With data holding the two texts added in init, options1 = 1 writes the
                    // second text.
                    binding.tvGroupType.setText(data.get(options1));
                } else if (beisaiSystemType == 2) {
                    binding.tvKnockoutType.setText(data.get(options1));
                }
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The confirm and cancel views of the custom layout stand in for the
                        // picker's own buttons, so both must call back through the field.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(view -> {
                            pickerBeisaiSystemView.returnData();
                            pickerBeisaiSystemView.dismiss();
                        });
                        tvCancel.setOnClickListener(view -> pickerBeisaiSystemView.dismiss());
                    }
                }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false).build();
        pickerBeisaiSystemView.setPicker(data);
        pickerBeisaiSystemView.show();
    }

    /**
     * Uses the same picker pattern as above. Only mode 1 is handled; it stores the whole season
     * bean, whose name becomes both the shown text and, later, the request's season.
     */
    private void showPickMatchSeasonDialog(int seasonType, List<MatchSeasonConfigBean> data) {
        pickerSeasonRuleView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (seasonType == 1) {
                    matchSeasonBean = data.get(options1);
                    binding.tvMatchSeason.setText(matchSeasonBean.getSeasonName());
                }
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(view -> {
                            pickerSeasonRuleView.returnData();
                            pickerSeasonRuleView.dismiss();
                        });
                        tvCancel.setOnClickListener(view -> pickerSeasonRuleView.dismiss());
                    }
                }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false).build();
        pickerSeasonRuleView.setPicker(data);
        pickerSeasonRuleView.show();
    }

    /**
     * Shared by the league rule list (mode 2) and the people rule list (mode 3). The chosen bean's
     * value is shown, and its code is what isCanCreate later sends.
     */
    private void showPickMatchDialog(int type, List<MatchConfigBean> data) {
        pickerPersonRuleView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 2) {
                    matchSystemBean = data.get(options1);
                    binding.tvMatchLiansaiSystem.setText(matchSystemBean.getValue());
                } else if (type == 3) {
                    peopleRuleBean = data.get(options1);
                    binding.tvMatchPeople.setText(peopleRuleBean.getValue());
                }

            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(view -> {
                            pickerPersonRuleView.returnData();
                            pickerPersonRuleView.dismiss();
                        });
                        tvCancel.setOnClickListener(view -> pickerPersonRuleView.dismiss());
                    }
                }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false).build();
        pickerPersonRuleView.setPicker(data);
        pickerPersonRuleView.show();

    }

    //选择地址

    private OptionsPickerView pickerView;

    /**
     * Shows a two-level picker. options2Items must hold one city list per province, in the same
     * order as options1Items, because options2 indexes the list chosen by options1. For province
     * index 3 and city index 0, the ids come from options1Items.get(3) and
     * options2Items.get(3).get(0).
     */
    private void showSelectCityDialog() {
        final List<CityBean> options1Items = ConstantUtil.getCityData();
        final List<List<CityBean.CityListBean>> options2Items = ConstantUtil.getCityListData();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getProvinceName();
                // The ids are kept for the request, while the two names are joined with two spaces
                // for display.
                provinceId = options1Items.get(options1).getProvinceId();
                city = options2Items.get(options1).get(options2).getCityName();
                cityId = options2Items.get(options1).get(options2).getCityId();
                binding.tvMatchArea.setText(province + "  " + city);
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(view -> {
                            pickerView.returnData();
                            pickerView.dismiss();
                        });
                        tvCancel.setOnClickListener(view -> pickerView.dismiss());
                    }
                }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false).build();

        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
    }

    /**
     * The adapter's item positions map to which: 0 takes a photo, 1 picks one from the gallery,
     * and 2 only dismisses. Both media paths use request code 100, so their results end up in the
     * same branch of onActivityResult.
     */
    private void showPhotoSingleChoice(String title, final String[] choiceItems) {

        new AlertDialog.Builder(mActivity, R.style.AlertDialog).setTitle(title).setAdapter(new DialogListItemAdapter(mActivity, choiceItems),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                MediaProvideActivity.startTakePicture(mActivity, 100, true, true, false, Bitmap.CompressFormat.JPEG);
                                break;
                            case 1:
                                MediaProvideActivity.startImageSingleChoose(mActivity, 100, true, true);
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Code 345 matches the request made in init, so the chooser opens right after the grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 345) {
            showPhotoSingleChoice("选择", new String[]{"拍照", "相册", "取消"});
        }
    }

    /**
     * Only forwards to the base class, so a denial leaves the screen unchanged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    private TimePickerView pvTime;

    /**
     * Opens a year-month-day picker preset to the date already shown, or to the current date when
     * the field is empty or its text fails to parse. Selection is limited to the range between
     * startDate and endDate.
     */
    private void showSelectTime(String pickViewTitle, String date, final int type) {
        Calendar selectedDate = Calendar.getInstance();
        if (!StringUtil.isEmpty(date)) {
            try {
                selectedDate.setTime(sdf.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month and 11 the last. The range runs
        // from the first day of the first year to the last day of the second year.
        startDate.set(2018, 0, 1, 0, 0, 0);
        endDate.set(2040, 11, 31, 0, 0, 0);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Zeroing the time makes the picked date midnight, which matches what sdf.parse
                // returns for the shown fields. Two equal days therefore compare as equal in
                // setSelectDate instead of one being later by some hours.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                setSelectDate(calendar.getTime(), type);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(pickViewTitle)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.parseColor("#3BEBFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#3BEBFF"))//取消按钮文字颜色
                .setBgColor(Color.parseColor("#ff0f1926"))//滚轮背景颜色 Night mode
                .setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tv_sure);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm only calls returnData. The picker is dismissed at the
                                // end of setSelectDate after an accepted choice, so a rejected
                                // date leaves it open for another try.
                                pvTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }

    /**
     * Shared format for parsing and writing all four date fields. isCanCreate sends their text
     * unchanged, so the request carries dates in this format.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    //type 1 报名开始 2报名结束 3 比赛开始 4比赛结束
    private void setSelectDate(Date date, int type) {
        // Each branch reads the other date fields, skips empty ones, and returns early with a
        // toast when the pick breaks the order. The order is: applications open no later than they
        // close, and both come before the match. A ParseException in any check writes the picked
        // date and skips the remaining checks.
        if (type == 1) {
            try {
                // before is strict, so apply start may fall on the same day as a match date. If
                // match start is day D, picking D passes and picking D+1 is rejected.
                if ((!StringUtil.isEmpty(binding.tvMatchStartTime.getText().toString())
                        && sdf.parse(binding.tvMatchStartTime.getText().toString()).before(date))
                        || (!StringUtil.isEmpty(binding.tvMatchEndTime.getText().toString())
                        && sdf.parse(binding.tvMatchEndTime.getText().toString()).before(date))) {
                    ToastUtil.show("报名开始时间需小于比赛时间");
                    return;
                }
                // An apply start later than the apply end is rejected; the same day is allowed.
                if (!StringUtil.isEmpty(binding.tvApplyEndTime.getText().toString())
                        && sdf.parse(binding.tvApplyEndTime.getText().toString()).before(date)) {
                    ToastUtil.show("报名开始时间需小于报名结束时间");
                    return;
                }
                binding.tvApplyStartTime.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.tvApplyStartTime.setText(sdf.format(date));
            }
        }
        if (type == 2) {
            try {
                if ((!StringUtil.isEmpty(binding.tvMatchStartTime.getText().toString())
                        && sdf.parse(binding.tvMatchStartTime.getText().toString()).before(date))
                        || (!StringUtil.isEmpty(binding.tvMatchEndTime.getText().toString())
                        && sdf.parse(binding.tvMatchEndTime.getText().toString()).before(date))) {
                    ToastUtil.show("报名结束时间需小于比赛时间");
                    return;
                }
                // after is strict, so apply start and apply end may be the same day.
                if (!StringUtil.isEmpty(binding.tvApplyStartTime.getText().toString())
                        && sdf.parse(binding.tvApplyStartTime.getText().toString()).after(date)) {
                    ToastUtil.show("报名开始时间需小于报名结束时间");
                    return;
                }
                binding.tvApplyEndTime.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.tvApplyEndTime.setText(sdf.format(date));
            }
        }
        if (type == 3) {
            try {
                // The negated before rejects equality as well, so the match must start strictly
                // after both apply dates. With apply end on day D, picking D is rejected and D+1
                // passes.
                if ((!StringUtil.isEmpty(binding.tvApplyStartTime.getText().toString())
                        && (!sdf.parse(binding.tvApplyStartTime.getText().toString()).before(date)))
                        || (!StringUtil.isEmpty(binding.tvApplyEndTime.getText().toString())
                        && (!sdf.parse(binding.tvApplyEndTime.getText().toString()).before(date)))) {
                    ToastUtil.show("比赛开始时间需大于报名时间");
                    return;
                }
                // A match start later than the match end is rejected; the same day passes.
                if (!StringUtil.isEmpty(binding.tvMatchEndTime.getText().toString())
                        && sdf.parse(binding.tvMatchEndTime.getText().toString()).before(date)) {
                    ToastUtil.show("比赛开始时间需小于比赛结束时间");
                    return;
                }
                binding.tvMatchStartTime.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.tvMatchStartTime.setText(sdf.format(date));
            }
        }
        if (type == 4) {
            try {
                // As for match start, the match end must fall strictly after both apply dates.
                if ((!StringUtil.isEmpty(binding.tvApplyStartTime.getText().toString())
                        && (!sdf.parse(binding.tvApplyStartTime.getText().toString()).before(date)))
                        || (!StringUtil.isEmpty(binding.tvApplyEndTime.getText().toString())
                        && (!sdf.parse(binding.tvApplyEndTime.getText().toString()).before(date)))) {
                    ToastUtil.show("比赛结束时间需大于报名时间");
                    return;
                }

                if (!StringUtil.isEmpty(binding.tvMatchStartTime.getText().toString())
                        && sdf.parse(binding.tvMatchStartTime.getText().toString()).after(date)) {
                    ToastUtil.show("比赛开始时间需小于比赛结束时间");
                    return;
                }
                binding.tvMatchEndTime.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.tvMatchEndTime.setText(sdf.format(date));
            }
        }
        // Reached only after one of the date fields was written. The early returns skip this line,
        // so the picker stays visible after a rejected pick.
        pvTime.dismiss();
    }

    /**
     * 2 for the first tab and 1 for the second. It is sent as text in the request and passed to
     * the contact screen.
     */
    private int matchType = 2;

    /**
     * Validates the form in a fixed order, showing a toast and returning false at the first
     * failure, and copies each accepted value into the given request as it goes. A false return
     * leaves the request partly filled, and createMatch then discards it.
     */
    private boolean isCanCreate(CreateMatchRequest createMatchRequest) {
        createMatchRequest.setMatchType(String.valueOf(matchType));
        if (StringUtil.isEmpty(binding.etMatchName.getText().toString().trim())) {
            ToastUtil.show("请填写赛事名称");
            return false;
        } else {
            // The emoji check runs on the trimmed text, which is also the text stored.
            if (StringUtil.containsEmoji(binding.etMatchName.getText().toString().trim())) {
                ToastUtil.show("赛事名称不能包含特殊符号");
                return false;
            }
            createMatchRequest.setMatchName(binding.etMatchName.getText().toString().trim());
        }
        if (matchSeasonBean == null) {
            ToastUtil.show("请选择新赛季");
            return false;
        } else {
            // Only the season name is sent, so a bean built in initData with just a name is
            // enough.
            createMatchRequest.setSeason(matchSeasonBean.getSeasonName());
        }
        if (StringUtil.isEmpty(binding.etMatchHost.getText().toString().trim())) {
            ToastUtil.show("请填写主办方");
            return false;
        } else {
            if (StringUtil.containsEmoji(binding.etMatchHost.getText().toString().trim())) {
                ToastUtil.show("主办方不能包含特殊符号");
                return false;
            }
            createMatchRequest.setSponsor(binding.etMatchHost.getText().toString().trim());
        }

        if (StringUtil.isEmpty(binding.etMatchContactWay.getText().toString().trim())) {
            ToastUtil.show("请填写联系电话");
            return false;
        } else {
            if (!StringUtil.isMobile(binding.etMatchContactWay.getText().toString().trim())) {
                ToastUtil.show("联系电话格式不正确");
                return false;
            }
            createMatchRequest.setHostContact(binding.etMatchContactWay.getText().toString().trim());
        }


        // Checks the shown area text, not the ids. After a prefill, the ids come from matchBean.
        if (StringUtil.isEmpty(binding.tvMatchArea.getText().toString().trim())) {
            ToastUtil.show("请选择比赛地区");
            return false;
        } else {
            createMatchRequest.setCityId(cityId);
            createMatchRequest.setProvinceId(provinceId);
        }
        // A poster is required only when no prefill bean was passed. With a bean and no new pick,
        // no logo is put into the request.
        if (StringUtil.isEmpty(localLogoPath) && matchBean == null) {
            ToastUtil.show("请上传赛事海报");
            return false;
        }
        // League mode needs a rule bean. Cup mode sends the group type only while the checkbox is
        // checked and always sends a knockout type. Any text other than the literal "单场",
        // including an empty one, maps to "2".
        if (matchType == 2) {
            if (matchSystemBean == null) {
                ToastUtil.show("请选择比赛赛制");
                return false;
            } else {
                createMatchRequest.setMatchRule(matchSystemBean.getCode());
            }
        } else {
            if (binding.cbMatchGroup.isChecked()) {
                if (TextUtils.equals(binding.tvGroupType.getText(), "单场")) {
                    createMatchRequest.setGroupType("1");
                } else {
                    createMatchRequest.setGroupType("2");
                }
            }
            if (TextUtils.equals(binding.tvKnockoutType.getText(), "单场")) {
                createMatchRequest.setWeedOutType("1");
            } else {
                createMatchRequest.setWeedOutType("2");
            }
        }
        if (peopleRuleBean == null) {
            ToastUtil.show("请选择比赛人制");
            return false;
        } else {
            createMatchRequest.setPeopleSystem(peopleRuleBean.getCode());
        }
        // Compared as text: only the exact strings "0" and "1" trigger the count toast here, and
        // any other non-empty text is sent as entered.
        String teamNum = binding.etMatchTeamNum.getText().toString().trim();
        if (StringUtil.isEmpty(teamNum)) {
            ToastUtil.show("请填写球队上限");
            return false;
        } else {
            if (TextUtils.equals(teamNum, "0") || TextUtils.equals(teamNum, "1")) {
                ToastUtil.show("球队数量2-99支");
                return false;
            }
            createMatchRequest.setTeamNumber(teamNum);
        }

        String applyStartTime = binding.tvApplyStartTime.getText().toString();
        String applyEndTime = binding.tvApplyEndTime.getText().toString();
        String matchStartTime = binding.tvMatchStartTime.getText().toString();
        String matchEndTime = binding.tvMatchEndTime.getText().toString();
        // The order between the four dates was enforced when each one was picked in setSelectDate,
        // so only presence is checked here.
        if (StringUtil.isEmpty(applyStartTime)) {
            ToastUtil.show("请设置报名开始时间");
            return false;
        } else {
            createMatchRequest.setSignBeginTime(applyStartTime);
        }
        if (StringUtil.isEmpty(applyEndTime)) {
            ToastUtil.show("请设置报名结束时间");
            return false;
        } else {
            createMatchRequest.setSignEndTime(applyEndTime);
        }
        if (StringUtil.isEmpty(matchStartTime)) {
            ToastUtil.show("请设置比赛开始时间");
            return false;
        } else {
            createMatchRequest.setMatchBeginTime(matchStartTime);
        }
        if (StringUtil.isEmpty(matchEndTime)) {
            ToastUtil.show("请设置比赛结束时间");
            return false;
        } else {
            createMatchRequest.setMatchEndTime(matchEndTime);
        }
        // The rule text is optional. When present, it is checked trimmed but stored untrimmed.
        if (!StringUtil.isEmpty(binding.etMatchRule.getText().toString().trim())) {
            if (StringUtil.containsEmoji(binding.etMatchRule.getText().toString().trim())) {
                ToastUtil.show("赛事章程不能包含特殊符号");
                return false;
            }
            createMatchRequest.setMatchDetail(binding.etMatchRule.getText().toString());
        }
        if (!StringUtil.isEmpty(localLogoPath)) {
            // Encodes the local file as Base64 text, which is then embedded in the JSON body.
            createMatchRequest.setSeasonLogo(ImageUtil.imageToBase64(localLogoPath));
        }
        return true;
    }

    /**
     * Creates a new request on every tap, so fields from an earlier failed attempt never carry
     * over. The request is serialized to JSON and sent as one body value. On success the screen
     * reports RESULT_OK and closes, so the caller can react in its onActivityResult.
     */
    private void createMatch() {
        CreateMatchRequest createMatchRequest = new CreateMatchRequest();
        if (isCanCreate(createMatchRequest)) {

            Map<String, Object> body = new HashMap<>();
            body.put("matchDtoJson", JsonUtil.toJson(createMatchRequest));
            HttpUtil.getDefault(UrlService.class)
                    .createMatch(body)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<Object>(mActivity, true) {
                        @Override
                        public void onSuccess(Object bean) {
                            ToastUtil.show("赛事创建成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                        }
                    });

        }
    }

    /**
     * Starts in league mode by setting matchType and the row visibility directly. It then either
     * copies matchBean into the form and the selection fields, or sets the default rule. The
     * config request runs in both cases and only fills matchConfigData.
     */
    @Override
    protected void initData() {
        binding.tabCommonView.setItemSelected(0);
        matchType = 2;
        binding.tvMatchLiansaiSystem.setVisibility(View.VISIBLE);
        binding.llBeisaiSystem.setVisibility(View.GONE);
        if (matchBean != null) {
            binding.etMatchName.setText(matchBean.getMatchName());
            // Rebuilt with only the name, which is all isCanCreate reads from it.
            matchSeasonBean = new MatchSeasonConfigBean();
            matchSeasonBean.setSeasonName(matchBean.getSeason());
            binding.tvMatchSeason.setText(matchBean.getSeason());
            binding.etMatchHost.setText(matchBean.getSponsor());
            binding.etMatchContactWay.setText(matchBean.getHostContact());
            province = matchBean.getProvince();
            provinceId = matchBean.getProvinceId();
            city = matchBean.getCityName();
            cityId = matchBean.getCityId();

            binding.tvMatchArea.setText(province + "  " + city);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(AppUtil.dip2px(5),
                            0, RoundedCornersTransformation.CornerType.ALL)));
            // Loads the bean's logo with no placeholder or error image, unlike the local preview.
            Glide.with(binding.ivMatchPhoto.getContext()).load(matchBean.getSeasonLogo()).apply(options).into(binding.ivMatchPhoto);
            binding.tvMatchUpPhoto.setVisibility(View.GONE);
            binding.ivMatchPhoto.setVisibility(View.VISIBLE);
            // Only the literal "联赛" keeps league mode; any other type switches to the second tab
            // and matchType 1. The rule code is derived from the shown text: "双循环" gives "2" and
            // any other text gives "1".
            if (TextUtils.equals(matchBean.getMatchType(), "联赛")) {
                matchSystemBean = new MatchConfigBean();
                binding.tvMatchLiansaiSystem.setText(matchBean.getMatchRule());
                matchSystemBean.setValue(matchBean.getMatchRule());
                if (TextUtils.equals(matchBean.getMatchRule(), "双循环")) {
                    matchSystemBean.setCode("2");
                } else {
                    matchSystemBean.setCode("1");
                }
            } else {
                binding.tabCommonView.setItemSelected(1);
                matchType = 1;
                binding.tvMatchLiansaiSystem.setVisibility(View.GONE);
                binding.llBeisaiSystem.setVisibility(View.VISIBLE);
            }
            peopleRuleBean = new MatchConfigBean();
            // Concatenating with "" turns the value into the code string. The label appends the
            // literal "人制" for display only.
            peopleRuleBean.setCode(matchBean.getPeopleSystem() + "");
            binding.tvMatchPeople.setText(matchBean.getPeopleSystem() + "人制");

            binding.etMatchTeamNum.setText(matchBean.getTeamNumber());
            binding.tvApplyStartTime.setText(matchBean.getSignBeginTime());
            binding.tvApplyEndTime.setText(matchBean.getSignEndTime());
            binding.tvMatchStartTime.setText(matchBean.getMatchBeginTime());
            binding.tvMatchEndTime.setText(matchBean.getMatchEndTime());
            if (!StringUtil.isEmpty(matchBean.getMatchDetail())) {
                binding.etMatchRule.setText(matchBean.getMatchDetail());
            }
        } else {
            // Without a bean, the rule defaults to code "2" with the matching text, so league mode
            // passes isCanCreate without the picker ever being opened.
            matchSystemBean = new MatchConfigBean();
            matchSystemBean.setCode("2");
            binding.tvMatchLiansaiSystem.setText("双循环");
        }
        // Runs asynchronously. Until onSuccess runs, taps on the season, league rule and people
        // fields open nothing.
        HttpUtil.getDefault(UrlService.class)
                .getMatchConfigData()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<MatchConfigData>(mActivity) {
                    @Override
                    public void onSuccess(MatchConfigData bean) {
                        matchConfigData = bean;
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                    }
                });
    }
}
