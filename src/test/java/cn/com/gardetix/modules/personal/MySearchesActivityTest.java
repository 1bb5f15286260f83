/*
 * Opens the saved-searches screen for an account whose saved search is already on the server, and
 * checks that its row shows the name, kind and keyword labels. It then taps that row. The screen
 * that opens must be FragmentListActivity carrying a CompanySearchOptions extra whose first
 * keyword is the saved one. Its list must include the two matching companies and leave out a
 * third.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.modules.entities.FragmentListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My searches: a saved search is listed with its kind and option labels, and a tap runs it again
 * as a company filter that lists the matching companies.
 */
@RunWith(RobolectricTestRunner.class)
public class MySearchesActivityTest {
    private final AppRunner runner = new AppRunner();

    @Test
    public void savedSearchListedAndRunAgain() {
        runner.login("13800000001", "123456");
        Activity list = runner.launch(new Intent(RuntimeEnvironment.getApplication(), MySearchesActivity.class), 1500);
        List<String> texts = AppRunner.texts(list);
        // contains compares whole texts, so each label has to be a TextView of its own for these
        // checks to pass.
        assertTrue(texts.toString(), texts.contains("智能方向企业") && texts.contains("企业") && texts.contains("智能"));
        MyNotesActivityTest.row(list, "智能方向企业").performClick();
        Activity results = runner.run(1000);
        assertEquals(FragmentListActivity.class, results.getClass());
        CompanySearchOptions options = (CompanySearchOptions) results.getIntent().getSerializableExtra("searchOptions");
        assertEquals("智能", options.getKeyWords().get(0));
        texts = AppRunner.texts(results);
        assertTrue(texts.toString(), texts.contains("智影") && texts.contains("听语智能") && !texts.contains("云栈科技"));
    }
}
