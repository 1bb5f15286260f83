package cn.com.gardetix.modules.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.modules.main.UnVipDialogActivity;
import stubserver.PaidMembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Brand detail (J9) reached from a brand list row (J2): member-only for an unpaid user, and for a
 * paid one its sections, the analysis screens its tiles open (J14-J19, J17 rankings) and a tag's
 * filtered brand list (J13).
 */
@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {
    private final AppRunner runner = new AppRunner();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void brandRowOpensDetailWhichAnUnpaidUserMayNotSee() {
        runner.login("13800000001", "123456");
        Activity list = runner.launch(new Intent(ctx, FragmentListActivity.class)
                .putExtra("title", "品牌机构").putExtra("searchOptions", new BrandSearchOptions()), 1500);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertTrue(rv.getAdapter().getItemCount() > 0);
        rv.getChildAt(0).performClick();
        // 4011: the membership dialog opens over the brand screen, which shows "no permission".
        assertEquals(UnVipDialogActivity.class, runner.run(1500).getClass());
        runner.front().finish();
        Activity brand = runner.run(100);
        assertEquals(BrandActivity.class, brand.getClass());
        assertTrue(AppRunner.texts(brand).contains("暂无权限"));
        assertEquals(View.GONE, brand.findViewById(R.id.retry).getVisibility());
    }

    @Test
    public void refusedBrandAnalysisOpensOneMembershipDialogAtATime() {
        runner.login("13800000001", "123456");
        // Both of its requests are refused (4011); closing the one dialog shows the screen.
        assertEquals(UnVipDialogActivity.class, runner.launch(new Intent(ctx, BrandLpActivity.class).putExtra("id", "b1"), 1500).getClass());
        runner.front().findViewById(R.id.close_button).performClick();
        Activity lp = runner.run(100);
        assertEquals(BrandLpActivity.class, lp.getClass());
        // A later refusal opens the dialog again.
        lp.findViewById(R.id.retry).performClick();
        assertEquals(UnVipDialogActivity.class, runner.run(1500).getClass());
    }

    @Test
    public void refusedAnalysisWithHandedOverCountsEndsOnTheRetryView() {
        runner.login("13800000001", "123456");
        // The counts handed over by the brand screen do not hide the spinner, so a refused first load shows retry.
        Class<?>[] screens = {BrandInvestmentActivity.class, BrandInvestorBusinessActivity.class, BrandFaBusinessActivity.class};
        for (Class<?> screen : screens) {
            assertEquals(UnVipDialogActivity.class, runner.launch(new Intent(ctx, screen).putExtra("id", "b1"), 1500).getClass());
            runner.front().findViewById(R.id.close_button).performClick();
            Activity analysis = runner.run(100);
            assertEquals(screen, analysis.getClass());
            assertEquals(screen.getSimpleName(), View.VISIBLE, analysis.findViewById(R.id.error).getVisibility());
            analysis.finish();
            runner.run(100);
        }
    }

    @Test
    public void paidUserSeesBrandSectionsAndTheirAnalysisScreens() {
        PaidMembers.mark("86.13800000003");
        runner.login("13800000003", "pay333");
        Intent intent = new Intent(ctx, BrandActivity.class).putExtra("brandId", "b3");
        Activity brand = runner.launch(intent, 2000);
        assertTrue(AppRunner.texts(brand).contains("南山医疗资本"));
        int[] tiles = {R.id.brand_rank, R.id.griditem_business_lp, R.id.griditem_invest_trend, R.id.griditem_exit_event,
            R.id.griditem_investor_fund, R.id.griditem_fa_total};
        Class<?>[] screens = {SeeAllActivity.class, BrandLpActivity.class, BrandInvestmentActivity.class, BrandExitActivity.class,
            BrandInvestorBusinessActivity.class, BrandFaBusinessActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            brand.findViewById(tiles[i]).performClick();
            Activity screen = runner.run(1500);
            assertEquals(screens[i], screen.getClass());
            assertEquals("b3", screen.getIntent().getStringExtra("id"));
            RecyclerView rv = screen.findViewById(R.id.recycler_view);
            assertTrue(screens[i].getSimpleName(), rv.getAdapter().getItemCount() > 0);
            screen.finish();
            runner.run(100);
        }
        // A tag label opens the brand list filtered by that tag: only this brand carries tag 3.
        TextView tag = (TextView) ((ViewGroup) brand.findViewById(R.id.brand_tags)).getChildAt(0);
        tag.performClick();
        Activity tagged = runner.run(1500);
        assertEquals(FragmentListActivity.class, tagged.getClass());
        assertEquals(tag.getText().toString(), ((TextView) tagged.findViewById(R.id.title)).getText().toString());
        assertEquals(1, ((RecyclerView) tagged.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(AppRunner.texts(tagged).contains("南山医疗资本"));
    }
}
