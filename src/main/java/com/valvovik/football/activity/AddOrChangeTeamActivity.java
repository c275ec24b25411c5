/*
 * Runs one form for creating or editing a team, and the team id passed in decides the mode, the
 * toolbar title and the button text. In edit mode initData loads the team and fills the fields.
 * The logo choice, the city picker and the home-ground search each write their choice into fields
 * of the activity. submit checks the name and city and builds the request map; when a new photo
 * was picked, the map is sent only from inside the upload callback. save closes the screen with
 * RESULT_OK once the server accepts the map.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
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
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.DialogListItemAdapter;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivityAddOrChangeTeamBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ImageUpLoadUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Creates a team (no team id) or edits one (showTeamInfo prefills it): logo, name, city, home
 * ground and declaration. A new logo is uploaded first; createOrUpdateTeam then saves the team
 * and the screen returns RESULT_OK.
 */
public class AddOrChangeTeamActivity extends BaseActivity {

    /**
     * The first two codes are told apart in onActivityResult; the third belongs to the camera and
     * storage permission request and is checked in onPermissionsGranted.
     */
    private static final int REQUEST_CODE_LOGO = 100;
    private static final int REQUEST_CODE_SPORTS = 24;
    private static final int REQUEST_CODE_PERMISSION = 345;

    private ActivityAddOrChangeTeamBinding binding;
    /**
     * Null or empty means create mode; isEdit reads it, and it is only set in initVar.
     */
    private String teamId;
    /**
     * The logo on the server (edit mode, or after the upload).
     */
    private String iconUrl;
    /**
     * A newly picked logo, not uploaded yet.
     */
    private String localLogoPath;
    /**
     * Set from the loaded team, the city picker or the search screen, and read again by submit
     * when the map is built.
     */
    private String provinceName;
    private String cityName;
    private String usuallyName;
    /**
     * Kept in a field so the confirm and cancel buttons of the custom picker layout can reach it
     * from their listeners.
     */
    private OptionsPickerView pickerView;

    /**
     * @param teamId the team to edit; empty to create one
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode, String teamId) {
        Intent intent = new Intent(activity, AddOrChangeTeamActivity.class);
        intent.putExtra("teamId", teamId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        teamId = getIntent().getStringExtra("teamId");
    }

    private boolean isEdit() {
        return !TextUtils.isEmpty(teamId);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_add_or_change_team);
        ToolBarUtil.getInstance(mActivity).setTitle(isEdit() ? "编辑球队" : "创建球队").build();
        binding.btnAddOrChange.setText(isEdit() ? "保存" : "创建");
        // Shows the default team logo until a server logo or a picked photo replaces it.
        showLogo(null);
        binding.setAddOrChangeTeamLogoClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both permissions must be held before the photo choice opens; otherwise the
                // request's grant arrives in onPermissionsGranted, which opens it then.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPhotoChoice();
                } else {
                    EasyPermissions.requestPermissions(mActivity, "请同意拍照权限，否则无法设置队徽", REQUEST_CODE_PERMISSION,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        binding.setTeamCityClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectCityDialog();
            }
        });
        binding.rlTeamSports.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SearchSportsActivity.startActivityForResult(mActivity, REQUEST_CODE_SPORTS);
            }
        });
        binding.setAddOrChangeSubmitClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        if (!isEdit()) {
            return;
        }
        // Only edit mode loads anything; onFailure sets no field, so the form then stays as for a
        // new team.
        HttpUtil.getDefault(UrlService.class).showTeamInfo(teamId)
                .compose(Api.<TeamBean>handlerResult())
                .subscribe(new RequestCallBack<TeamBean>(mActivity, true) {
                    @Override
                    public void onSuccess(TeamBean teamBean) {
                        if (teamBean == null) {
                            return;
                        }
                        iconUrl = teamBean.getIcon();
                        // A photo picked before this response arrives keeps showing, while iconUrl
                        // is stored anyway for a submit without upload.
                        if (TextUtils.isEmpty(localLogoPath)) {
                            showLogo(iconUrl);
                        }
                        binding.etTeamName.setText(teamBean.getName());
                        // Puts the cursor after the prefilled name.
                        binding.etTeamName.setSelection(binding.etTeamName.getText().length());
                        provinceName = teamBean.getProvinceName();
                        cityName = teamBean.getCityName();
                        showCity();
                        usuallyName = teamBean.getUsuallyName();
                        binding.tvTeamSportsDetail.setText(StringUtil.getNullText(usuallyName));
                        binding.etTeamDeclaration.setText(teamBean.getSlogan());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Takes either a server URL or a local file path; placeholder and error image are both the
     * default logo, and every result is cropped to a circle.
     */
    private void showLogo(Object logo) {
        Glide.with(mActivity).load(logo)
                .apply(new RequestOptions().transform(new CircleCrop())
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo))
                .into(binding.ivTeamLogo);
    }

    /**
     * Province and city are joined with two spaces; with no city the label is cleared even when a
     * province is set.
     */
    private void showCity() {
        if (TextUtils.isEmpty(cityName)) {
            binding.tvTeamCity.setText("");
        } else {
            binding.tvTeamCity.setText(StringUtil.getNullText(provinceName) + "  " + cityName);
        }
    }

    private void showPhotoChoice() {
        new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle("选择")
                .setAdapter(new DialogListItemAdapter(mActivity, new String[]{"拍照", "相册", "取消"}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the item array: 0 takes a photo, 1 picks from
                        // the gallery, 2 dismisses. Both photo routes come back under
                        // REQUEST_CODE_LOGO, where onActivityResult reads the path extra.
                        switch (which) {
                            case 0:
                                MediaProvideActivity.startTakePicture(mActivity, REQUEST_CODE_LOGO, true, true, false, Bitmap.CompressFormat.JPEG);
                                break;
                            case 1:
                                MediaProvideActivity.startImageSingleChoose(mActivity, REQUEST_CODE_LOGO, true, true);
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
        // Grants for other request codes are left to the base class.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            showPhotoChoice();
        }
    }

    private void showSelectCityDialog() {
        // The two lists are parallel: options2Items.get(i) holds the cities of province
        // options1Items.get(i), so picking province 2 and city 0 reads options2Items.get(2).get(0)
        // for the city name.
        final List<CityBean> options1Items = ConstantUtil.getCityData();
        final List<List<CityBean.CityListBean>> options2Items = ConstantUtil.getCityListData();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                provinceName = options1Items.get(options1).getProvinceName();
                cityName = options2Items.get(options1).get(options2).getCityName();
                showCity();
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, v -> {
                    TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(view -> {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOGO) {
            String path = data.getStringExtra("path");
            // An empty path keeps the previous logo and leaves localLogoPath as it was.
            if (!TextUtils.isEmpty(path)) {
                localLogoPath = path;
                showLogo(localLogoPath);
            }
        } else if (requestCode == REQUEST_CODE_SPORTS) {
            // The search screen returns the chosen ground as a serializable SportsBean under
            // selectSports.
            SportsBean sportsBean = (SportsBean) data.getSerializableExtra("selectSports");
            if (sportsBean != null) {
                usuallyName = sportsBean.getName();
                binding.tvTeamSportsDetail.setText(StringUtil.getNullText(usuallyName));
            }
        }
    }

    private void submit() {
        // Name and city are the only required fields; the other values go into the map whatever
        // they hold.
        final String name = binding.etTeamName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入球队名称");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtil.show("请选择球队所在城市");
            return;
        }
        final Map<String, Object> map = new HashMap<>();
        // teamId goes in only when editing; the same createOrUpdateTeam call serves both modes.
        if (isEdit()) {
            map.put("teamId", teamId);
        }
        map.put("name", name);
        map.put("provinceName", StringUtil.getNullText(provinceName));
        map.put("cityName", cityName);
        map.put("usuallyName", StringUtil.getNullText(usuallyName));
        map.put("slogan", binding.etTeamDeclaration.getText().toString().trim());
        if (!TextUtils.isEmpty(localLogoPath)) {
            // The new logo goes up first; its address is then saved with the team.
            new ImageUpLoadUtil(localLogoPath, 1, new ImageUpLoadUtil.OnUploadResult() {
                @Override
                public void result(String url, int type) {
                    // Clearing localLogoPath means a second submit after a failed save does not
                    // upload again, and sends the stored iconUrl instead.
                    iconUrl = url;
                    localLogoPath = null;
                    map.put("icon", url);
                    save(map);
                }

                @Override
                public void failure() {
                    // Nothing is saved and localLogoPath stays set, so the next submit tries the
                    // upload again.
                    ToastUtil.show("队徽上传失败");
                }
            }).uploadFile(mActivity);
        } else {
            // No new photo: the logo loaded in edit mode, or one uploaded by an earlier submit, is
            // sent.
            map.put("icon", StringUtil.getNullText(iconUrl));
            save(map);
        }
    }

    private void save(Map<String, Object> map) {
        HttpUtil.getDefault(UrlService.class).createOrUpdateTeam(map)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // isEdit still gives the mode the screen opened in, since teamId does not
                        // change after initVar.
                        ToastUtil.show(isEdit() ? "修改成功" : "创建成功");
                        // No data comes back with the result; the result code alone tells the
                        // caller the team was saved.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
