/*
 * Writes a note on an entity, finds it in the notes list, changes it in the editor and deletes it
 * from the list with a long press and the dialog's OK. The public static row helper, also used by
 * the other screen tests in this package, finds the list row that shows a given text. It walks the
 * view tree from the window's decor view and tests only the direct children of each RecyclerView.
 * Between attempts it scrolls every shown RecyclerView, for up to six attempts.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notes: writing a note on an entity, the "my notes" list, editing a note in the editor and
 * deleting it from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNotesActivityTest {
    private final AppRunner runner = new AppRunner();

    /** The row of a list on the screen that shows the text, scrolling the lists to reach it; or null. */
    public static View row(Activity activity, String text) {
        // Each attempt searches the tree; on a miss every shown list scrolls by 300 pixels and the
        // main looper idles, so the adapter binds the rows that came into view. Only five of those
        // scrolls are followed by a search, so a row more than 1500 pixels down is not reached.
        View root = activity.getWindow().getDecorView();
        for (int step = 0; step < 6; step++) {
            View found = row(root, text);
            if (found != null) {
                return found;
            }
            scroll(root);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    private static View row(View view, String text) {
        // Hidden views and leaves end the search. A RecyclerView's direct children are tested
        // whole with shows instead of being descended into, so the returned view is the row itself
        // rather than the TextView inside it.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = view instanceof RecyclerView ? (shows(child, text) ? child : null) : row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares by characters against any CharSequence, including spanned text.
        // The whole text must match, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void scroll(View view) {
        // isShown skips lists that have a hidden ancestor, but the walk still goes on into every
        // child, so nested lists are scrolled too.
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void writeListEditAndDeleteNote() {
        runner.login("13800000001", "123456");
        Context app = RuntimeEnvironment.getApplication();
        Activity write = runner.launch(new Intent(app, WriteNoteActivity.class)
                .putExtra("contextId", "c2").putExtra("contextType", 1), 1000);
        ((EditText) write.findViewById(R.id.edit_text)).setText("跟进B轮进展");
        write.findViewById(R.id.done).performClick();
        runner.run(1000);
        assertTrue(write.isFinishing());

        Activity notes = runner.launch(new Intent(app, MyNotesActivity.class), 1000);
        // The list's texts serve as the failure message, so a miss shows what the screen held.
        assertNotNull(AppRunner.texts(notes).toString(), row(notes, "跟进B轮进展"));
        row(notes, "跟进B轮进展").performClick();
        Activity editor = runner.run(1000);
        assertEquals(NoteEditorActivity.class, editor.getClass());
        // The edit button is pressed once before the text is set and once after it; the list check
        // further down depends on the second press.
        editor.findViewById(R.id.edit_button).performClick();
        runner.run(100);
        ((EditText) editor.findViewById(R.id.edit_text)).setText("B轮已交割");
        editor.findViewById(R.id.edit_button).performClick();
        runner.run(1000);
        editor.finish();
        runner.run(300);
        // the editor's save reloads the list
        assertNotNull(row(notes, "B轮已交割"));

        row(notes, "B轮已交割").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        runner.run(1000);
        assertNull(row(notes, "B轮已交割"));
        // Launching afresh and reading runner.front() checks the server's copy, since the open
        // list could drop the row even if the delete never reached the server.
        runner.launch(new Intent(app, MyNotesActivity.class), 1000);
        assertFalse(AppRunner.texts(runner.front()).contains("B轮已交割"));
    }
}
