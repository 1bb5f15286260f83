/*
 * Inflates its grid, reads the sub-dimension list from the arguments and hands it, with the host
 * activity, to a SettingGridAdapter; the view bindings live from onCreateView until onDestroyView.
 */
package cn.com.gardetix.modules.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.message.DimensionSubordinate;
import cn.com.gardetix.modules.message.adapter.SettingGridAdapter;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

import java.util.List;

/**
 * One dimension tab of the push settings: a grid of its sub-dimensions (argument "value"), each
 * toggled in the host MessageSettingsActivity's selection map.
 */
public class MessageSettingsFragment extends Fragment {

    @BindView(R.id.grid_view)
    AutoMeasureHeightGridView gridView;

    private Unbinder unbinder;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments bundle the adapter receives a null list; the cast is unchecked, so
        // whatever is stored under "value" must be a list of DimensionSubordinate.
        List<DimensionSubordinate> list = getArguments() == null ? null
                : (List<DimensionSubordinate>) getArguments().getSerializable("value");
        // The host must be a MessageSettingsActivity, or this cast throws ClassCastException.
        gridView.setAdapter(new SettingGridAdapter((MessageSettingsActivity) getActivity(), list));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so gridView is null once the view is gone.
        unbinder.unbind();
    }
}
