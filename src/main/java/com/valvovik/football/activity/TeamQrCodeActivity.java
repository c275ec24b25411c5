/*
 * Shows one team's card with a QR code drawn from its link. startActivity passes the team as a
 * serialized extra, and initVar reads it back and inflates the layout. init fills in the logo,
 * name, slogan and place, and initData encodes the chosen link into a square bitmap. A null team
 * makes init toast and finish, and initData returns early for the same case, since both methods
 * read from the team.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.valvovik.football.R;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivityTeamQrCodeBinding;
import com.valvovik.football.util.UrlService;

import java.util.HashMap;
import java.util.Map;

/**
 * 球队二维码: the team's logo, name, slogan and place above a QR code of its link. The home
 * page's scanner opens the team whose id follows "?teamid=" in the scanned text, so the code
 * holds the team's QR link when that carries the id, else the share page built from the id.
 */
public class TeamQrCodeActivity extends BaseActivity {

    /**
     * A stored QR link that lacks this text is not drawn; the share URL with the team id is
     * encoded instead.
     */
    private static final String TEAM_ID_MARK = "?teamid=";

    private ActivityTeamQrCodeBinding binding;
    /**
     * Null when the intent has no "team" extra, which is why init and initData both check it
     * first.
     */
    private TeamBean team;

    public static void startActivity(Context context, TeamBean team) {
        Intent intent = new Intent(context, TeamQrCodeActivity.class);
        // Read back in initVar under the same key with getSerializableExtra and cast to TeamBean.
        intent.putExtra("team", team);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        team = (TeamBean) getIntent().getSerializableExtra("team");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_qr_code);
        ToolBarUtil.getInstance(mActivity).setTitle("球队二维码").build();
    }

    @Override
    protected void init() {
        if (team == null) {
            ToastUtil.show("球队信息有误");
            finish();
            return;
        }
        // The loaded icon is cropped to a circle, and ic_team_logo is shown both while loading and
        // when the load fails.
        Glide.with(mActivity).load(team.getIcon())
                .apply(new RequestOptions().transform(new CircleCrop())
                        .placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo))
                .into(binding.ivTeamLogo);
        binding.tvTeamName.setText(team.getName());
        binding.tvTeamDesc.setText(team.getSlogan());
        // Same rule as the team lists: one name when province and city agree, else both.
        if (TextUtils.isEmpty(team.getProvinceName()) || TextUtils.isEmpty(team.getCityName())) {
            // If either part is missing, the text is cleared rather than showing half a place. For
            // example, "Beijing"/"Beijing" shows "Beijing", and "Guangdong"/"Shenzhen" shows
            // "Guangdong Shenzhen".
            binding.tvTeamAddress.setText("");
        } else if (TextUtils.equals(team.getProvinceName(), team.getCityName())) {
            binding.tvTeamAddress.setText(team.getCityName());
        } else {
            binding.tvTeamAddress.setText(team.getProvinceName() + " " + team.getCityName());
        }
    }

    @Override
    protected void initData() {
        if (team == null) {
            return;
        }
        String content = team.getQrCodeUrl();
        // For example, a stored link ending in "?teamid=7" is used as it is, while an empty link
        // or one without the marker becomes ShareTeamQrCodeUrl followed by the id.
        if (TextUtils.isEmpty(content) || !content.contains(TEAM_ID_MARK)) {
            content = UrlService.ShareTeamQrCodeUrl + team.getId();
        }
        // The side in pixels is two thirds of the screen width, capped at 300dp. On a 1080px
        // screen where dip2px(300) is 900, min(720, 900) gives 720.
        int size = Math.min(AppUtil.getScreenWidth(mActivity) * 2 / 3, AppUtil.dip2px(300));
        // A width that comes back as zero or less falls back to a fixed 240dp side.
        if (size <= 0) {
            size = AppUtil.dip2px(240);
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII characters in the link encode as bytes a reader decodes correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The margin is the quiet zone around the code, counted in modules, so 1 leaves a thin
        // border.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size, hints);
            binding.ivTeamQrCode.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            ToastUtil.show("二维码生成失败");
        }
    }
}
