/*
 * Launches FragmentListActivity once per kind of search options and checks the title it shows, the
 * class of the fragment it hosts in R.id.container and that the hosted list has rows. options and
 * lists are parallel arrays of eleven entries each: entry i of one must match entry i of the
 * other, so a new kind has to be added to both at the same index. One sign-in covers all launches,
 * and each activity is finished before the next starts.
 */
package cn.com.gardetix.modules.entities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FinancingSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
import cn.com.gardetix.data.model.searchoptions.MASearchOptions;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.brand.BrandListFragment;
import cn.com.gardetix.modules.deals.ExitsDealsListFragment;
import cn.com.gardetix.modules.deals.FinancingDealsListFragment;
import cn.com.gardetix.modules.deals.MADealsListFragment;
import cn.com.gardetix.modules.deals.NewIssueDealsListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The list for a saved or linked filter (J13, with the embedded deal lists J13b): the options'
 * type picks the hosted list, which loads the server's rows at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentListActivityTest {
    private final AppRunner runner = new AppRunner();
    /**
     * The application context builds every launch intent.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void optionsTypeChoosesTheListAndItLoads() {
        SearchOptions[] options = {new CompanySearchOptions(), new InvestorSearchOptions(), new FundSearchOptions(),
            new LPSearchOptions(), new AgencySearchOptions(), new PeopleSearchOptions(), new BrandSearchOptions(),
            new FinancingSearchOptions(), new MASearchOptions(), new NewIssueSearchOptions(), new ExitsSearchOptions()};
        // Expected hosted class for options[i]; for example options[6], BrandSearchOptions, must
        // yield BrandListFragment.
        Class<?>[] lists = {CompanyFragment.class, InvestorFragment.class, FundFragment.class, LPFragment.class,
            AgencyFragment.class, PeopleFragment.class, BrandListFragment.class, FinancingDealsListFragment.class,
            MADealsListFragment.class, NewIssueDealsListFragment.class, ExitsDealsListFragment.class};
        runner.login("13800000001", "123456");
        for (int i = 0; i < options.length; i++) {
            Activity a = runner.launch(new Intent(ctx, FragmentListActivity.class)
                    .putExtra("title", "标签" + i).putExtra("searchOptions", options[i]), 1500);
            assertEquals("标签" + i, ((TextView) a.findViewById(R.id.title)).getText().toString());
            // The hosted list is found by its container id, not by a tag.
            Fragment hosted = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(lists[i], hosted.getClass());
            RecyclerView rv = hosted.getView().findViewById(R.id.recycler_view);
            // The class's simple name is the failure message, naming the list that came back
            // empty.
            assertTrue(lists[i].getSimpleName(), rv.getAdapter().getItemCount() > 0);
            a.finish();
            // A short run lets the finish take effect before the next launch.
            runner.run(100);
        }
    }
}
