/*
 * Supplies the home screen's team cards to a ViewPager, one page per TeamCardBean. instantiateItem
 * inflates a fresh view for each page and fills in name, logo, unfinished schedule and process
 * counts, and the latest notice. It adds the view to the container and returns that view as the
 * page key, which isViewFromObject matches by identity and destroyItem removes. Tapping a card
 * opens the team's detail screen by team id.
 */
package com.valvovik.football.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.TeamCardBean;
import com.valvovik.football.databinding.ItemHomeTeamBinding;

import java.util.List;

/**
 * 首页球队卡片
 */
public class TeamCardAdapter extends PagerAdapter {

    private Context mContext;
    private List<TeamCardBean> mData;

    public TeamCardAdapter(Context ctx, List<TeamCardBean> data) {
        this.mContext = ctx;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false here because the view is added to the container explicitly below.
        ItemHomeTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_team, container, false);
        TeamCardBean bean = mData.get(position);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamDetailActivity.startActivity(mContext, bean.getTeamId());
            }
        });
        binding.tvTeamName.setText(bean.getTeamName());
        // A null or failing icon URL shows the default team logo.
        Glide.with(mContext).load(bean.getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.ic_team_logo).error(R.drawable.ic_team_logo).transform(new CircleCrop()))
                .into(binding.ivTeamLogo);
        // Appending "" turns the count into a String. A bare numeric count would go to the
        // setText(int) overload, which treats it as a resource id.
        binding.tvScheduleNum.setText(bean.getUnfinishedScheduleNum() + "");
        binding.tvMatchNum.setText(bean.getUnfinishedProcess() + "");
        // A null or empty notice shows a fixed "no notice" text after the same "公告：" prefix.
        if (StringUtil.isEmpty(bean.getLastNotice())) {
            binding.tvLastNotice.setText("公告：暂无公告");
        } else {
            binding.tvLastNotice.setText("公告：" + bean.getLastNotice());
        }

        binding.llSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.llMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // PagerAdapter expects instantiateItem to add the page itself. Without this call the page
        // is never shown.
        container.addView(binding.getRoot());

        return binding.getRoot();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so reference equality is the match.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as its key.
        container.removeView((View) object);
    }
}
