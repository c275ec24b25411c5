/*
 * Shows the detail screen for one circle post, fetched by the id given to startActivity. initData
 * loads the post first. setData then fills the header, match card, attachments and follow icon,
 * and setTopicInfo builds the text with clickable topic and name spans plus the forwarded box. The
 * selected tab's list is filled last, from commentDetail for tabs 1 and 2 or from the post's own
 * thumb list for tab 3. Likes, comments, replies and deletes each refetch through initData on
 * success, which broadcasts the post over EventBus when operate was set. Handlers and callbacks
 * share type, data, commentType, commentId and operate.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.adapter.GridImageAdapter;
import com.valvovik.football.adapter.MovementCommentAdapter;
import com.valvovik.football.adapter.MovementFavorAdapter;
import com.valvovik.football.bean.AttachListBean;
import com.valvovik.football.bean.CommentBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.ThumbBean;
import com.valvovik.football.databinding.ActivityMovementDetailBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.PhotoUtils;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.UmengShareListener;
import com.valvovik.football.view.favor.LikeButton;
import com.valvovik.football.view.favor.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hooks initVar, init and initData from BaseActivity: initVar reads the id, init builds the views
 * and listeners, and initData performs every fetch of the post, including each refresh after an
 * action.
 */
public class MovementDetailActivity extends BaseActivity {

    private ActivityMovementDetailBinding binding;
    /**
     * Row list shared by both adapters; whichever adapter the RecyclerView currently holds reads
     * it, so every tab switch clears it before refilling it.
     */
    private List<CommentBean> data;
    private MovementCommentAdapter movementCommentAdapter;
    private MovementFavorAdapter movementFavorAdapter;
    /**
     * Post id taken from the launch intent; every request in this screen sends it, including the
     * delete request.
     */
    private String newsId;
    /**
     * Latest post returned by initData, null until the first response arrives, which is why most
     * click handlers check it first; each refetch replaces it with a new object.
     */
    private PlayerCircleNewsBean playerCircleNewsBean;
    /**
     * 1 sends a plain comment and 2 a reply to commentId; a reply tap sets both, and a successful
     * addComment resets them to 1 and an empty id.
     */
    private int commentType = 1;
    private String commentId = "";
    /**
     * Set to 2 before a refetch caused by liking, commenting or deleting a comment; initData then
     * posts two MessageEvents built from this value with the fresh post and resets it to 0.
     */
    private int operate = 0;
    /**
     * Selected tab: 1 for tvPinglun, 2 for tvFollow, 3 for tvFavor. Tabs 1 and 2 load from
     * commentDetail with this value as the request type; tab 3 uses the like list that arrives
     * with the post.
     */
    private int type = 1;

    /**
     * Refuses to open for an empty id and shows a toast instead, so the screen is never started
     * without an id to query.
     */
    public static void startActivity(Context context, String newsId) {
        if (StringUtil.isEmpty(newsId)) {
            ToastUtil.show("动态不存在");
            return;
        }
        Intent intent = new Intent(context, MovementDetailActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Reads the id under the same key that startActivity writes it with.
        newsId = getIntent().getExtras().getString("newsId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_movement_detail);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("动态详情")
                .build();
        data = new ArrayList<>();
        // Both adapters receive the same list instance; the comment adapter is attached first, and
        // the tab handlers swap which adapter the RecyclerView holds.
        movementCommentAdapter = new MovementCommentAdapter(mActivity, data);
        movementFavorAdapter = new MovementFavorAdapter(mActivity, data);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvComment.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL));
        binding.rvComment.setAdapter(movementCommentAdapter);
        // A tap on the empty or error view retries only the current list, not the post itself;
        // the likes list comes with the post, so on that tab the post is loaded again.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {
                    initData();
                } else {
                    getCommentList();
                }
            }
        });
        // The comments tab starts selected, matching the initial value 1 of type.
        setSelectedState(binding.tvPinglun, true);
        setSelectedState(binding.tvFollow, false);
        setSelectedState(binding.tvFavor, false);
        initClick();
    }

    private void initClick() {
        binding.ivDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteMovement();
            }
        });
        binding.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Marks the coming refetch as caused by a like change so initData broadcasts the
                // updated post.
                operate = 2;
                // isThumb is "1" for not liked and "2" for liked, so the server is only called
                // when the loaded post is still unliked; a like event that does not change that
                // state sends nothing.
                if (playerCircleNewsBean != null && TextUtils.equals(playerCircleNewsBean.getIsThumb(), "1")) {
                    //点赞
                    addThumb();
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                operate = 2;
                // Mirror of the like case: the unlike request goes out only while the loaded post
                // says it is liked.
                if (playerCircleNewsBean != null && TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) {
                    downThumb();
                }
            }
        });

        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled and recoloured only while the input holds text;
                // addComment also rejects empty text on its own.
                if (!StringUtil.isEmpty(binding.etComment.getText().toString())) {
                    binding.tvComment.setEnabled(true);
                    binding.tvComment.setTextColor(getResources().getColor(R.color.color_cccccc));
                } else {
                    binding.tvComment.setEnabled(false);
                    binding.tvComment.setTextColor(getResources().getColor(R.color.color_999999));
                }

            }
        });

        movementCommentAdapter.setOnItemClickListener(new MovementCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemReplyClick(int position) {//回复
                // Replies are not offered on the forwards tab; on the other tabs the tap switches
                // to reply mode aimed at the tapped comment's id, shows its name in the hint and
                // opens the keyboard.
                if (type != 2) {
                    commentType = 2;
                    commentId = data.get(position).getCommentId();
                    binding.etComment.setHint("回复" + data.get(position).getCommentName());
                    showSoftInputFromWindow(false);
                }
            }

            @Override
            public void onItemDeleteClick(int position) {//删除

                if (type == 1) {
                    deleteMovement(data.get(position), "2");
                } else {
                    //转发
                    deleteMovement(data.get(position), "2");
                }
            }
        });

        binding.tvComment.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The keyboard is hidden first, but addComment reads the input within this same
                // click, before any later layout pass lets the keyboard listener clear the text.
                showSoftInputFromWindow(true);
                addComment();
            }
        });

        binding.tvCommentNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Returns to a plain comment on the post with an empty input. commentId is left as
                // it is, but addComment does not send it while commentType is 1; toggling the
                // keyboard then lets the layout listener show the input bar.
                commentType = 1;
                binding.etComment.setHint("评论");
                binding.etComment.setText("");
                binding.etComment.requestFocus();
                binding.etComment.setEnabled(true);
                showSoftInputFromWindow(false);
            }
        });

        binding.tvPinglun.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Acts only when switching from another tab. The shared list is cleared before the
                // adapter is set again, so rows from the previous tab are not shown while the new
                // request runs.
                if (type != 1) {
                    setSelectedState(binding.tvPinglun, true);
                    setSelectedState(binding.tvFollow, false);
                    setSelectedState(binding.tvFavor, false);
                    type = 1;
                    binding.etComment.setEnabled(true);
                    data.clear();
                    binding.rvComment.setAdapter(movementCommentAdapter);
                    getCommentList();
                }
            }
        });

        binding.tvFollow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (type != 2) {
                    setSelectedState(binding.tvFollow, true);
                    setSelectedState(binding.tvPinglun, false);
                    setSelectedState(binding.tvFavor, false);
                    type = 2;
                    // Typing is turned off on the forwards and likes tabs; only the comments tab
                    // enables etComment again.
                    binding.etComment.setEnabled(false);
                    data.clear();
                    binding.rvComment.setAdapter(movementCommentAdapter);
                    getCommentList();
                }
            }
        });

        binding.tvFavor.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (type != 3) {
                    setSelectedState(binding.tvFavor, true);
                    setSelectedState(binding.tvFollow, false);
                    setSelectedState(binding.tvPinglun, false);
                    type = 3;
                    binding.etComment.setEnabled(false);
                    data.clear();
                    // The likes tab makes no request: it copies the thumb list from the last
                    // loaded post, and shows the empty view when the list is empty or the post has
                    // not loaded yet.
                    if (playerCircleNewsBean != null && !StringUtil.isEmpty(playerCircleNewsBean.getThumbList())) {
                        data.addAll(playerCircleNewsBean.getThumbList());
                    }
                    binding.rvComment.setAdapter(movementFavorAdapter);
                    updateEmptyOrNetErrorView(data.size() > 0, true, "暂无点赞数据", 0);
                }
            }
        });

        binding.tvForwardNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the forward/share popup for the loaded post; nothing happens before the
                // first fetch succeeds.
                if (playerCircleNewsBean != null) {
                    showForwardPopupWindow(v, playerCircleNewsBean);
                }
            }
        });

        binding.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (playerCircleNewsBean != null) {
                    PlayerInfoActivity.startActivity(mActivity, playerCircleNewsBean.getPlayerId());
                }
            }
        });

        binding.tvTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TeamDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTeamId());
            }
        });

        // Detects the soft keyboard by comparing the root view's height with the bottom of the
        // visible window frame, and swaps the input bar llComment with the bottom bar rlForwardNum
        // accordingly.
        binding.llComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                binding.llComment.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.llComment.getRootView().getHeight();
                //软键盘弹起时显示评论输入框
                int heightDifference = screenHeight - r.bottom;
                // Example: a root 1920 px high with the visible frame ending at 1100 gives 820,
                // above 200, so the input bar shows; with the keyboard gone the difference drops
                // back below 200 and the bottom bar returns.
                if (heightDifference > 200) {
                    binding.rlForwardNum.setVisibility(View.GONE);
                    binding.llComment.setVisibility(View.VISIBLE);
                } else {
                    binding.llComment.setVisibility(View.GONE);
                    binding.rlForwardNum.setVisibility(View.VISIBLE);
                    // The input text is cleared while the keyboard is hidden.
                    if (!TextUtils.isEmpty(binding.etComment.getText())) {
                        binding.etComment.setText("");
                    }
                }
            }
        });

        binding.ivFocusPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (playerCircleNewsBean == null) {
                    return;
                }
                // isFollow "1" is the state where setData shows the follow icon, so a tap follows
                // at once; otherwise DynamicDealDialog offers cancel-follow, report and block.
                if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
                    addFocus(playerCircleNewsBean);
                } else {
                    DynamicDealDialog.showShareDialog(mActivity, playerCircleNewsBean.getId(), playerCircleNewsBean.getUserId(), new DynamicDealDialog.OnCancelFocusListener() {
                        @Override
                        public void onSuccess() {
                            initData();
                        }
                    }, new DynamicDealDialog.OnReportListener() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.show("举报成功，将在24小时内处理");
                        }
                    }, new DynamicDealDialog.OnBlockListener() {
                        @Override
                        public void onSuccess() {
                            // Blocking posts MessageEvent(1, 1) before refetching; cancel-follow
                            // only refetches, and report only shows a toast.
                            EventBus.getDefault().post(new MessageEvent(1, 1));
                            initData();
                        }
                    });
                }
            }
        });

        binding.ivSingle.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //单图 打开查看
                if (playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) {
                    ViewVideoActivity.startActivity(mActivity, playerCircleNewsBean.getAttachList().get(0).getAttachUrl(), playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl(), playerCircleNewsBean.getCreateTimeFormat());
                    return;
                }
                List<String> uriList = new ArrayList<>();
                uriList.add(playerCircleNewsBean.getAttachList().get(0).getProtoUrl());
                ImageViewActivity.startActivity(mActivity, uriList, 0);
            }
        });

    }

    //关注
    private void addFocus(PlayerCircleNewsBean newsBean) {
        // Follows the post's author. Success posts a MessageEvent carrying the author's user id
        // and refetches the post so the icon reflects the new state; failures get no handling in
        // this callback.
        HttpUtil.getDefault(UrlService.class)
                .addFollow(newsBean.getUserId())
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object result) {
                        MessageEvent event = new MessageEvent(5, 2);
                        event.setUserId(newsBean.getUserId());
                        EventBus.getDefault().post(event);
                        ToastUtil.show("已关注");
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * Focuses the input in both modes. true hides the keyboard for etComment's window; false
     * toggles it, which opens it when hidden and allows hiding it since the hide flag is
     * HIDE_NOT_ALWAYS.
     */
    private void showSoftInputFromWindow(boolean hideOrNot) {
        binding.etComment.setFocusable(true);
        binding.etComment.setFocusableInTouchMode(true);
        binding.etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hideOrNot) {
            imm.hideSoftInputFromWindow(binding.etComment.getWindowToken(), 0);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 转发popupwindow
     *
     * @param v                   转发按钮
     * @param playerCircleNewsBean 动态实体基类
     */
    private void showForwardPopupWindow(View v, PlayerCircleNewsBean playerCircleNewsBean) {
        // Builds the forward/share popup, places it under the bottom bar and dims the screen while
        // it is open; a new PopupWindow is created on every tap.
        View view = View.inflate(mActivity, R.layout.layout_popup_forward_share, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets the focusable popup close on an outside touch or a back
        // press.
        popupWindow.setBackgroundDrawable(
                //设置背景
                new BitmapDrawable());
        popupWindow.setFocusable(true);
        /*设置背景透明*/
        setBackgroundAlpha(0.5f);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {//计算显示位置
            // Only the y and the direction from calculatePopWindowPos are kept; x is replaced with
            // rlForwardNum's left edge plus half of llForward's width, e.g. left 0 and width 360
            // give x 180.
            int[] windowPos = calculatePopWindowPos(v, view);
            windowPos[0] = binding.rlForwardNum.getLeft() + binding.llForward.getWidth() / 2;
            popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        TextView tvForward = view.findViewById(R.id.tv_forward);
        TextView tvShare = view.findViewById(R.id.tv_share);
        tvForward.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each option dismisses the popup first, which also restores the window alpha
                // through the dismiss listener.
                popupWindow.dismiss();
                PublishMovementActivity.startActivity(mActivity, playerCircleNewsBean,0,2);
            }
        });

        tvShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                shareMovement();
            }
        });
    }

    /**
     * Returns {x, y, flag}: x right-aligns the content on the screen, y places it 5 px below the
     * anchor, or 5 px above when the space under the anchor is less than the content's height, and
     * flag is 1 for the upward case. Example: screen 1920 high, anchor top 1800 and 100 high,
     * content 150 high: 1920-1800-100 = 20 < 150, so y = 1800-150-5 = 1645 and flag 1.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[3];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight();
        final int screenWidth = getScreenWidth();
        // Measuring with UNSPECIFIED specs gives the content's natural size before it is shown,
        // which the up-or-down choice and the x position need.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        windowPos[0] = screenWidth - windowWidth;
        if (isNeedShowUp) {
            windowPos[1] = anchorLoc[1] - windowHeight - 5;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight + 5;
        }
        windowPos[2] = isNeedShowUp ? 1 : 0;
        return windowPos;
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        // Full display height in pixels from the resource metrics, used as the bottom limit for
        // the popup.
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 评论、赞、转发选中
     */
    private void setSelectedState(TextView tvView, boolean isSelected) {
        // Selected tabs get a lighter vertical gradient at size 17, the others a darker one at
        // size 12; init and every tab handler call this on all three tabs so exactly one looks
        // selected.
        if (isSelected) {
            setTextViewGradient(tvView, Color.parseColor("#AFAFAF"), Color.parseColor("#ffffff"), 17);
        } else {
            setTextViewGradient(tvView, Color.parseColor("#5c5c5c"), Color.parseColor("#999999"), 12);
        }
    }

    /**
     * Sets the size in sp, then reads the paint's resulting size in pixels so the vertical
     * gradient runs from color1 at the top of the text to color2 one text-size lower; CLAMP keeps
     * color2 for anything below. invalidate redraws with the new shader.
     */
    private void setTextViewGradient(TextView tvText, int color1, int color2, int textSize) {
        tvText.setTextSize(textSize);
        LinearGradient lg = new LinearGradient(0, 0, 0, tvText.getPaint().getTextSize(), color1,
                color2, Shader.TileMode.CLAMP);
        tvText.getPaint().setShader(lg);
        tvText.invalidate();
    }

    /**
     * Request code 17 is the one shareMovement uses, so a grant for it restarts the share, and a
     * denial shows a toast.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 17) {
            shareMovement();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 17) {
            ToastUtil.show("请同意分享所需要的权限!");
        }

    }

    /**
     * Share needs the share permission list first; when any is missing it asks with request code
     * 17, and onPermissionsGranted calls this again once they are granted.
     */
    private void shareMovement() {
        if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
            //微信网页
            UMWeb web = new UMWeb(UrlService.ShareDynamicUrl + playerCircleNewsBean.getId() + "&userId=" + UserInfo.player.getUserId());
            web.setTitle(StringUtil.isEmpty(playerCircleNewsBean.getContent()) ? "我发布了图片动态..." : playerCircleNewsBean.getContent());//标题
            UMImage umImage;
            // The first attachment becomes the thumbnail only when its attachType is 1; otherwise
            // the author's avatar is used.
            if (!StringUtil.isEmpty(playerCircleNewsBean.getAttachList()) && playerCircleNewsBean.getAttachList().get(0).getAttachType() == 1) {
                umImage = new UMImage(mActivity, playerCircleNewsBean.getAttachList().get(0).getAttachUrl());  //网络图片
            } else {
                umImage = new UMImage(mActivity, playerCircleNewsBean.getPlayerImg());  //网络图片
            }
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);  //缩略图
            web.setDescription("点击查看");//描述
            // The dialog's mini-program option shares the same web object together with a page
            // path carrying the post id.
            UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                @Override
                public void onWeixinApplet() {
                    //小程序
                    UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/update/updateDetail/main?dynamicId=" + playerCircleNewsBean.getId(), false);
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 17, ConstantUtil.mUMSharePermissionList);
        }
    }

    /**
     * Only the confirm button deletes; passing null makes deleteMovement remove the post itself
     * rather than a comment.
     */
    private void showDeleteMovement() {
        DialogHelper.showSureOrCancelDialog(mActivity, "您确定删除这条动态吗?", "确定删除", "我再想想", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //确定删除
                deleteMovement(null, "1");
            }
        });
    }


    /**
     * @param type 1动态 2评论、转发
     */
    private void deleteMovement(CommentBean commentBean, final String type) {
        // Builds one request for two kinds of delete. With a CommentBean it deletes that comment
        // (type "2"), sending commentType "3" when the comment's sourceType is "2" and the
        // comment's own commentType otherwise; with null it deletes the whole post (type "1"). The
        // parameter type hides the tab field of the same name inside this method.
        Map<String, Object> map = new HashMap<>();
        if (commentBean != null) {
            map.put("commentId", commentBean.getCommentId());
            if (TextUtils.equals(commentBean.getSourceType(), "2")) {
                map.put("commentType", "3");
            } else {
                map.put("commentType", commentBean.getCommentType());
            }
            map.put("type", "2");
        } else {
            map.put("type", "1");
        }
        map.put("newsId", newsId);
        HttpUtil.getDefault(UrlService.class)
                .deleteNewsOrComment(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // Deleting the post posts two MessageEvents, the first carrying a bean
                        // that holds only the id, and closes the screen; deleting a comment
                        // refetches with operate 2 so the updated counts are broadcast.
                        if (TextUtils.equals(type, "1")) {
                            //删除成功关闭详情页面刷新数据
                            PlayerCircleNewsBean newsBean = new PlayerCircleNewsBean();
                            newsBean.setId(newsId);
                            MessageEvent messageEvent = new MessageEvent(3, 1);
                            messageEvent.setPlayerCircleNewsBean(newsBean);
                            EventBus.getDefault().post(messageEvent);
                            EventBus.getDefault().post(new MessageEvent(3, 2));
                            finish();
                        } else {
                            operate = 2;
                            initData();
                        }

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * 点赞
     */
    private void addThumb() {
        // Likes the post. Success refetches so the counts, thumb list and isThumb come back from
        // the server; failure turns the button back to not liked.
        HttpUtil.getDefault(UrlService.class)
                .addThumb(newsId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<ThumbBean>(mActivity) {
                    @Override
                    public void onSuccess(ThumbBean result) {
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.likeButton.setLiked(false);
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void downThumb() {
        // Removes the like. Success refetches the post; failure turns the button back to liked.
        HttpUtil.getDefault(UrlService.class)
                .downThumb(newsId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.likeButton.setLiked(true);
                    }
                });
    }

    /**
     * 添加评论
     */
    private void addComment() {
        // Sends the input as a comment (commentType 1) or, after a reply tap, as a reply with
        // commentId (commentType 2). Success clears the input, returns to plain comment mode and
        // refetches with operate 2 so the new counts are broadcast.
        if (TextUtils.isEmpty(binding.etComment.getText())) {
            ToastUtil.show("评论不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("newsId", newsId);
        if (commentType == 2) {
            map.put("commentId", commentId);
        }
        map.put("commentType", commentType);
        map.put("commentContent", binding.etComment.getText().toString());
        HttpUtil.getDefault(UrlService.class)
                .addComment(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        operate = 2;
                        binding.etComment.setText("");
                        commentType = 1;
                        commentId = "";
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * Fetches the post and drives the whole render, and every successful action here ends with
     * this call. playerCircleNewsBean is set before setData and setTopicInfo because both read it,
     * and the likes tab takes its rows from that same bean.
     */
    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class)
                .findDynamicInfo(newsId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<PlayerCircleNewsBean>(mActivity) {
                    @Override
                    public void onSuccess(PlayerCircleNewsBean newsBean) {
                        if (newsBean != null) {
                            playerCircleNewsBean = newsBean;
                            //设置数据
                            setData();
                            //设置转发动态
                            setTopicInfo();
                            // Tabs 1 and 2 need a second request for their rows; the likes tab is
                            // rebuilt from the new bean and put back on the favor adapter.
                            if (type == 1 || type == 2) {
                                getCommentList();
                            } else {
                                data.clear();
                                if (!StringUtil.isEmpty(playerCircleNewsBean.getThumbList())) {
                                    data.addAll(playerCircleNewsBean.getThumbList());
                                }
                                binding.rvComment.setAdapter(movementFavorAdapter);
                                updateEmptyOrNetErrorView(data.size() > 0, true, "暂无点赞数据", 0);
                            }
                            // operate is reset after posting so a later plain refresh, such as the
                            // retry view on the likes tab, does not broadcast again.
                            if (operate == 2) {
                                //评论或点赞成功刷新广场数据
                                MessageEvent messageEvent = new MessageEvent(operate, 1);
                                messageEvent.setPlayerCircleNewsBean(newsBean);
                                EventBus.getDefault().post(messageEvent);
                                //广场全局动态列表
                                MessageEvent messageEvent1 = new MessageEvent(operate, 2);
                                messageEvent1.setPlayerCircleNewsBean(newsBean);
                                EventBus.getDefault().post(messageEvent1);
                                operate = 0;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Only code L044 closes the screen, after showing the server's message;
                        // other failures get no handling in this callback and the current content
                        // stays.
                        if (TextUtils.equals(code, "L044")) {
                            ToastUtil.show(errorMsg);
                            finish();
                        }
                    }
                });

    }

    /**
     * Span that forwards its click to the wrapped listener and draws its text in color_3BEBFF
     * without underline; its onClick(View) also satisfies View.OnClickListener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_3BEBFF));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Renders the post text into tvContent and the forwarded entry into rlForward. An empty list
     * shows the post content as plain text, a single entry shows that entry's text with topic
     * links, and more entries build a chain.
     */
    private void setTopicInfo() {
        if (StringUtil.isEmpty(playerCircleNewsBean.getList())) {
            binding.tvContent.setText(playerCircleNewsBean.getContent());
            binding.rlForward.setVisibility(View.GONE);
        } else if (playerCircleNewsBean.getList().size() == 1) {
            binding.rlForward.setVisibility(View.GONE);
            PlayerCircleNewsBean.ListBean listBean = playerCircleNewsBean.getList().get(0);
            String content = listBean.getContent();
            if (StringUtil.isEmpty(listBean.getTopicLit())) {
                binding.tvContent.setText(content);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Topics are matched in list order against the text still left. Example: content
                // "a #x# b #y# c" with topics x then y: the first pass appends "a " and a
                // clickable "#x#" and keeps " b #y# c"; the second appends " b " and "#y#" and
                // keeps " c", which is appended because y is the last topic. A topic whose tag is
                // not in the remaining text adds nothing, so its tag stays plain.
                for (int i = 0; i < listBean.getTopicLit().size(); i++) {
                    PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(i);
                    String topicName = "#" + topicLitBean.getTopicName() + "#";
                    if (!StringUtil.isEmpty(content) && content.contains(topicName)) {
                        String textBefore = content.substring(0, content.indexOf(topicName));
                        String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                        if (!StringUtil.isEmpty(textBefore)) {
                            builder.append(textBefore);
                        }
                        if (!StringUtil.isEmpty(textAfter)) {
                            content = textAfter;
                        } else {
                            content = "";
                        }

                        SpannableString spannableString = new SpannableString(topicName);
                        spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                TopicDetailActivity.startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                            }
                        }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(spannableString);
                    }
                    if (i == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                        builder.append(content);
                    }

                }
                binding.tvContent.setText(builder);
                binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // With several entries, index 0 supplies tvContent's own text with topic links,
            // entries between the first and last are appended as //@name: text, and the last one
            // fills the rlForward box instead of tvContent.
            for (int i = 0; i < playerCircleNewsBean.getList().size(); i++) {
                PlayerCircleNewsBean.ListBean listBean = playerCircleNewsBean.getList().get(i);
                String content = listBean.getContent();
                if (i == 0) {
                    if (!StringUtil.isEmpty(listBean.getTopicLit())) {
                        for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                            PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                            String topicName = "#" + topicLitBean.getTopicName() + "#";
                            if (!StringUtil.isEmpty(content) && content.contains(topicName)) {
                                String textBefore = content.substring(0, content.indexOf(topicName));
                                String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                                if (!StringUtil.isEmpty(textBefore)) {
                                    builder.append(textBefore);
                                }
                                if (!StringUtil.isEmpty(textAfter)) {
                                    content = textAfter;
                                } else {
                                    content = "";
                                }
                                SpannableString spannableString = new SpannableString(topicName);
                                spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        TopicDetailActivity.startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                    }
                                }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                builder.append(spannableString);
                            }
                            if (j == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                                builder.append(content);
                            }
                        }
                    } else {
                        builder.append(content);
                    }
                } else {
                    if (i == playerCircleNewsBean.getList().size() - 1) {
                        // tvContent is set here, before the box is filled, and again after the
                        // loop; the movement method set here makes the spans in tvContent
                        // clickable.
                        binding.tvContent.setText(builder);
                        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        //转发的动态
                        binding.rlForward.setVisibility(View.VISIBLE);
                        // A deleteFlag of "1" replaces the box text with a deleted notice, hides
                        // its picture row and disables the box; otherwise a tap opens another
                        // detail screen for that entry's newsId.
                        if (!StringUtil.isEmpty(listBean.getDeleteFlag()) && TextUtils.equals(listBean.getDeleteFlag(), "1")) {
                            binding.tvForwardName.setText("此动态已被作者删除。");
                            binding.llForwardPic.setVisibility(View.GONE);
                            binding.rlForward.setEnabled(false);
                        } else {
                            binding.llForwardPic.setVisibility(View.VISIBLE);
                            binding.rlForward.setEnabled(true);
                            binding.rlForward.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {

                                    startActivity(mActivity, listBean.getNewsId());
                                }
                            });
                            // The box text starts with a clickable @name that opens the
                            // publisher's profile, then the entry's content with the same topic
                            // matching as above.
                            SpannableStringBuilder forwardBuilder = new SpannableStringBuilder();
                            SpannableString spannableString2 = new SpannableString("@" + listBean.getName());
                            spannableString2.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    PlayerInfoActivity.startActivity(mActivity, listBean.getPublisherId());
                                }
                            }), 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            forwardBuilder.append(spannableString2).append(": ");
                            if (StringUtil.isEmpty(listBean.getTopicLit())) {
                                forwardBuilder.append(listBean.getContent());
                            } else {
                                for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                                    PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                                    String topicName = "#" + topicLitBean.getTopicName() + "#";
                                    if (!StringUtil.isEmpty(content) && content.contains(topicName)) {
                                        String textBefore = content.substring(0, content.indexOf(topicName));
                                        String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                                        if (!StringUtil.isEmpty(textBefore)) {
                                            forwardBuilder.append(textBefore);
                                        }
                                        if (!StringUtil.isEmpty(textAfter)) {
                                            content = textAfter;
                                        } else {
                                            content = "";
                                        }

                                        SpannableString spannableString = new SpannableString(topicName);
                                        spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                            @Override
                                            public void onNoDoubleClick(View v) {
                                                TopicDetailActivity.startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                            }
                                        }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        forwardBuilder.append(spannableString);
                                    }
                                    if (j == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                                        forwardBuilder.append(content);
                                    }
                                }
                            }
                            binding.tvForwardName.setText(forwardBuilder);
                            binding.tvForwardName.setMovementMethod(LinkMovementMethod.getInstance());
                            // The box shows a single picture only when the entry has a url;
                            // urlType "1" hides the video badge and any other value shows it.
                            if (!StringUtil.isEmpty(listBean.getUrl())) {
                                RequestOptions requestOptions = new RequestOptions();
                                requestOptions = requestOptions.placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image);
                                //单图
                                binding.rlForwardSingle.setVisibility(View.VISIBLE);
                                binding.rlForward.setOnClickListener(new OnNoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        startActivity(mActivity, listBean.getNewsId());
                                    }
                                });
                                if (TextUtils.equals(listBean.getUrlType(), "1")) {
                                    binding.ivForwardVideoThumb.setVisibility(View.GONE);
                                } else {
                                    binding.ivForwardVideoThumb.setVisibility(View.VISIBLE);
                                }
                                Glide.with(mActivity).load(listBean.getUrl())
                                        .apply(requestOptions).into(binding.ivForwardSingle);
                            } else {
                                binding.rlForwardSingle.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Entries flagged "1" are left out of the chain entirely; the others add a
                        // clickable @name that opens the publisher's profile.
                        if (!TextUtils.equals(listBean.getDeleteFlag(), "1")) {
                            SpannableString spannableString = new SpannableString("@" + listBean.getName());
                            spannableString.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    PlayerInfoActivity.startActivity(mActivity, listBean.getPublisherId());
                                }
                            }), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.append("//").append(spannableString).append(": ");
                            if (!StringUtil.isEmpty(listBean.getTopicLit())) {
                                for (int j = 0; j < listBean.getTopicLit().size(); j++) {
                                    PlayerCircleNewsBean.ListBean.TopicLitBean topicLitBean = listBean.getTopicLit().get(j);
                                    String topicName = "#" + topicLitBean.getTopicName() + "#";
                                    if (!StringUtil.isEmpty(content) && content.contains(topicName)) {
                                        String textBefore = content.substring(0, content.indexOf(topicName));
                                        String textAfter = content.substring(content.indexOf(topicName) + topicName.length());
                                        if (!StringUtil.isEmpty(textBefore)) {
                                            builder.append(textBefore);
                                        }
                                        if (!StringUtil.isEmpty(textAfter)) {
                                            content = textAfter;
                                        } else {
                                            content = "";
                                        }

                                        SpannableString spannableString2 = new SpannableString(topicName);
                                        spannableString2.setSpan(new Clickable(new OnNoDoubleClickListener() {
                                            @Override
                                            public void onNoDoubleClick(View v) {
                                                TopicDetailActivity.startActivity(mActivity, topicLitBean.getTopicId(), topicLitBean.getTopicCreater());
                                            }
                                        }), 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        builder.append(spannableString2);
                                    }
                                    if (j == listBean.getTopicLit().size() - 1 && !StringUtil.isEmpty(content)) {
                                        builder.append(content);
                                    }
                                }
                            } else {
                                builder.append(content);
                            }
                        }
                    }
                }
            }
            binding.tvContent.setText(builder);
        }
        // When nothing produced text the content block is hidden. Otherwise the expand toggle is
        // wired, with the state kept on the post bean, so a refetch starts from whatever the new
        // bean reports.
        if (TextUtils.isEmpty(binding.tvContent.getText())) {
            binding.llMovementContent.setVisibility(View.GONE);
        } else {
            binding.llMovementContent.setVisibility(View.VISIBLE);
            setTextState(playerCircleNewsBean.isExpand());
            binding.tvState.setOnClickListener(v -> {
                if (playerCircleNewsBean.isExpand()) {
                    playerCircleNewsBean.setExpand(false);
                } else {
                    playerCircleNewsBean.setExpand(true);
                }
                setTextState(playerCircleNewsBean.isExpand());
            });
        }
    }

    /**
     * 设置popupwindow 背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the activity window's alpha; dim-behind is added for any value other than
        // exactly 1 and cleared at 1, so the popup's 0.5 and the dismiss listener's 1 switch it on
        // and off.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Loads the rows for tab 1 or 2 into the shared list and refreshes the comment adapter, which
     * both of these tabs use.
     */
    private void getCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // requestType pins the tab this request was made for; a response that arrives after the
        // user switched tabs is dropped so it cannot overwrite the newer tab's rows.
        final int requestType = type;
        map.put("newsId", newsId);
        HttpUtil.getDefault(UrlService.class)
                .commentDetail(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<CommentBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<CommentBean> commentBeans) {
                        if (requestType != type) {
                            return;
                        }
                        data.clear();
                        // A null or empty response still clears the list, so that tab shows its
                        // empty view.
                        if (!StringUtil.isEmpty(commentBeans)) {
                            data.addAll(commentBeans);
                        }
                        movementCommentAdapter.notifyDataSetChanged();
                        // The empty text depends on the tab: type 1 gets the comments text, any
                        // other type the forwards text.
                        updateEmptyOrNetErrorView(data.size() > 0, true, type == 1 ? "暂无评论数据" : "暂无转发数据", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Shows the error state; the second argument is true for every failure
                        // code except Api.NET_ERROR_CODE.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }


    //设置数据
    private void setData() {
        // Fills the header, like state, tab counts, match card, attachments and follow icon from
        // playerCircleNewsBean; the delete icon shows only when isDelete is "1".
        if (TextUtils.equals(playerCircleNewsBean.getIsDelete(), "1")) {
            binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
        }
        RequestOptions requestOptions = new RequestOptions();
        // The avatar is circle-cropped, with the default head image used both while loading and on
        // error.
        requestOptions = requestOptions.placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).transform(new CircleCrop());
        Glide.with(mActivity).load(playerCircleNewsBean.getPlayerImg())
                .apply(requestOptions).into(binding.ivHead);
        binding.tvName.setText(playerCircleNewsBean.getPlayerName());

        // INVISIBLE keeps the location's space in the layout when both parts are empty. Equal
        // parts are shown once, so province "X" and city "X" give "X", while "X" and "Y" give "X
        // Y".
        if (StringUtil.isEmpty(playerCircleNewsBean.getProvince()) && StringUtil.isEmpty(playerCircleNewsBean.getCity())) {
            binding.tvLocation.setVisibility(View.INVISIBLE);
        } else {
            binding.tvLocation.setVisibility(View.VISIBLE);
            if (TextUtils.equals(playerCircleNewsBean.getProvince(), playerCircleNewsBean.getCity())) {
                binding.tvLocation.setText(playerCircleNewsBean.getCity());
            } else {
                binding.tvLocation.setText(playerCircleNewsBean.getProvince() + " " + playerCircleNewsBean.getCity());
            }
        }
        if (StringUtil.isEmpty(playerCircleNewsBean.getTeamName())) {
            binding.tvTeam.setText("");
        } else {
            binding.tvTeam.setText("From " + playerCircleNewsBean.getTeamName());
        }
        binding.likeButton.setFavorText("赞");
        binding.tvTime.setText(playerCircleNewsBean.getCreateTimeFormat());
        //设置点赞 1 没赞  2已赞
        if (TextUtils.equals(playerCircleNewsBean.getIsThumb(), "2")) {
            binding.likeButton.setLiked(true);
        } else {
            binding.likeButton.setLiked(false);
        }
        // The tab labels carry counts from the post and are rewritten on every fetch, so they
        // follow each like, comment and delete.
        binding.tvFollow.setText("转发" + playerCircleNewsBean.getTransmitNum());
        binding.tvPinglun.setText("评论" + playerCircleNewsBean.getCommentNumber());
        binding.tvFavor.setText("赞" + playerCircleNewsBean.getThumNumber());

        // The match card appears only when the post has a match with a non-empty process id.
        if (playerCircleNewsBean.getTbUnionMatchDto() != null && !TextUtils.isEmpty(playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId())) {
            //赛事
            binding.llMatchInfo.setVisibility(View.VISIBLE);
            PlayerCircleNewsBean.TbUnionMatchDtoBean tbUnionMatchDto = playerCircleNewsBean.getTbUnionMatchDto();
            // Both scores present give a score line, e.g. scores 2 and 1 become "Home 2-1 Away";
            // otherwise the two team names are joined with vs.
            if (!TextUtils.isEmpty(tbUnionMatchDto.getHomeTeamScore()) && !TextUtils.isEmpty(tbUnionMatchDto.getVisitTeamScore())) {
                binding.tvMatchResult.setText(tbUnionMatchDto.getHomeTeamName() + " " + tbUnionMatchDto.getHomeTeamScore() + "-"
                        + tbUnionMatchDto.getVisitTeamScore() + " " + tbUnionMatchDto.getVisitTeamName());
            } else {
                binding.tvMatchResult.setText(tbUnionMatchDto.getHomeTeamName() + " vs " + tbUnionMatchDto.getVisitTeamName());
            }
            //1：杯赛 2联赛 3约战
            if (playerCircleNewsBean.getUnionMatchType() == 1) {
                binding.tvMatchType.setText("杯赛");
                binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_cup_match));
            } else if (playerCircleNewsBean.getUnionMatchType() == 2) {
                binding.tvMatchType.setText("联赛");
                binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_league));
            } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                binding.tvMatchType.setText("约战");
                binding.ivMatchType.setImageDrawable(getResources().getDrawable(R.drawable.ic_war_match));
            }

            // Match types 1 and 2 open CompetitionDetailActivity and 3 opens WarDetailActivity,
            // both with the match process id; any other type does nothing on tap.
            binding.llMatchInfo.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (playerCircleNewsBean.getUnionMatchType() == 1 || playerCircleNewsBean.getUnionMatchType() == 2) {
                        CompetitionDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId());
                    } else if (playerCircleNewsBean.getUnionMatchType() == 3) {
                        //约战
                        WarDetailActivity.startActivity(mActivity, playerCircleNewsBean.getTbUnionMatchDto().getMatchProcessId(), "", 2);

                    }
                }
            });
        } else {
            binding.llMatchInfo.setVisibility(View.GONE);
        }

        binding.tvTime.setText(playerCircleNewsBean.getCreateTimeFormat());
        //设置图片
        setImage();
        // isFollow "1" shows the follow icon, anything else the icon whose tap opens
        // DynamicDealDialog.
        if (TextUtils.equals(playerCircleNewsBean.getIsFollow(), "1")) {
            binding.ivFocusPlayer.setImageResource(R.drawable.ic_focus_player);
        } else {
            binding.ivFocusPlayer.setImageResource(R.drawable.qyq_icon_click);
        }

        // The icon is hidden on the current user's own posts, compared by player id against
        // UserInfo.player.
        if (TextUtils.equals(playerCircleNewsBean.getPlayerId(), UserInfo.player.getId())) {
            binding.ivFocusPlayer.setVisibility(View.GONE);
        }else {
            binding.ivFocusPlayer.setVisibility(View.VISIBLE);
        }
    }

    //收起全文
    private void setTextState(boolean isExpand) {
        // Posted to the view so getLineCount reads the laid-out text rather than a layout not yet
        // built. Over 8 lines shows tvState and either lifts the line limit when expanded or caps
        // it at 8; 8 lines or fewer hide the toggle.
        binding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = binding.tvContent.getLineCount();//拿到字符串的行数。
                if (lineCount > 8) {
                    binding.tvState.setVisibility(View.VISIBLE);
                    if (isExpand) {
                        binding.tvContent.setMaxLines(Integer.MAX_VALUE);
                        binding.tvState.setBackground(getResources().getDrawable(R.drawable.ic_movement_collapse));
                    } else {
                        binding.tvContent.setMaxLines(8);
                        binding.tvState.setBackground(getResources().getDrawable(R.drawable.ic_movement_expand));
                    }

                } else {
                    binding.tvState.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Chooses the layout by attachment count: one attachment goes to rlSingle, more than one to
     * the grid, and an empty or missing list hides both.
     */
    private void setImage() {
        if (!StringUtil.isEmpty(playerCircleNewsBean.getAttachList())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.ic_default_image);
            if (playerCircleNewsBean.getAttachList().size() == 1) {
                //单图
                binding.rlSingle.setVisibility(View.VISIBLE);
                binding.gridView.setVisibility(View.GONE);
                binding.ivSingle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // attachType 2 is shown with the video badge, and its cover comes from the first
                // frame URL when one exists.
                if (playerCircleNewsBean.getAttachList().get(0).getAttachType() == 2) {
                    binding.ivVideoThumb.setVisibility(View.VISIBLE);
                    String attachUrl = playerCircleNewsBean.getAttachList().get(0).getAttachUrl();
                    if (StringUtil.isEmpty(playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl())) {
                        //无首帧图时从视频地址取缩略图
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The thumbnail is read off the UI thread, then applied on the UI
                                // thread; a null result leaves the current image in place.
                                Bitmap urlVideoThumbnail = PhotoUtils.getUrlVideoThumbnail(attachUrl);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (urlVideoThumbnail != null) {
                                            binding.ivSingle.setImageBitmap(urlVideoThumbnail);
                                        }
                                    }
                                });
                            }
                        }).start();

                    } else {
                        Glide.with(mActivity).load(playerCircleNewsBean.getAttachList().get(0).getFirstFrameUrl())
                                .apply(requestOptions).into(binding.ivSingle);
                    }
                } else {
                    binding.ivVideoThumb.setVisibility(View.GONE);
                    Glide.with(mActivity).load(playerCircleNewsBean.getAttachList().get(0).getAttachUrl())
                            .apply(requestOptions).into(binding.ivSingle);
                    // Missing dimensions hide the tall-image label. Otherwise it shows when
                    // width*20 <= height*9: 900x2000 gives 18000 <= 18000, so it shows; 1080x1920
                    // gives 21600 > 17280, so it stays hidden.
                    if (playerCircleNewsBean.getAttachList().get(0).getWidth() == 0
                            || playerCircleNewsBean.getAttachList().get(0).getHeight() == 0) {
                        binding.tvBigImg.setVisibility(View.GONE);
                    } else {
                        if (playerCircleNewsBean.getAttachList().get(0).getWidth() * 20 <= playerCircleNewsBean.getAttachList().get(0).getHeight() * 9) {
                            binding.tvBigImg.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvBigImg.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                binding.rlSingle.setVisibility(View.GONE);
                binding.gridView.setVisibility(View.VISIBLE);
                if (playerCircleNewsBean.getAttachList().size() > 1) {
                    GridImageAdapter gridImageAdapter = new GridImageAdapter(mActivity, playerCircleNewsBean.getAttachList());
                    binding.gridView.setAdapter(gridImageAdapter);
                    gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            //多图 打开查看
                            List<String> uriList = new ArrayList<>();
                            // All originals are passed so the viewer can page through them,
                            // opening at the tapped position.
                            for (int i = 0; i < playerCircleNewsBean.getAttachList().size(); i++) {
                                uriList.add(playerCircleNewsBean.getAttachList().get(i).getProtoUrl());//原图
                            }
                            ImageViewActivity.startActivity(mActivity, uriList, position);
                        }

                    });
                }

            }
        } else {
            binding.rlSingle.setVisibility(View.GONE);
            binding.gridView.setVisibility(View.GONE);
        }
    }
}
