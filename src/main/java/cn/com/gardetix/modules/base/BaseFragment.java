/*
 * Base fragment that gives subclasses a LoadingDialog once the activity exists, and answers login
 * checks from the login response cached in Reservoir storage.
 */
package cn.com.gardetix.modules.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.modules.widgets.dialog.LoadingDialog;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;

import java.io.IOException;

public class BaseFragment extends Fragment {

    /**
     * Null until onActivityCreated runs, so subclasses must not use it in earlier callbacks such
     * as onAttach or onCreate.
     */
    protected LoadingDialog loadingDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
    }

    protected boolean isLoggedIn() {
        try {
            // An IOException from the store is printed and treated as not logged in.
            return Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    protected LoginResponse getLoginInfo() {
        try {
            // Checking presence first makes a missing key return null without a read; a failed
            // check or read also returns null.
            if (Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE)) {
                return Reservoir.get(Constants.FileCacheKeys.LOGIN_RESPONSE, LoginResponse.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
