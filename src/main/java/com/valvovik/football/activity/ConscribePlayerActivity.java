/*
 * An Android screen for creating or editing a recruitment post that seeks players for a team. The
 * user picks a team, the positions, a province and city, types the requirements and attaches up to
 * three photos. On publish the form is validated in order. Photos that are not yet remote URLs are
 * uploaded one after another, and the fields and collected attachment URLs are sent to
 * createOrUpdateRecruit. The shared state (picList, upfileIndex, aliyunPaths) carries the chain
 * from canPublish through uploadPicture to publish, and the presence of recruitBean switches the
 * whole flow into edit mode.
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
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivityConscribePlayerBinding;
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

// 球员发布招募
public class ConscribePlayerActivity extends BaseActivity {
    /**
     * Selected team; null until initData or the team picker fills it, and canPublish refuses to
     * continue while it is null.
     */
    private TeamBean teamBean;
    private ActivityConscribePlayerBinding binding;
    /**
     * Set only by the position picker result; in edit mode it may stay null because tvPlace is
     * prefilled from the existing post.
     */
    private List<PlaceConfigBean> placeList;
    /**
     * Photo paths or URLs followed by the "add" sentinel tile while fewer than three photos exist,
     * e.g. [a, b, "add"] or [a, b, c]; the sentinel is recognised by exact string equality
     * everywhere.
     */
    private List<String> picList=new ArrayList<>();
    private PictureSelectAdapter picAdapter;
    private ImageUpLoadUtil imageUpLoadUtil;
    /**
     * Position in picList of the entry the upload chain is currently handling; canPublish resets
     * it to 0 before each attempt.
     */
    private int upfileIndex=0;
    private String province;
    private String city;
    private String provinceId;
    private String cityId;
    private OptionsPickerView pickerView;
    /**
     * Attachments collected in picList order during the upload chain, then serialised as
     * attachList.
     */
    private List<FileAttachBean> aliyunPaths=new ArrayList<>();
    /**
     * Non-null only when launched for editing; it adds recruitId to the request and changes the
     * success toast.
     */
    private RecruitBean recruitBean;

    /**
     * Create mode: no extra is attached, so recruitBean stays null in initVar.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode){
        Intent intent=new Intent(activity,ConscribePlayerActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Edit mode: the existing post travels under the "recruitBean" key that initVar reads back.
     */
    public static void startActivityForResult(BaseFragment fragment, RecruitBean recruitBean, int requestCode){
        Intent intent=new Intent(fragment.getContext(),ConscribePlayerActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("recruitBean",recruitBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initVar() {
        recruitBean= (RecruitBean) getIntent().getSerializableExtra("recruitBean");
        binding= DataBindingUtil.setContentView(mActivity, R.layout.activity_conscribe_player);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("招募球员")
                .setRight("发布")
                .setOnRightClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Publishing starts with validation; any missing field stops it with a
                        // toast before any network call.
                        canPublish();
                    }
                })
                .build();
    }

    @Override
    protected void init() {
        binding.rlTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The current team is passed in, and the chosen one comes back under request code
                // 29 in onActivityResult.
                ConscribeSelectTeamActivity.startActivityForResult(mActivity,teamBean,29);
            }
        });

        binding.llPlace.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The current position text is passed so the picker can preselect it; the result
                // returns under request code 28.
                ConscribeSelectPlaceActivity.startActivityForResult(mActivity,binding.tvPlace.getText().toString(),28);
            }
        });

        binding.llTeamArea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectCityDialog();
            }
        });

        // Seeds the list with only the add tile, so a list of size 1 means no photos have been
        // chosen.
        picList.add("add");
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivity,3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new GridDivider(mActivity,5, R.color.color_091829));
        picAdapter=new PictureSelectAdapter(mActivity,picList);
        binding.recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemPictureClickLIstener(new PictureSelectAdapter.OnItemPictureClickLIstener() {
            @Override
            public void onDeletePicture(int pos) {
                // When three photos fill the grid with no add tile, deleting one frees a slot, so
                // the tile is appended first; it goes at the end, so pos stays valid. E.g. [a, b,
                // c] delete 1 → [a, b, c, add] → [a, c, add].
                if(picList.size()==3&&!TextUtils.equals(picList.get(2),"add")){
                    picList.add("add");
                }
                picList.remove(pos);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectPic() {
                // All four permissions must be held before the camera/gallery dialog opens;
                // otherwise they are requested with code 345, and onPermissionsGranted reopens the
                // dialog.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)) {
                    showPhotoSingleChoice("选择",new String[]{"拍照","相册","取消"});
                } else {
                    EasyPermissions.requestPermissions(mActivity,"请同意拍照权限，否则无法进行拍照和选择图片",345,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // In create mode the user's main team is preselected when one exists.
        if(recruitBean==null&&UserInfo.mainTeam!=null){
            teamBean=UserInfo.mainTeam;
            binding.tvTeam.setText(teamBean.getName());
            Glide.with(binding.ivTeamLogo.getContext())
                    .load(teamBean.getIcon())
                    .apply(new RequestOptions().circleCrop()
                            .error(R.drawable.ic_team_logo)
                            .placeholder(R.drawable.ic_team_logo))
                    .into(binding.ivTeamLogo);
            binding.ivTeamLogo.setVisibility(View.VISIBLE);
        }
        if(recruitBean!=null){
            // In edit mode a TeamBean is rebuilt from the post's team fields so canPublish has an
            // id to send.
            teamBean=new TeamBean();
            teamBean.setId(recruitBean.getTeamId());
            teamBean.setName(recruitBean.getTeamName());
            teamBean.setIcon(recruitBean.getTeamLogo());
            binding.tvTeam.setText(teamBean.getName());
            Glide.with(binding.ivTeamLogo.getContext())
                    .load(teamBean.getIcon())
                    .apply(new RequestOptions().circleCrop()
                            .error(R.drawable.ic_team_logo)
                            .placeholder(R.drawable.ic_team_logo))
                    .into(binding.ivTeamLogo);
            binding.ivTeamLogo.setVisibility(View.VISIBLE);

            binding.tvPlace.setText(recruitBean.getPosition());

            province=recruitBean.getProvinceName();
            // Concatenating with "" turns the ids into strings, so the non-empty check in
            // canPublish passes for an existing post.
            provinceId=recruitBean.getProvince()+"";
            city=recruitBean.getCityName();
            cityId=recruitBean.getCity()+"";
            binding.tvActivityAreas.setText(province + "  " + city);
            binding.etRequest.setText(recruitBean.getIntroduce());

            if(recruitBean.getTeamPhotoUrl()!=null&&recruitBean.getTeamPhotoUrl().size()>0){
                // Three or more existing photos replace the whole list, dropping the add tile;
                // fewer are inserted before it. E.g. two URLs give [u1, u2, add].
                if(recruitBean.getTeamPhotoUrl().size()>=3){
                    picList.clear();
                    for(AttachListBean attachListBean:recruitBean.getTeamPhotoUrl()){
                        picList.add(attachListBean.getAttachUrl());
                    }
                }else{
                    List<String> thumbList=new ArrayList<>();
                    for(AttachListBean attachListBean:recruitBean.getTeamPhotoUrl()){
                        thumbList.add(attachListBean.getAttachUrl());
                    }
                    picList.addAll(0,thumbList);
                }
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    private void canPublish() {
        HashMap<String, Object> map = new HashMap<>();
        if(teamBean==null){
            ToastUtil.show("请选择球队");
            return;
        }
        map.put("teamId", teamBean.getId());
        // A position is required in create mode only if the picker was never used; in every
        // allowed case the value sent is the tvPlace text.
        if(placeList==null){
            if(recruitBean==null){
                ToastUtil.show("请设置需招募的位置");
                return;
            }else{
                map.put("position",binding.tvPlace.getText().toString());
            }
        }else{
            map.put("position",binding.tvPlace.getText().toString());
        }
        // Only provinceId is checked; cityId is sent as it stands, because the picker sets both
        // together.
        if(StringUtil.isEmpty(provinceId)){
            ToastUtil.show("请选择球队活动的地区");
            return;
        }
        map.put("province",provinceId);
        map.put("city",cityId);
        String request=binding.etRequest.getText().toString().trim();
        if(StringUtil.isEmpty(request)){
            ToastUtil.show("请填写招募要求");
            return;
        }
        map.put("introduce",request);
        if(recruitBean!=null){
            map.put("recruitId",recruitBean.getId());
        }
        // Size above 1 means at least one real photo. The trailing add tile is removed so the
        // upload chain sees only images, and restoreAddTile puts it back if the chain or request
        // fails.
        if(picList.size()>1){
            if(TextUtils.equals(picList.get(picList.size()-1),"add")){
                picList.remove(picList.size()-1);
            }
            DialogUtil.showLoading(mActivity);
            upfileIndex=0;
            // Clears attachments left from an earlier failed attempt so URLs are not duplicated.
            aliyunPaths.clear();
            uploadPicture(map);
        }else{
            publish(map);
        }
    }

    /**
     * Walks picList recursively from upfileIndex. Entries containing "http" are treated as already
     * remote and recorded directly. Others are uploaded, and the next step starts only from the
     * upload callback, so uploads run one at a time and aliyunPaths keeps list order. After the
     * last entry, attachList is added and publish is called.
     */
    private void uploadPicture(HashMap<String,Object> map){
        if(!picList.get(upfileIndex).contains("http")){
            imageUpLoadUtil=new ImageUpLoadUtil(picList.get(upfileIndex), 1, new ImageUpLoadUtil.OnUploadResult() {
                @Override
                public void result(String result, int type) {
                    FileAttachBean bean=new FileAttachBean();
                    bean.setAttachType(1);
                    bean.setAttachUrl(result);
                    aliyunPaths.add(bean);
                    // E.g. [local, http]: index 0 uploads; the callback sees 0 ≠ 1, advances to 1;
                    // the http branch records it and, at the last index, publishes.
                    if (upfileIndex == picList.size() - 1) {
                        map.put("attachList", JsonUtil.toJson(aliyunPaths));
                        publish(map);
                    } else {
                        upfileIndex ++;
                        uploadPicture(map);
                    }
                }

                @Override
                public void failure() {
                    // The loading dialog is closed and the add tile restored so the user can edit
                    // the photos and press publish again.
                    DialogUtil.cancel();
                    if (upfileIndex < picList.size() - 1) {
                        ToastUtil.show("图片上传失败");
                        if(aliyunPaths.size()>0){
                            aliyunPaths.clear();
                        }
                    }
                    restoreAddTile();
                }
            });
            imageUpLoadUtil.uploadFile(mActivity);
        }else{
            FileAttachBean fileAttachBean=new FileAttachBean();
            fileAttachBean.setAttachUrl(picList.get(upfileIndex));
            fileAttachBean.setAttachType(1);
            aliyunPaths.add(fileAttachBean);
            if(upfileIndex<picList.size()-1){
                upfileIndex++;
                uploadPicture(map);
            }else{
                map.put("attachList", JsonUtil.toJson(aliyunPaths));
                publish(map);
            }
        }
    }

    /**
     * Adds the fixed recruitType 1 and the current player's id to the map before posting;
     * UserInfo.player must already be set. The same endpoint handles create and update,
     * distinguished by the presence of recruitId.
     */
    private void publish(Map<String,Object> map) {
        map.put("recruitType",1);//招募类型
        map.put("playerId", UserInfo.player.getId());
        HttpUtil.getDefault(UrlService.class)
                .createOrUpdateRecruit(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object o) {
                        if(recruitBean!=null){
                            ToastUtil.show("修改成功");
                        }else{
                            ToastUtil.show("发布成功");
                        }
                        // RESULT_OK lets the launching screen's onActivityResult know the post
                        // changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The request failed after the tile had been removed, so it is put back
                        // for another try.
                        restoreAddTile();
                    }
                });
    }

    /**
     * Re-adds the add tile only when there is room and it is missing. E.g. [a, b] becomes [a, b,
     * add], while [a, b, c] and [a, add] stay unchanged.
     */
    private void restoreAddTile(){
        if(picList.size()<3&&!picList.contains("add")){
            picList.add("add");
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch relies on RESULT_OK and a non-null data intent.
        if(RESULT_OK==resultCode){
            //选择球队
            if(requestCode==29){
                // Replaces the team, including the preselected main team or the team from the
                // edited post.
                teamBean= (TeamBean) data.getSerializableExtra("selectTeam");
                binding.tvTeam.setText(teamBean.getName());
                Glide.with(binding.ivTeamLogo.getContext())
                        .load(teamBean.getIcon())
                        .apply(new RequestOptions().circleCrop()
                                .error(R.drawable.ic_team_logo)
                                .placeholder(R.drawable.ic_team_logo))
                        .into(binding.ivTeamLogo);
                binding.ivTeamLogo.setVisibility(View.VISIBLE);
            }

            //选择位置
            if(requestCode==28){
                String json=data.getStringExtra("selectItems");
                // Setting placeList makes the position valid for create-mode publishing.
                placeList=JsonUtil.fromArray(json,PlaceConfigBean.class);
                // Joins code and value for each item with "、" between items, e.g. (code "X", value
                // "1") and (code "Y", value "2") give "X1、Y2".
                String text="";
                for(int i=0;i<placeList.size();i++){
                    PlaceConfigBean placeConfigBean=placeList.get(i);
                    if(i==placeList.size()-1){
                        text=text.concat(placeConfigBean.getCode()+placeConfigBean.getValue());
                    }else{
                        text=text.concat(placeConfigBean.getCode()+placeConfigBean.getValue()+"、");
                    }
                }
                binding.tvPlace.setText(text);
            }

            //拍照或者选图
            if(requestCode==100){
                // The new path is inserted before the last entry, the add tile. If that makes four
                // entries, the tail, which is the tile, is dropped. E.g. [a, b, add] + c → [a, b,
                // c, add] → [a, b, c].
                String path=data.getStringExtra("path");
                picList.add(picList.size()-1,path);
                if(picList.size()>3){
                    picList.remove(picList.size()-1);
                }
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both the camera and gallery choices return to request code 100, which onActivityResult
     * appends to picList; the third choice only closes the dialog.
     */
    private void showPhotoSingleChoice(String title,String[] strings){
        new AlertDialog.Builder(mActivity,R.style.AlertDialog)
                .setTitle(title)
                .setAdapter(new DialogListItemAdapter(mActivity, strings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                //拍照
                                MediaProvideActivity.startTakePicture(mActivity,100,false,true,false,Bitmap.CompressFormat.JPEG);
                                break;
                            case 1:
                                //相册
                                MediaProvideActivity.startImageSingleChoose(mActivity,100,false, true);
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // 345 matches the request made in onSelectPic, so granting the permissions continues
        // straight to the choice dialog.
        if(requestCode==345){
            showPhotoSingleChoice("选择",new String[]{"拍照","相册","取消"});
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    /**
     * Builds a two-level picker. options1Items are provinces, and options2Items holds one city
     * list per province at the same index, so options2Items.get(options1).get(options2) is the
     * chosen city. The selection writes the province and city fields that canPublish checks and
     * sends.
     */
    private void showSelectCityDialog() {
        final List<CityBean> options1Items = ConstantUtil.getCityData();
        final List<List<CityBean.CityListBean>> options2Items = ConstantUtil.getCityListData();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getProvinceName();
                provinceId = options1Items.get(options1).getProvinceId();
                city = options2Items.get(options1).get(options2).getCityName();
                cityId = options2Items.get(options1).get(options2).getCityId();
                binding.tvActivityAreas.setText(province + "  " + city);
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own confirm and cancel buttons; confirm
                        // calls returnData, which hands the current selection to the
                        // OnOptionsSelectListener above before closing.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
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
                .isDialog(false)
                .build();
        // Passing two lists makes the city column follow the selected province.
        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
    }
}
