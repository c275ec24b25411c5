/*
 * Lists the awards of the match named by the matchId extra and lets the user add, edit, delete and
 * grant them. initData loads the rows into the list handed to the adapter, and the adapter's
 * button callbacks route to delete, to the add/edit screen, or to granting. Granting first fetches
 * candidates for the award's honor type and shows them in an in-window picker: teams only, or
 * teams with players for type 2. It then posts the chosen team and player. A successful delete or
 * grant reloads the list, and so does a RESULT_OK return from the add/edit screen.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.AwardsManageAdapter;
import com.valvovik.football.bean.AwardsObjectBean;
import com.valvovik.football.bean.MatchAwardsBean;
import com.valvovik.football.databinding.ActivityAwardsManageBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 奖项管理
 */
public class AwardsManageActivity extends BaseActivity {
    private ActivityAwardsManageBinding binding;
    private AwardsManageAdapter        adapter;
    /**
     * Passed to the adapter in init; initData clears and refills it in place and then notifies the
     * adapter, rather than assigning a new list.
     */
    private List<MatchAwardsBean>      data = new ArrayList<>();
    private String                     matchId;
    /**
     * Kept as a field because the custom layout's confirm and cancel handlers are set up while the
     * picker is still being built, and they must reach the finished picker.
     */
    private OptionsPickerView          pickerAwardsObjectView;

    public static void startActivity(BaseActivity activity, String matchId) {
        Intent intent = new Intent(activity, AwardsManageActivity.class);
        intent.putExtra("matchId", matchId);
        activity.startActivity(intent);
    }

    @Override protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
    }

    @Override protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_awards_manage);
        ToolBarUtil.getInstance(mActivity).setTitle("奖项管理").build();
        // The retry click on the empty or error view reruns initData.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                initData();
            }
        });
        adapter = new AwardsManageAdapter(mActivity, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemButtonClickListener(new AwardsManageAdapter.OnItemButtonClickListener() {
            @Override public void onDeleteAwards(MatchAwardsBean bean) {
                deleteAwards(bean);
            }

            @Override public void onChangeAwards(MatchAwardsBean bean) {
                // Edit and add (from the options menu) both use request code 0x46, so a RESULT_OK
                // return from either triggers a reload in onActivityResult.
                AddAndChangeAwardsActivity.startActivityForResult(mActivity, matchId, bean, 0x46);
            }

            @Override public void onAwards(MatchAwardsBean bean) {
                getAwardsObject(bean);
            }
        });
    }

    //获取授奖对象
    private void getAwardsObject(MatchAwardsBean bean) {
        // Candidates depend on both the match and the award's honor type; on failure nothing is
        // shown.
        HttpUtil.getDefault(UrlService.class)
            .honorAward(matchId, bean.getHonorType())
            .compose(Api.handlerResult())
            .subscribe(new RequestCallBack<List<AwardsObjectBean>>(mActivity, true) {
                @Override public void onSuccess(List<AwardsObjectBean> awardsObjectBeans) {
                    showSelectAwardsObject(bean, awardsObjectBeans);
                }

                @Override public void onFailure(String code, String errorMsg) {
                }
            });
    }

    //选择授奖对象
    private void showSelectAwardsObject(MatchAwardsBean bean,
        List<AwardsObjectBean> awardsObjectBeans) {
        // A null or empty list stops here with a toast, so the picker is never built without
        // options.
        if (awardsObjectBeans == null || awardsObjectBeans.size() == 0) {
            ToastUtil.show("无赛程安排，不支持授奖");
            return;
        }
        // options1 indexes the team list; options2 is the player column. Type 1 sends only the
        // team id. Any other type needs a player and returns without sending when the players list
        // is null or options2 falls outside it, e.g. options2 = 3 when the team has two players.
        pickerAwardsObjectView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            if (bean.getHonorType() == 1) {
                sendAwards(bean, awardsObjectBeans.get(options1).getTeamId(), null);
            } else {
                List<AwardsObjectBean.AwardPlayerDtosBean> players =
                    awardsObjectBeans.get(options1).getAwardPlayerDtos();
                if (players == null || options2 < 0 || options2 >= players.size()) {
                    return;
                }
                sendAwards(bean, awardsObjectBeans.get(options1).getTeamId(),
                    players.get(options2).getPlayerId());
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
            .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
            .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
            .setLayoutRes(R.layout.layout_schedule_list, v -> {
                TextView tvTitle = (TextView) v.findViewById(R.id.title_view);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("授奖");
                //点击确定
                tvSubmit.setOnClickListener(view -> {
                    pickerAwardsObjectView.returnData();
                    pickerAwardsObjectView.dismiss();
                });
                //点击取消
                tvCancel.setOnClickListener(view -> pickerAwardsObjectView.dismiss());
            })
            .setDecorView(
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
            .isDialog(false)
            .build();
        //球员授奖才添加此
        if (bean.getHonorType() == 2) {
            // Builds one player list per team, in the same order as awardsObjectBeans. A null team
            // or null players gets an empty list so the second column stays aligned with the
            // first: teams [A, B] where B has no players give [A's players, []].
            List<List<AwardsObjectBean.AwardPlayerDtosBean>> lists = new ArrayList<>();
            for (int i = 0; i < awardsObjectBeans.size(); i++) {
                if (awardsObjectBeans.get(i) == null || awardsObjectBeans.get(i)
                    .getAwardPlayerDtos() == null) {
                    lists.add(new ArrayList<>());
                } else {
                    lists.add(awardsObjectBeans.get(i).getAwardPlayerDtos());
                }
            }
            pickerAwardsObjectView.setPicker(awardsObjectBeans, lists);
        } else {
            pickerAwardsObjectView.setPicker(awardsObjectBeans);
        }
        pickerAwardsObjectView.show();
    }

    //授奖
    private void sendAwards(MatchAwardsBean bean, String teamId, String playerId) {
        // playerId is added only when non-empty, so a team award (null player) posts only id, type
        // and teamId.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("type", bean.getHonorType());
        map.put("teamId", teamId);
        if (!StringUtil.isEmpty(playerId)) {
            map.put("playerId", playerId);
        }
        HttpUtil.getDefault(UrlService.class)
            .honorUpdate(map)
            .compose(Api.handlerResult())
            .subscribe(new RequestCallBack<Object>(mActivity) {
                @Override public void onSuccess(Object o) {
                    ToastUtil.show("授奖成功");
                    // Reloads so the list reflects the granted award.
                    initData();
                }

                @Override public void onFailure(String code, String errorMsg) {
                    ToastUtil.show("授奖失败");
                }
            });
    }

    //删除奖项
    private void deleteAwards(MatchAwardsBean bean) {
        HttpUtil.getDefault(UrlService.class)
            .honorDelete(bean.getId())
            .compose(Api.handlerResult())
            .subscribe(new RequestCallBack<Object>(mActivity, true) {
                @Override public void onSuccess(Object o) {
                    ToastUtil.show("删除成功");
                    initData();
                }

                @Override public void onFailure(String code, String errorMsg) {
                    ToastUtil.show("删除失败");
                }
            });
    }

    /**
     * Loads every award for the match. On success the rows are replaced, and a null or empty
     * response leaves none. The empty view is then updated from the new row count.
     */
    @Override protected void initData() {
        HttpUtil.getDefault(UrlService.class)
            .queryAllHonor(matchId)
            .compose(Api.handlerResult())
            .subscribe(new RequestCallBack<List<MatchAwardsBean>>(mActivity) {
                @Override public void onSuccess(List<MatchAwardsBean> matchAwardsBeans) {
                    data.clear();
                    if (matchAwardsBeans != null && matchAwardsBeans.size() > 0) {
                        data.addAll(matchAwardsBeans);
                    }
                    adapter.notifyDataSetChanged();
                    updateEmptyOrNetErrorView(data.size() > 0, true, "还没有添加过任何奖项奥~", 0);
                }

                @Override public void onFailure(String code, String errorMsg) {
                    // On failure the current rows are kept. The flag passed is false only when the
                    // code is "-1".
                    updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(Api.NET_ERROR_CODE, code),
                        "还没有添加过任何奖项奥~", 0);
                }
            });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // A null bean opens the same screen in add mode; the super call still runs for every
            // menu item.
            AddAndChangeAwardsActivity.startActivityForResult(mActivity, matchId, null, 0x46);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 0x46) {
                initData();
            }
        }
    }
}
