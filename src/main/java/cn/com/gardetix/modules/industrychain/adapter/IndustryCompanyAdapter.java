/*
 * Lists companies in an industry chain, with an optional title row above them, using the
 * multiviewadapter library. The constructor adds the title manager before the list manager, so the
 * title is always the first row when present. It also picks the row binder from the type argument.
 * setData replaces the rows and addData appends them. notifyItemFollowed updates one company in
 * place and refreshes its row, shifting the position by the number of title rows.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import android.text.TextUtils;

import cn.com.gardetix.data.model.industrychain.IndustryCompanyViewModel;
import cn.com.gardetix.modules.industrychain.binder.ChainCompanyAItemBinder;
import cn.com.gardetix.modules.industrychain.binder.ChainCompanyAllItemBinder;
import cn.com.gardetix.modules.industrychain.binder.ChainCompanyItemBinder;
import cn.com.gardetix.modules.industrychain.binder.ChainCompanyOItemBinder;
import cn.com.gardetix.modules.industrychain.binder.ChainTitleItemBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class IndustryCompanyAdapter extends RecyclerAdapter {


    /**
     * Holds zero or one title string. Its count is the offset between list indexes and adapter
     * positions.
     */
    private DataItemManager<String> titleManager = new DataItemManager<>(this);
    private DataListManager<IndustryCompanyViewModel> dataManager;


    /**
     * Type picks the row binder: 0 uses the all-company binder, 1 through 4 share the A binder, 6
     * uses the O binder, and 5 or any other value uses the plain binder.
     */
    public IndustryCompanyAdapter(int type) {

        addDataManager(titleManager);
        registerBinder(new ChainTitleItemBinder());

        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);

        switch (type) {
            case 0:
                registerBinder(new ChainCompanyAllItemBinder());
                break;
            case 1:
                registerBinder(new ChainCompanyAItemBinder());
                break;
            case 2:
                registerBinder(new ChainCompanyAItemBinder());
                break;
            case 3:
                registerBinder(new ChainCompanyAItemBinder());
                break;
            case 4:
                registerBinder(new ChainCompanyAItemBinder());
                break;
            case 5:
                registerBinder(new ChainCompanyItemBinder());
                break;
            case 6:
                registerBinder(new ChainCompanyOItemBinder());
                break;
            default:
                registerBinder(new ChainCompanyItemBinder());
                break;

        }
    }


    /**
     * An empty or null title leaves any earlier title in place rather than removing it.
     */
    public void addData(List<IndustryCompanyViewModel> data, String title) {

        if (!TextUtils.isEmpty(title)) {
            titleManager.setItem(title);
        }
        dataManager.addAll(data);
    }

    /**
     * Replaces all rows. The title follows the same rule as addData.
     */
    public void setData(List<IndustryCompanyViewModel> data, String title) {
        if (!TextUtils.isEmpty(title)) {
            titleManager.setItem(title);
        }
        dataManager.set(data);
    }

    /**
     * Stops at the first company whose id matches. For example, with a title row present, a match
     * at list index 2 refreshes adapter position 3.
     */
    public void notifyItemFollowed(String companyId, boolean isFollowed) {
        for (int i = 0; i < dataManager.getCount(); i++) {
            IndustryCompanyViewModel industryCompanyViewModel = dataManager.get(i);
            if (industryCompanyViewModel.getCompanyId().equals(companyId)) {
                // The status is set to 1 when followed and 2 when not.
                industryCompanyViewModel.setAttentionStatus(isFollowed ? 1 : 2);
                notifyItemChanged(i + titleManager.getCount());
                break;
            }
        }
    }

}
