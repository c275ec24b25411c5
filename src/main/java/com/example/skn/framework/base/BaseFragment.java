package com.example.skn.framework.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every fragment: mActivity is the hosting screen from onAttach on. Permission results
 * go through EasyPermissions to fragments that implement its PermissionCallbacks.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    private EmptyOrNetErrorView emptyOrNetErrorView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    /**
     * Puts the empty/network-error view into the ViewStub stubId under root; a tap on it runs
     * onRetryClick. Show or hide it with updateEmptyOrNetErrorView.
     */
    protected void initEmptyOrNetErrorView(View root, int stubId, View.OnClickListener onRetryClick) {
        EmptyOrNetErrorView view = EmptyOrNetErrorView.inflate(root, stubId, 0, null, onRetryClick);
        if (view != null) {
            emptyOrNetErrorView = view;
        }
    }

    /**
     * Hides the empty/network-error view when hasData; otherwise shows the empty state when
     * netAvailable (the server answered), else the network error state.
     */
    protected void updateEmptyOrNetErrorView(boolean hasData, boolean netAvailable) {
        updateEmptyOrNetErrorView(hasData, netAvailable, null, 0);
    }

    /**
     * As above, with the empty state's text (default when empty) and icon (none when 0).
     */
    protected void updateEmptyOrNetErrorView(boolean hasData, boolean netAvailable, String emptyText, int emptyIcon) {
        if (emptyOrNetErrorView != null) {
            emptyOrNetErrorView.update(hasData, netAvailable, emptyText, emptyIcon);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
