/*
 * Checks the agreement screens. Each link on the about screen starts the agreement activity with a
 * type from 1 to 3. That activity loads the text for its type from the backend and titles itself
 * by type, and for an unknown type it shows the backend's refusal text.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

public class AboutAgreementActivityTest extends BackendTest {

    @Test
    public void linksOpenTheAgreementsLoadedByType() throws Exception {
        FragmentHostActivity about = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), AboutFragment.class)).setup().get();
        // Links, titles and the backend's agreements list line up by index, and link i sends type
        // i + 1.
        int[] links = {R.id.yinsizhengce, R.id.userxieyi, R.id.jiaoyixieyi};
        String[] titles = {"隐私政策", "用户协议", "交易协议"};
        for (int i = 0; i < links.length; i++) {
            click(about.findViewById(links[i]));
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(String.valueOf(i + 1), next.getStringExtra("type"));
            AboutAgreementActivity activity = Robolectric.buildActivity(AboutAgreementActivity.class, next).setup().get();
            // The text arrives from a background request, so the check waits until it is
            // non-empty.
            waitFor(() -> activity.agreement_content.getText().length() > 0);
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.titleBar_title)).getText().toString());
            List<Map<String, Object>> agreements = backend.part("agreements");
            assertEquals(agreements.get(i).get("content"), activity.agreement_content.getText().toString());
        }
    }

    @Test
    public void unknownTypeShowsTheRefusal() throws Exception {
        AboutAgreementActivity activity = Robolectric.buildActivity(AboutAgreementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutAgreementActivity.class).putExtra("type", "9")).setup().get();
        // Type 9 matches no agreement, so the backend's refusal message is shown as the content.
        waitFor(() -> "协议不存在".equals(activity.agreement_content.getText().toString()));
    }
}
