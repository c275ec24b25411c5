/*
 * Lets the user pick a shirt number for one player of a team. initVar reads the player id, name
 * and team id set by startActivity. initData loads the team's numbers into data, which a grid
 * shows through PlayerClothesAdapter. A tap marks one entry as the selection. Confirm sends the
 * chosen number to the server and, on success, posts a MessageClothesNum event and closes the
 * screen.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.PlayerClothesAdapter;
import com.valvovik.football.bean.MessageClothesNum;
import com.valvovik.football.bean.PlayerClothesNumBean;
import com.valvovik.football.databinding.ActivityPlayerClothesBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 设置球员号码
 */
public class PlayerClothesActivity extends BaseActivity {
    private ActivityPlayerClothesBinding binding;
    private String playerId;
    private String playerName;
    private String teamId;
    /**
     * The same list is handed to the adapter and is filled in place, never replaced, so
     * notifyDataSetChanged shows new rows.
     */
    private List<PlayerClothesNumBean> data = new ArrayList<>();
    private PlayerClothesAdapter playerClothesAdapter;
    /**
     * Stays null until a grid tap; confirm refuses to send while it is null.
     */
    private PlayerClothesNumBean selectBean;

    public static void startActivity(Context context, String playerId, String playerName, String teamId) {
        Intent intent = new Intent(context, PlayerClothesActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("playerName", playerName);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // getExtras is non-null when launched through startActivity above, which always puts all
        // three strings.
        playerId = getIntent().getExtras().getString("playerId");
        playerName = getIntent().getExtras().getString("playerName");
        teamId = getIntent().getExtras().getString("teamId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_player_clothes);
        ToolBarUtil.getInstance(mActivity).setTitle("设置球衣号").build();
        // The underline and colour spans cover only the player name, so the text reads "请选择" +
        // name + "的球衣号" with just the name styled.
        SpannableString spannableString = new SpannableString(playerName);
        spannableString.setSpan(new UnderlineSpan(), 0, playerName.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_59E9FF)), 0,
                playerName.length(), 0);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("请选择").append(spannableString).append("的球衣号");
        binding.tvSetPlayerName.setText(stringBuilder);
        playerClothesAdapter = new PlayerClothesAdapter(mActivity, data);
        binding.gridView.setAdapter(playerClothesAdapter);
        playerClothesAdapter.setOnItemClickListener(new PlayerClothesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Status "3" marks the selection; any earlier "3" goes back to "2", so at most one
                // entry is "3" afterwards, and other statuses are left as they are.
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getNumStatus(), "3")) {
                        data.get(i).setNumStatus("2");
                    }
                }

                // The tapped entry becomes "3" whatever its previous status was.
                data.get(position).setNumStatus("3");
                selectBean = data.get(position);
                playerClothesAdapter.notifyDataSetChanged();
            }
        });

        binding.ivConfirmBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (selectBean == null) {
                    ToastUtil.show("请先选择球衣号码");
                } else {
                    setClothedNum(selectBean.getClotchesNum());
                }
            }
        });

    }

    ///editClothesNum
    private void setClothedNum(final String number) {
        // The request carries the player, team and chosen number as a form map.
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("teamId", teamId);
        params.put("clothesNum", number);
        HttpUtil.getDefault(UrlService.class).editClothesNum(params)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                        // The event carries the new number and player id for subscribers
                        // elsewhere, and it is posted before finish.
                        EventBus.getDefault().post(new MessageClothesNum(number, playerId));
                        ToastUtil.show("操作成功");
                        finish();
                    }

                    // On failure nothing changes locally and the selection stays, so the user can
                    // confirm again.
                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });

    }


    @Override
    protected void initData() {
        // Loads the numbers of the team given by teamId.
        HttpUtil.getDefault(UrlService.class).showClotchesNum(teamId)
                .compose(Api.<List<PlayerClothesNumBean>>handlerResult())
                .subscribe(new RequestCallBack<List<PlayerClothesNumBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerClothesNumBean> playerClothesNumBeans) {
                        if (!StringUtil.isEmpty(playerClothesNumBeans)) {
                            // Rows are appended to the list the adapter already holds, then the
                            // grid is refreshed.
                            data.addAll(playerClothesNumBeans);
                            playerClothesAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }

}
