/*
 * Shows one team-ranking row by copying strings from a TeamRankingBean into seven text views: six
 * directly, and one as goal and lostBalls joined with a slash. setData, or setVariable with
 * BR.data, stores the bean, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the object's lock and rewrites every
 * bound text when either bit is set. The static inflate and bind methods build an instance from
 * the item_event_team_ranking layout, and bind rejects a view whose root tag names another layout.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.bean.TeamRankingBean;

public class ItemEventTeamRankingBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lists only the views that carry no bound value, each with its slot in the array mapBindings
   * returns; the seven bound text views fill slots 1 to 7 without an entry here.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_rank_num, 8);
    sViewsWithIds.put(R.id.iv_team_logo, 9);
  }
  @NonNull
  public final LinearLayout itemView;
  @NonNull
  public final ImageView ivTeamLogo;
  @NonNull
  private final TextView tvTeamName;
  @NonNull
  private final TextView tvField;
  @NonNull
  private final TextView tvWinNums;
  @NonNull
  private final TextView tvFlatNums;
  @NonNull
  private final TextView tvFailNums;
  @NonNull
  private final TextView tvGoalLostBalls;
  @NonNull
  private final TextView tvScore;
  @NonNull
  public final TextView tvRankNum;
  @Nullable
  private TeamRankingBean mData;

  public ItemEventTeamRankingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots: 0 is the root LinearLayout, 1 to 7 are the texts written from the bean, and 8 and
    // 9 are the rank and logo views listed in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.itemView = (LinearLayout) bindings[0];
    // Tags are cleared only on the root and on views this binding writes; ivTeamLogo and tvRankNum
    // keep theirs.
    this.itemView.setTag(null);
    this.ivTeamLogo = (ImageView) bindings[9];
    this.tvTeamName = (TextView) bindings[1];
    this.tvTeamName.setTag(null);
    this.tvField = (TextView) bindings[2];
    this.tvField.setTag(null);
    this.tvWinNums = (TextView) bindings[3];
    this.tvWinNums.setTag(null);
    this.tvFlatNums = (TextView) bindings[4];
    this.tvFlatNums.setTag(null);
    this.tvFailNums = (TextView) bindings[5];
    this.tvFailNums.setTag(null);
    this.tvGoalLostBalls = (TextView) bindings[6];
    this.tvGoalLostBalls.setTag(null);
    this.tvScore = (TextView) bindings[7];
    this.tvScore.setTag(null);
    this.tvRankNum = (TextView) bindings[8];
    setRootTag(root);
    // Schedules a first pass so the texts are set even if setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1 bit, which changes nothing because executeBindings
      // treats 0x1 and 0x2 alike through the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and changes nothing; a non-null value that is not a
    // TeamRankingBean makes the cast throw ClassCastException.
    if (BR.data == variableId) {
      setData((TeamRankingBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable TeamRankingBean Data) {
    // The bean is stored before the bit is set, so the pass that clears the bit reads the new
    // bean. The bean itself is not observed, so changes made inside it appear only after another
    // setData or invalidateAll.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Nullable
  public TeamRankingBean getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // setData takes the same lock, so a setData that arrives during this pass sets a fresh bit and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataWinNums = null;
    java.lang.String dataTeamName = null;
    java.lang.String dataLostBalls = null;
    java.lang.String dataScore = null;
    java.lang.String dataFailNums = null;
    java.lang.String dataGoal = null;
    java.lang.String dataFlatNums = null;
    java.lang.String dataField = null;
    java.lang.String dataGoalCharDataLostBalls = null;

    // Reading mData once keeps every text in this pass from the same bean even if setData runs
    // meanwhile.
    com.valvovik.football.bean.TeamRankingBean data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean every getter is skipped, so the six direct texts receive null and the
        // combined text becomes "null/null".
        if (data != null) {
          // read data.winNums
          dataWinNums = data.getWinNums();
          // read data.teamName
          dataTeamName = data.getTeamName();
          // read data.lostBalls
          dataLostBalls = data.getLostBalls();
          // read data.score
          dataScore = data.getScore();
          // read data.failNums
          dataFailNums = data.getFailNums();
          // read data.goal
          dataGoal = data.getGoal();
          // read data.flatNums
          dataFlatNums = data.getFlatNums();
          // read data.field
          dataField = data.getField();
        }


        // read data.goal + '/'
        dataGoalCharDataLostBalls = (dataGoal) + ("/");
        // read ((data.goal + '/') + data.lostBalls)
        dataGoalCharDataLostBalls = dataGoalCharDataLostBalls + dataLostBalls;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, dataTeamName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvField, dataField);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWinNums, dataWinNums);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlatNums, dataFlatNums);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFailNums, dataFailNums);
      // For example, goal "12" and lostBalls "5" give "12/5", while a null lostBalls gives
      // "12/null".
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoalLostBalls, dataGoalCharDataLostBalls);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, dataScore);
    }
  }

  @NonNull
  public static ItemEventTeamRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventTeamRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding for that layout.
    return (ItemEventTeamRankingBinding) DataBindingUtil.inflate(inflater, R.layout.item_event_team_ranking, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEventTeamRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventTeamRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_event_team_ranking, null, false), bindingComponent);
  }

  @NonNull
  public static ItemEventTeamRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventTeamRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view inflated from any other layout, or one with no tag, throws a RuntimeException that
    // names the tag it found.
    if (!"layout/item_event_team_ranking_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemEventTeamRankingBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
