/*
 * Lets a team create, view or edit a football formation. The user picks a player-count rule and a
 * line-up pattern, taps a slot on the pitch view, then taps a squad member to place there. initVar
 * reads the launch extras and fills the linked option lists, and init wires the toolbar, pickers,
 * pitch view and squad list. initData loads the saved formation when an id was passed, and always
 * loads the squad. The pitch view is the shared state: the picker rebuilds it, list taps fill its
 * selected slot, and save serialises its slots.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.FormationPlayerAdapter;
import com.valvovik.football.bean.Place;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.TeamFormationBean;
import com.valvovik.football.databinding.ActivityFormationBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.PlaceLayoutView;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormationActivity extends BaseActivity {

    /**
     * Player-count labels. Index i here matches index i in placeRuleData, which lets the two-wheel
     * picker and the selectedOption indexes look up a matching pair.
     */
    private List<String> personRuleDate = new ArrayList<>();
    /**
     * Maps each player-count label to its line-up patterns. placeRuleData holds these same list
     * objects in label order.
     */
    private Map<String, List<String>> ruleDataMap = new HashMap<>();
    private List<List<String>> placeRuleData = new ArrayList<>();

    private FormationPlayerAdapter adapter;
    private OptionsPickerView pickerView;
    private List<PlayerInfoBean> playerData = new ArrayList<>();
    private ActivityFormationBinding binding;
    private TeamFormationBean formationBean;
    /**
     * The rule pair currently shown and sent on save. It starts as the first entries (the
     * 11-a-side label and 4-2-3-1) and is replaced by a loaded formation or a picker choice.
     */
    private String currentPlaceRule, currentPersonRule;
    /**
     * Pitch slot last tapped. It stays null until the user taps one, and squad-list taps are
     * ignored until then.
     */
    private Place selectPlace;
    /**
     * Wheel indexes of the last picker choice, used to reopen the picker at that pair.
     */
    private int selectedOption1 = 0, selectedOption2 = 0;
    /**
     * Equals "1" when the user may edit an existing formation.
     */
    private String isCaptain;
    private String teamFormId, teamId;
    /**
     * Saved tag "1", "2" or "3". It picks the tag icon and the preset radio button in the save
     * dialog.
     */
    private String formTag;
    private String formTitle;
    private String teamFormName;

    /**
     * Pass an empty or null teamFormId to create a new formation. A non-empty one opens that
     * formation for viewing, editable only when isCaptain is "1". The caller receives RESULT_OK
     * after a successful save.
     */
    public static void startActivityForResult(BaseActivity context, String teamFormId, String teamFormName, String teamId
            , String isCaptain, int requCode) {
        Intent intent = new Intent(context, FormationActivity.class);
        intent.putExtra("teamFormId", teamFormId);
        intent.putExtra("teamFormName", teamFormName);
        intent.putExtra("teamId", teamId);
        intent.putExtra("isCaptain", isCaptain);
        context.startActivityForResult(intent, requCode);
    }

    @Override
    protected void initVar() {
        // Any extra not supplied reads as null, and a null teamFormId puts the screen in create
        // mode.
        teamFormId = getIntent().getStringExtra("teamFormId");
        teamFormName = getIntent().getStringExtra("teamFormName");
        teamId = getIntent().getStringExtra("teamId");
        isCaptain = getIntent().getStringExtra("isCaptain");

        personRuleDate.add("11人制");
        personRuleDate.add("9人制");
        personRuleDate.add("8人制");
        personRuleDate.add("7人制");
        personRuleDate.add("5人制");
        ruleDataMap.put("11人制", new ArrayList<>());
        ruleDataMap.get("11人制").add("4-2-3-1");
        ruleDataMap.get("11人制").add("4-4-2");
        ruleDataMap.get("11人制").add("3-5-2");
        ruleDataMap.get("11人制").add("4-3-3");
        ruleDataMap.get("11人制").add("3-3-4");
        ruleDataMap.get("11人制").add("4-5-1");

        ruleDataMap.put("9人制", new ArrayList<>());
        ruleDataMap.get("9人制").add("3-3-2");
        ruleDataMap.get("9人制").add("3-4-1");
        ruleDataMap.get("9人制").add("4-3-1");
        ruleDataMap.get("9人制").add("4-2-2");

        ruleDataMap.put("8人制", new ArrayList<>());
        ruleDataMap.get("8人制").add("3-3-1");
        ruleDataMap.get("8人制").add("3-1-3");
        ruleDataMap.get("8人制").add("4-2-1");
        ruleDataMap.get("8人制").add("3-2-2");

        ruleDataMap.put("7人制", new ArrayList<>());
        ruleDataMap.get("7人制").add("3-2-1");
        ruleDataMap.get("7人制").add("3-1-2");
        ruleDataMap.get("7人制").add("2-3-1");

        ruleDataMap.put("5人制", new ArrayList<>());
        ruleDataMap.get("5人制").add("2-0-2");
        ruleDataMap.get("5人制").add("1-1-2");
        ruleDataMap.get("5人制").add("1-2-1");
        ruleDataMap.get("5人制").add("0-2-2");

        // Added in the same order as personRuleDate, so the second wheel's list for index i
        // belongs to label i. Changing one order without the other would pair labels with the
        // wrong patterns.
        placeRuleData.add(ruleDataMap.get("11人制"));
        placeRuleData.add(ruleDataMap.get("9人制"));
        placeRuleData.add(ruleDataMap.get("8人制"));
        placeRuleData.add(ruleDataMap.get("7人制"));
        placeRuleData.add(ruleDataMap.get("5人制"));
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_formation);
        // No id means a new formation, so the submit button and the rule pickers are live at once.
        if (TextUtils.isEmpty(teamFormId)) {
            //新建
            ToolBarUtil.getInstance(mActivity).setTitle("阵型").setRight("提交").setOnRightClickListener(new
                    OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showSaveDialog();
                }
            }).build();
        } else {
            //修改
            if (TextUtils.equals(isCaptain, "1")){
                //队长 可以修改
                ToolBarUtil.getInstance(mActivity).setTitle(teamFormName).setRight("修改")
                        .setOnRightClickListener(new
                        OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                                // Tapping modify swaps the toolbar to a submit button and undoes
                                // the read-only state set below, so editing starts only on
                                // request.
                                ToolBarUtil.getInstance(mActivity).setTitle(teamFormName).setRight("提交").setOnRightClickListener(new
                                        OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        showSaveDialog();
                                    }
                                }).build();
                                binding.llBottom.setVisibility(View.VISIBLE);
                                Drawable drawable = FormationActivity.this.getResources().getDrawable(R.drawable.icon_arrowdown);
                                drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                binding.tvPlaceRule.setCompoundDrawables(null,null,drawable,null);
                                binding.tvPersonRule.setCompoundDrawables(null,null,drawable,null);
                                binding.tvPlaceRule.setEnabled(true);
                                binding.tvPersonRule.setEnabled(true);
                            }
                        }).build();
            } else {
                // Non-captains get no toolbar action, so the read-only state below is never
                // lifted.
                ToolBarUtil.getInstance(mActivity).setTitle(teamFormName).setRight(null)
                        .build();
            }
            // These run at init time for every existing formation, before any tap. They leave the
            // bottom panel hidden and both rule fields disabled until a captain taps modify.
            binding.llBottom.setVisibility(View.GONE);
            binding.tvPlaceRule.setCompoundDrawables(null, null, null, null);
            binding.tvPersonRule.setCompoundDrawables(null, null, null, null);
            binding.tvPlaceRule.setEnabled(false);
            binding.tvPersonRule.setEnabled(false);
        }

        binding.setOnPersonRuleClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both fields open the same two-wheel picker, preset to the last chosen indexes.
                showPickDialog(selectedOption1, selectedOption2);
            }
        });
        binding.setOnPlaceRuleClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPickDialog(selectedOption1, selectedOption2);
            }
        });

        // With indexes 0 and 0 this draws the default 11-a-side 4-2-3-1 layout. For an existing
        // formation, setData later redraws it with the loaded rule.
        currentPersonRule = personRuleDate.get(selectedOption1);
        currentPlaceRule = placeRuleData.get(selectedOption1).get(selectedOption2);
        binding.rlPlace.setType(currentPersonRule, currentPlaceRule);

        binding.rlPlace.setOnClickPlaceListener(new PlaceLayoutView.onClickPlaceListener() {
            @Override
            public void onClickPlace(Place place) {
                selectPlace = place;
            }
        });
        binding.tvClear.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The adapter is refreshed too because its selected state comes from isSelected,
                // which asks the pitch view whether a player id is placed.
                binding.rlPlace.clearAllPlayerId();
                adapter.notifyDataSetChanged();
            }
        });

        binding.recyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, 0, 2,
                getResources().
                        getColor
                                (R.color.color_999999)));
        adapter = new FormationPlayerAdapter(mActivity, playerData);
        adapter.setOnMyItemClickListener(new FormationPlayerAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemClick(View itemView, int pos) {
                // Ignores taps until a slot is chosen and refuses a player already on the pitch,
                // so each player fills at most one slot. Tapping another player for the same slot
                // overwrites it.
                if (selectPlace == null || isSelected(pos)) {
                    return;
                }
                selectPlace.setPlayerName(playerData.get(pos).getName());
                selectPlace.setPlayerId(playerData.get(pos).getId());
                selectPlace.setPlayerImg(playerData.get(pos).getPhoto());
                selectPlace.setPlayerPosition(playerData.get(pos).getSite());
                // Redraws the pitch with the new slot data, then refreshes the list so the placed
                // player shows as selected.
                binding.rlPlace.adapterView();
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean isSelected(int pos) {
                return binding.rlPlace.containsPlayerId(playerData.get(pos).getId());

            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The detail request runs only for an existing formation. The squad request below runs in
        // both modes, and neither request waits for the other.
        if (!TextUtils.isEmpty(teamFormId)) {
            HttpUtil.getDefault(UrlService.class).teamFormationDetail(teamFormId)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<TeamFormationBean>(mActivity,true) {
                        @Override
                        public void onSuccess(TeamFormationBean teamFormationBean) {
                            if (teamFormationBean != null) {
                                formationBean = teamFormationBean;
                                setData();
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
        }

        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        // Asks for the first page of up to 500 players, so the squad is loaded in one request.
        params.put("pn", 1);
        params.put("count", 500);
        HttpUtil.getDefault(UrlService.class).teamPlayerList(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                        // Clearing first keeps a repeated load from doubling the list; a null body
                        // leaves it empty.
                        playerData.clear();
                        if (playerInfoBeans != null) {
                            playerData.addAll(playerInfoBeans);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Copies the loaded formation into the fields that preset the save dialog and that save()
     * sends. Submitting without repicking therefore keeps the same rule pair and slot data.
     */
    private void setData() {
        if (formationBean != null) {
            formTitle = formationBean.getFormName();
            formTag = formationBean.getFormationTag();
            currentPersonRule = formationBean.getFormationPeople();
            currentPlaceRule = formationBean.getFormationName();
            binding.tvPersonRule.setText(currentPersonRule);
            binding.tvPlaceRule.setText(currentPlaceRule);
            // This rebuilds the layout with the saved placements. selectedOption1/2 are not
            // changed here, so the picker still opens at the last picked indexes rather than at
            // this loaded rule.
            binding.rlPlace.setType(formationBean.getFormationPeople(), formationBean.getFormationName(),
                    formationBean.getFormDataList());

            // A tag other than "1", "2" or "3" leaves the icon as the layout set it.
            if (TextUtils.equals("1", formationBean.getFormationTag())) {
                binding.ivTag.setImageResource(R.drawable.icon_formation_jingong);
            } else if (TextUtils.equals("2", formationBean.getFormationTag())) {
                binding.ivTag.setImageResource(R.drawable.icon_formation_fangshou);
            } else if (TextUtils.equals("3", formationBean.getFormationTag())) {
                binding.ivTag.setImageResource(R.drawable.icon_formation_junheng);
            }
        }
    }

    /**
     * Builds the title-and-tag dialog. Only its save button leads to save(), and that button
     * closes the dialog only on valid input.
     */
    private void showSaveDialog() {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_save_formation, null);
        final EditText etContent = (EditText) view.findViewById(R.id.et_content);
        final RadioButton rb_attack = (RadioButton) view.findViewById(R.id.rb_attack);
        final RadioButton rb_defend = (RadioButton) view.findViewById(R.id.rb_defend);
        final RadioButton rb_attack_defend = (RadioButton) view.findViewById(R.id.rb_attack_defend);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        TextView tvChange = (TextView) view.findViewById(R.id.tv_change);

        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).setView(view).create();
        alertDialog.show();
        if (!TextUtils.isEmpty(formTitle)) {
            etContent.setText(formTitle);
        }
        // Presets the radio button matching the loaded tag. For a new formation formTag is null,
        // so the first option is checked.
        if (TextUtils.equals(formTag, "1")) {
            rb_attack.setChecked(true);
        } else if (TextUtils.equals(formTag, "2")) {
            rb_defend.setChecked(true);
        } else if (TextUtils.equals(formTag, "3")) {
            rb_attack_defend.setChecked(true);
        } else {
            rb_attack.setChecked(true);
        }
        tvChange.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String content = etContent.getText().toString().trim();

                // The text is trimmed first, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入阵型描述");
                } else if (StringUtil.containsEmoji(content)) {
                    ToastUtil.show("阵型描述不能包含特殊字符");
                } else {
                    alertDialog.dismiss();
                    // The checked button gives 1, 2 or 3, and 1 stays as the fallback if none
                    // reads as checked.
                    int formationType = 1;
                    if (rb_attack.isChecked()) {
                        formationType = 1;
                    } else if (rb_defend.isChecked()) {
                        formationType = 2;
                    } else if (rb_attack_defend.isChecked()) {
                        formationType = 3;
                    }
                    save(content, formationType);
                }

            }
        });
    }

    /**
     * Sends the whole formation in one request. teamFormId is added only when editing, so a create
     * request carries none.
     */
    private void save(String content, int formationType) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        if (!TextUtils.isEmpty(teamFormId)) {
            map.put("teamFormId", teamFormId);
        }
        // The rule pair is whatever is current: the loaded one, or the last picker choice.
        map.put("formationName", currentPlaceRule);
        map.put("formationPeople", currentPersonRule);
        map.put("formationTag", formationType);
        map.put("formName", content);
        // The slot list, including the player ids set from list taps, travels as a JSON string in
        // one field.
        map.put("formDataList", JsonUtil.toJson(binding.rlPlace.getPlaceList()));
        HttpUtil.getDefault(UrlService.class)
                .saveTeamFormationDetail(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Reports success to the launching screen and closes. A failed save leaves
                        // the screen open with the user's edits.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });

    }

    /**
     * The parameters shadow the fields of the same name and only preset the wheels. The listener
     * writes the fields through FormationActivity.this.
     */
    private void showPickDialog(int selectedOption1, int selectedOption2) {
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                FormationActivity.this.selectedOption1 = options1;
                FormationActivity.this.selectedOption2 = options2;
                FormationActivity.this.currentPersonRule = personRuleDate.get(options1);
                FormationActivity.this.currentPlaceRule = placeRuleData.get(options1).get(options2);
                binding.tvPersonRule.setText(personRuleDate.get(options1));
                binding.tvPlaceRule.setText(placeRuleData.get(options1).get(options2));
                // Going back to the loaded formation's exact pair restores its saved placements.
                // Any other pair gives an empty layout of the new shape, dropping the players
                // placed before.
                if (formationBean!=null&&TextUtils.equals(currentPersonRule,formationBean.getFormationPeople())&&
                        TextUtils.equals(FormationActivity.this.currentPlaceRule,formationBean.getFormationName())){
                    binding.rlPlace.setType(FormationActivity.this.currentPersonRule,FormationActivity.this
                            .currentPlaceRule,formationBean.getFormDataList());
                } else {
                    binding.rlPlace.setType(FormationActivity.this.currentPersonRule,FormationActivity.this
                            .currentPlaceRule);

                }
                // Refreshes the list because the rebuilt layout may have freed players.
                adapter.notifyDataSetChanged();
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorOut(getResources().getColor(R.color.color_899CB2))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new
                        CustomListener() {

                            @Override
                            public void customLayout(View v) {

                                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                                // returnData hands the current wheel positions to the select
                                // listener above, so confirming applies the choice, while cancel
                                // just dismisses.
                                tvSubmit.setOnClickListener(view -> {
                                    pickerView.returnData();
                                    pickerView.dismiss();
                                });
                                tvCancel.setOnClickListener(view -> pickerView.dismiss());
                            }


                        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();
        // Linked data: the second wheel shows placeRuleData entry i for the first wheel's index i.
        pickerView.setPicker(personRuleDate, placeRuleData);
        pickerView.setSelectOptions(selectedOption1, selectedOption2);
        pickerView.show();
    }

}
