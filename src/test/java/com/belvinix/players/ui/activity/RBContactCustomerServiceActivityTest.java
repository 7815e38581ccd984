/*
 * Builds the contact screen under Robolectric on a tall screen, so several question rows are laid
 * out. The test checks the help question list, how the highlight moves on selection, and the
 * feedback form's submit flow. The content view is bound again with the generated binding so the
 * test reaches the form views directly. Submitting non-empty text disables the button until the
 * network call ends, so the test waits for the button to come back and then reads the failure
 * toast.
 */
package com.belvinix.players.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvinix.players.R;
import com.belvinix.players.databinding.ActivityContactCustomerServiceXxBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The contact screen: its help questions and the feedback form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")   // room for several question rows under the form
public class RBContactCustomerServiceActivityTest {

    /**
     * A row's question colour marks which row is selected, and the row must be laid out, which the
     * tall screen qualifier ensures.
     */
    private static int colorOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.contact_tv_question)).getCurrentTextColor();
    }

    @Test
    public void listsHelpQuestionsAndSendsFeedbackAboutTheChosenOne() throws InterruptedException {
        RBContactCustomerServiceActivity screen = Robolectric.buildActivity(RBContactCustomerServiceActivity.class).setup().get();
        ActivityContactCustomerServiceXxBinding b = ActivityContactCustomerServiceXxBinding.bind(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = b.recyclerView;
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("视频无法播放", ((TextView) list.getChildAt(0).findViewById(R.id.contact_tv_question)).getText().toString());
        int blue = screen.getColor(R.color.color_blue);
        // The first question starts out selected in blue.
        assertEquals(blue, colorOf(list, 0));

        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(blue, colorOf(list, 1));
        // Choosing row 1 moves the blue to it and turns row 0 grey.
        assertEquals(screen.getColor(R.color.colorA9A9A9), colorOf(list, 0));

        b.contactBtnSubmitInfo.performClick();
        // Empty text is refused with a prompt before anything is sent.
        assertEquals("请输入您的问题或建议", ShadowToast.getTextOfLatestToast());

        b.contactEtBackfeed.setText("加密视频打不开");
        b.contactBtnSubmitInfo.performClick();
        // The button stays disabled while the submit is in flight, and the loop below uses its
        // return as the signal.
        assertFalse(b.contactBtnSubmitInfo.isEnabled());
        // the form's host can't be reached: the error path answers
        for (int i = 0; i < 300 && !b.contactBtnSubmitInfo.isEnabled(); i++) {
            // Up to 300 waits of 100 ms, about 30 s, idling the main looper each time so the
            // answer posted back can run.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("提交失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A failed submit keeps the screen open.
        assertFalse(screen.isFinishing());
    }
}
