/*
 * Adds or edits one user's management rights for a match: add mode when no permission bean is
 * passed, edit mode otherwise, and the title shows which. initVar reads the extras and sets the
 * layout. init wires a user search picker, a select-all box kept in step with three permission
 * boxes, and the save button. initData prefills the user and the boxes in edit mode. Saving sends
 * the match id, the target user id and a comma-joined list of rule codes, then returns RESULT_OK
 * to the caller and closes.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.MatchManagePermissionBean;
import com.valvovik.football.databinding.ActivityAddAndChangeAccreditBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加和修改授权
 */

public class AddAndChangeAccreditActivity extends BaseActivity {
    private ActivityAddAndChangeAccreditBinding binding;
    private String matchId;
    /**
     * Set only by a successful pick from the search screen; when present, it overrides the user
     * being edited.
     */
    private MatchManagePermissionBean selectUserBean;
    /**
     * Null means add mode; otherwise it holds the grant being edited and supplies the user id when
     * no one new is picked.
     */
    private MatchManagePermissionBean permissionBean;

    /**
     * After a successful save, the caller receives RESULT_OK with this request code.
     */
    public static void startActivityForResult(BaseActivity activity, String matchId, MatchManagePermissionBean permissionBean, int requestCode) {
        Intent intent = new Intent(activity, AddAndChangeAccreditActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("permissionBean", permissionBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        permissionBean = (MatchManagePermissionBean) getIntent().getSerializableExtra("permissionBean");
        // The binding is created here rather than in init, because init and initData both use it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_add_and_change_accredit);
        if (permissionBean == null) {
            ToolBarUtil.getInstance(mActivity).setTitle("添加授权").build();
        } else {
            ToolBarUtil.getInstance(mActivity).setTitle("修改授权").build();
        }
    }

    @Override
    protected void init() {
        binding.llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 72 ties this launch to the branch in onActivityResult that reads
                // the picked user.
                SearchUserActivity.startActivityForResult(mActivity, matchId, 72);
            }
        });
        binding.cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox has already toggled itself when its click listener runs, so its new
                // state is copied to all three permission boxes.
                boolean selectAll = binding.cbAll.isChecked();
                binding.cbTeamManage.setChecked(selectAll);
                binding.cbProcessManage.setChecked(selectAll);
                binding.cbAwardsManage.setChecked(selectAll);
            }
        });
        binding.llTeamManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row flips its box, then select-all is recomputed as the AND of the
                // three boxes; the other two rows repeat this pattern.
                binding.cbTeamManage.setChecked(!binding.cbTeamManage.isChecked());
                boolean selectAll = binding.cbTeamManage.isChecked() && binding.cbProcessManage.isChecked() && binding.cbAwardsManage.isChecked();
                binding.cbAll.setChecked(selectAll);
            }
        });
        binding.llProcessManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbProcessManage.setChecked(!binding.cbProcessManage.isChecked());
                boolean selectAll = binding.cbTeamManage.isChecked() && binding.cbProcessManage.isChecked() && binding.cbAwardsManage.isChecked();
                binding.cbAll.setChecked(selectAll);
            }
        });
        binding.llAwardsManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbAwardsManage.setChecked(!binding.cbAwardsManage.isChecked());
                boolean selectAll = binding.cbTeamManage.isChecked() && binding.cbProcessManage.isChecked() && binding.cbAwardsManage.isChecked();
                binding.cbAll.setChecked(selectAll);
            }
        });
        binding.tvSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("matchId", matchId);
                // A freshly picked user wins; in add mode with no pick, the save stops with a
                // prompt before any request is sent.
                if (selectUserBean == null) {
                    if (permissionBean == null) {
                        ToastUtil.show("请选择授权用户");
                        return;
                    } else {
                        map.put("authUserId", permissionBean.getUserId());
                    }
                } else {
                    map.put("authUserId", selectUserBean.getUserId());
                }
                // Codes are appended in a fixed order, each after the first with a leading comma.
                // For example, checking only process and awards gives ",SSQX_SCGL,SSQX_JXGL",
                // which the strip below turns into "SSQX_SCGL,SSQX_JXGL".
                String ruleCode = "";
                if (binding.cbTeamManage.isChecked()) {
                    ruleCode = ruleCode.concat("SSQX_QDSH");
                }
                if (binding.cbProcessManage.isChecked()) {
                    ruleCode = ruleCode.concat(",SSQX_SCGL");
                }
                if (binding.cbAwardsManage.isChecked()) {
                    ruleCode = ruleCode.concat(",SSQX_JXGL");
                }
                // With no box checked the string stays empty, so the save is refused.
                if (StringUtil.isEmpty(ruleCode)) {
                    ToastUtil.show("至少选择一个权限");
                    return;
                } else if (ruleCode.startsWith(",")) {
                    ruleCode = ruleCode.substring(1);
                }
                map.put("ruleCode", ruleCode);
                HttpUtil.getDefault(UrlService.class).addOrChangeMatchManagementUserRule(map)
                        .compose(Api.<Object>handlerResult())
                        .subscribe(new RequestCallBack<Object>(mActivity, true) {
                            @Override
                            public void onSuccess(Object o) {
                                // The toast wording follows the mode, and the result is set
                                // without any intent data.
                                if (permissionBean != null) {
                                    ToastUtil.show("授权修改成功");
                                } else {
                                    ToastUtil.show("授权添加成功");
                                }
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {

                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        if (permissionBean != null) {
            // Edit-mode prefill: each flag counts as granted only when it equals "1", and
            // select-all follows the three boxes.
            binding.tvUser.setText(permissionBean.getName() + "  " + StringUtil.formatPhone(permissionBean.getPhone()));
            binding.cbTeamManage.setChecked(TextUtils.equals(permissionBean.getSsqxQdsh(), "1"));
            binding.cbProcessManage.setChecked(TextUtils.equals(permissionBean.getSsqxScgl(), "1"));
            binding.cbAwardsManage.setChecked(TextUtils.equals(permissionBean.getSsqxJxgl(), "1"));
            boolean selectAll = binding.cbTeamManage.isChecked() && binding.cbProcessManage.isChecked() && binding.cbAwardsManage.isChecked();
            binding.cbAll.setChecked(selectAll);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled search or any other request code leaves the current user untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 72) {//选择搜索用户
                selectUserBean = (MatchManagePermissionBean) data.getSerializableExtra("userBean");
                // Shows the name and the formatted phone the same way as the edit-mode prefill.
                binding.tvUser.setText(selectUserBean.getName() + "  " + StringUtil.formatPhone(selectUserBean.getPhone()));
            }
        }
    }
}
