/*
 * Shows one page of a four-page guide, chosen by an int index. getInstance stores the index in the
 * arguments, and onCreateView reads it back after inflating the binding before initView sets up
 * the page. Only index 3 shows the agreement checkbox and the enter button. The button's enabled
 * state follows the checkbox, and clicking it asks the host GuideActivity to enter the app. The
 * checkbox label carries two clickable spans that open the privacy policy and the user agreement
 * in a web view.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.base.BaseWebViewActivity;
import com.valvovik.football.R;
import com.valvovik.football.activity.GuideActivity;
import com.valvovik.football.databinding.FragmentGuideBinding;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class GuideFragment extends BaseFragment {
    private FragmentGuideBinding binding;
    private int type;


    /**
     * The index travels in the arguments Bundle under the "type" key so that onCreateView can read
     * it back with the same key.
     */
    public static GuideFragment getInstance(int type) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);
        // Expects the arguments Bundle set by getInstance; the index must be present before
        // initView uses it.
        type = getArguments().getInt("type");
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The index picks one of four drawables, so type must be 0 to 3; for example type 2 shows
        // ic_guide3, and any other value throws ArrayIndexOutOfBoundsException.
        binding.imgPage.setImageResource(new int[]{R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3, R.drawable.ic_guide4}[type]);
        if (type == 3) {
            //最后一页
            binding.cbAgreement.setVisibility(View.VISIBLE);
            binding.tvEnterApp.setVisibility(View.VISIBLE);
        } else {
            binding.cbAgreement.setVisibility(View.GONE);
            binding.tvEnterApp.setVisibility(View.GONE);
        }
        binding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.tvEnterApp.setEnabled(isChecked);
            }
        });
        // The click handler casts mActivity to GuideActivity, so the fragment must be hosted by
        // that activity.
        binding.tvEnterApp.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ((GuideActivity)mActivity).enterApp();
            }
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString clauseSpan = new SpannableString("《水象足球隐私政策》");
        SpannableString clause2Span = new SpannableString("《用户使用协议》");
        clauseSpan.setSpan(new Clickable(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BaseWebViewActivity.show(mActivity, UrlService.PrivacyPolicyUrl, "水象足球隐私政策");
            }
        }), 0, clauseSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clause2Span.setSpan(new Clickable(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BaseWebViewActivity.show(mActivity, UrlService.UserAgreementUrl, "用户使用协议");
            }
        }), 0, clause2Span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the two appended SpannableStrings carry a ClickableSpan; the plain connecting words
        // around them are not clickable.
        builder.append("同意").append(clauseSpan).append("和").append(clause2Span);
        binding.cbAgreement.setText(builder);
        // Without LinkMovementMethod the ClickableSpans get no touch events and the links would
        // not open.
        binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The change listener fires only on later changes, so this sets the initial state; an
        // unchecked box leaves entering disabled.
        binding.tvEnterApp.setEnabled(binding.cbAgreement.isChecked());
    }

    /**
     * Span that forwards clicks to a wrapped listener, so each link can use an
     * OnNoDoubleClickListener, and draws its text in the color_3F8CFF color without an underline.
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
            ds.setColor(getResources().getColor(R.color.color_3F8CFF));
            ds.setUnderlineText(false);
        }
    }
}
